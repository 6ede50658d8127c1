/*
 * Provides one thread-list page per sort type. The order of SORT_TYPES defines page positions, and
 * getItem, getPageTitle and getFragmentPosition all map through it. Titles come from an EnumMap
 * filled from string resources in the constructor.
 */
package com.cydanix.discussions.adapter;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.cydanix.api.request.discussion.ThreadListRequest.SortType;
import com.cydanix.commons.ui.BaseFragmentPagerAdapter;
import com.cydanix.discussions.R;
import com.cydanix.discussions.ui.ThreadListFragment;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ThreadPagerAdapter extends BaseFragmentPagerAdapter {

    /**
     * The order here is the page order: position 0 is CREATION_DATE and position 1 is TRENDING.
     */
    private final static List<SortType> SORT_TYPES = new ArrayList<>(2);
    static {
        SORT_TYPES.add(SortType.CREATION_DATE);
        SORT_TYPES.add(SortType.TRENDING);
    }

    private final Map<SortType, String> pageTitles;
    private final String discussionDomain;
    private final String siteId;

    public ThreadPagerAdapter(FragmentManager fragmentManager, Resources resources, String discussionDomain, String siteId) {
        super(fragmentManager);
        pageTitles = new EnumMap<>(SortType.class);
        this.discussionDomain = discussionDomain;
        this.siteId = siteId;
        pageTitles.put(SortType.CREATION_DATE, resources.getString(R.string.title_latest));
        pageTitles.put(SortType.TRENDING, resources.getString(R.string.title_trending));
    }

    /**
     * List.indexOf returns -1 for a sort type with no page.
     */
    public int getFragmentPosition(SortType type) {
        return SORT_TYPES.indexOf(type);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment from the domain, the site id and this position's sort
        // type.
        return ThreadListFragment.newInstance(discussionDomain, siteId, getSortType(position));
    }

    @Override
    public int getCount() {
        return SORT_TYPES.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(getSortType(position));
    }

    public SortType getSortType(int position) {
        // A position outside 0..1 throws IndexOutOfBoundsException from the list.
        return SORT_TYPES.get(position);
    }
}
