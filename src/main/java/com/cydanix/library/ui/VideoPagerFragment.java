/*
 * Hosts the videos screen as a tabbed pager. Its adapter is built from the child fragment manager,
 * the context and the wiki passed in the arguments. After the base view setup, it reopens the page
 * that was last selected. Each tab selection goes to the base class first and is then tracked by
 * mapping the tab position to a sort type.
 */
package com.cydanix.library.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cydanix.api.request.VideoListRequest;
import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.ui.TabbedPagerFragment;
import com.cydanix.library.R;
import com.cydanix.library.adapter.VideoPagerAdapter;
import com.cydanix.library.tracker.TrackerUtil;

/**
 * The videos screen: one tab per video sort, each a list of the wiki's videos.
 */
public class VideoPagerFragment extends TabbedPagerFragment<VideoPagerAdapter> {
    public static final String TAG = VideoPagerFragment.class.getSimpleName();

    public static Fragment newInstance(@NonNull WikiData wikiData) {
        // The capacity of 1 matches the single wiki argument.
        Bundle args = new Bundle(1);
        args.putSerializable(KEY_WIKI_DATA, Preconditions.checkNotNull(wikiData));
        VideoPagerFragment fragment = new VideoPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated, so the base class's view setup has already run when
        // the last page is reopened.
        openLastSelectedPage();
    }

    @Override
    protected VideoPagerAdapter getPagerAdapter() {
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        return new VideoPagerAdapter(getChildFragmentManager(), getContext(), getWikiData());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_pager;
    }

    @Override
    protected int getViewPagerId() {
        return R.id.vp_video_list;
    }

    @Override
    protected void onPagerTabSelected(int position) {
        // The base class handles the selection first; tracking only follows it.
        super.onPagerTabSelected(position);

        // The adapter has one page per sort type, in declaration order.
        switch (VideoListRequest.SortType.values()[position]) {
            case SORT_TRENDING:
                TrackerUtil.videoTrendingTabTapped();
                break;
            case SORT_LATEST:
                TrackerUtil.videoLatestTabTapped();
                break;
            case SORT_POPULAR:
                TrackerUtil.videoPopularTabTapped();
                break;
        }
    }
}
