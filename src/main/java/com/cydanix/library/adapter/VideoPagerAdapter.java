/*
 * Supplies a tabbed pager with one VideoListFragment per VideoListRequest.SortType constant, all
 * sharing the same WikiData. The sort type list is filled once in enum declaration order. It
 * drives the page count, fragment creation and tab titles, so a given position means the same sort
 * everywhere.
 */
package com.cydanix.library.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.cydanix.api.request.VideoListRequest;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.ui.BaseFragmentPagerAdapter;
import com.cydanix.library.R;
import com.cydanix.library.ui.VideoListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoPagerAdapter extends BaseFragmentPagerAdapter{

    private final List<VideoListRequest.SortType> sortTypes = new ArrayList<>();
    private final Context context;
    private final WikiData wikiData;

    public VideoPagerAdapter(final FragmentManager fm,final Context context, final WikiData wikiData) {
        super(fm);
        this.context = context;
        this.wikiData = wikiData;
        // Page order follows the declaration order of the enum constants.
        Collections.addAll(sortTypes, VideoListRequest.SortType.values());
    }

    @Override
    public Fragment getItem(final int position) {
        // Each call creates a new fragment for the sort type at that position.
        return VideoListFragment.newInstance(wikiData, sortTypes.get(position));
    }

    @Override
    public int getCount() {
        return sortTypes.size();
    }


    @Override
    public CharSequence getPageTitle(final int position) {
        String tabTitle;
        // Titles come from string resources by sort type, not from the enum names.
        switch(sortTypes.get(position)) {
            case SORT_LATEST:
                tabTitle = context.getString(R.string.title_latest);
                break;
            case SORT_POPULAR:
                tabTitle = context.getString(R.string.title_popular);
                break;
            case SORT_TRENDING:
                tabTitle = context.getString(R.string.title_trending);
                break;
            // Any sort type without a case here gets an empty tab title.
            default:
                tabTitle = "";
        }
        return tabTitle;
    }

}
