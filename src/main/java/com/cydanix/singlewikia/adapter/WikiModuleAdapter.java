/*
 * Supplies a pager with two fragments and their tab titles, both fragments built from the same
 * WikiData.
 */
package com.cydanix.singlewikia.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.ui.BaseFragmentPagerAdapter;
import com.cydanix.library.ui.RandomFragment;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.ui.CategoriesFragment;

/**
 * Pages of the Articles tab: categories first, random second (WikiModuleFragment tracks them by
 * these positions).
 */
public class WikiModuleAdapter extends BaseFragmentPagerAdapter {

    /**
     * Each constant fixes both the fragment created and the title shown at its position, so
     * changing one moves both together.
     */
    private static final int PAGE_CATEGORIES = 0;
    private static final int PAGE_RANDOM = 1;
    private static final int PAGE_COUNT = 2;

    private final Context context;
    private final WikiData wikiData;

    public WikiModuleAdapter(Context context, FragmentManager fragmentManager, WikiData wikiData) {
        super(fragmentManager);
        this.context = context;
        this.wikiData = wikiData;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case PAGE_CATEGORIES:
                return CategoriesFragment.newInstance(wikiData);
            case PAGE_RANDOM:
                return RandomFragment.newInstance(wikiData);
            default:
                // While getCount returns 2, the pager only asks for positions 0 and 1, so this
                // branch only fires when the constants fall out of step.
                throw new IllegalArgumentException("Wrong position value");
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only position 0 gets the categories title; every other position, including 1, gets the
        // random title.
        return context.getString(position == PAGE_CATEGORIES ? R.string.tab_categories : R.string.tab_random);
    }
}
