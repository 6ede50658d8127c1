/*
 * Tabbed pager for the wiki module. Its adapter is built from the WikiData passed to newInstance
 * under "wikiData". After the view is created it reopens the page selected last time. Each tab
 * selection is reported to tracking: position 0 as categories and position 1 as random article.
 * Any other position throws, so the pager is expected to hold exactly two pages.
 */
package com.cydanix.singlewikia.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.ui.TabbedPagerFragment;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.singlewikia.adapter.WikiModuleAdapter;
import com.cydanix.singlewikia.lego.R;

public class WikiModuleFragment extends TabbedPagerFragment<WikiModuleAdapter> {
    public static final String TAG = WikiModuleFragment.class.getSimpleName();

    public static Fragment newInstance(@NonNull WikiData wikiData) {
        // Capacity of one, since the bundle holds only the wiki data.
        Bundle args = new Bundle(1);
        args.putSerializable("wikiData", Preconditions.checkNotNull(wikiData));
        WikiModuleFragment fragment = new WikiModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reopens the page selected last time once the view exists, instead of always starting on
        // the first tab.
        openLastSelectedPage();
    }

    @Override
    protected WikiModuleAdapter getPagerAdapter() {
        // Reads back the WikiData stored by newInstance; the adapter uses it to build the child
        // pages.
        final WikiData wikiData = (WikiData) getArguments().getSerializable("wikiData");
        return new WikiModuleAdapter(getContext(), getChildFragmentManager(), wikiData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wiki_module;
    }

    @Override
    protected int getViewPagerId() {
        return R.id.vp_wiki_module;
    }

    @Override
    protected void onPagerTabSelected(int position) {
        // The base class handles the selection first, and then the tab is reported to tracking.
        super.onPagerTabSelected(position);

        // tab 0 shows categories, tab 1 shows a random article
        switch (position) {
            case 0:
                TrackerUtil.categoriesArticlesTapped();
                break;
            case 1:
                TrackerUtil.randomOpened();
                break;
            default:
                // Adding a third page to WikiModuleAdapter needs a new case here, or selecting it
                // throws.
                throw new IllegalArgumentException("Wrong position value");
        }
    }


}
