/*
 * Shows the community hubs in a tabbed pager and switches a ViewAnimator between progress, pager,
 * error and no-connection children. onViewCreated restores any hubs kept in the saved state and
 * calls loadData. loadData shows cached hubs at once or, when online, runs CommunityTask on a
 * background executor and handles its result on the UI thread. On success the hubs are kept,
 * handed to the adapter, and the pager opens the last selected page or this app's own hub. The
 * hubs are saved again so that a recreated view skips the network.
 */
package com.cydanix.singlewikia.community;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ViewAnimator;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.commons.ui.TabbedPagerFragment;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.commons.utils.NetworkUtils;
import com.cydanix.library.model.CommunityHubs;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.singlewikia.lego.R;

public class CommunityFragment extends TabbedPagerFragment<CommunityAdapter> {

    private static final String KEY_COMMUNITY_HUBS = "community_hubs";
    /**
     * These values go to setDisplayedChild, so each one is the index of a child inside the
     * ViewAnimator.
     */
    private static final int VIEW_PROGRESS = 0;
    private static final int VIEW_VIEW_PAGER = 1;
    private static final int VIEW_ERROR = 2;
    private static final int VIEW_NO_CONNECTION = 3;
    private static final String KEY_FILTER_LANG_CODE = "langCode";
    public static final String TAG = CommunityFragment.class.getSimpleName();

    private ViewAnimator mViewAnimator;

    private CommunityHubs mCommunityHubs;
    private String appHubName;
    private String filterLangCode;

    public static CommunityFragment newInstance(String filterLangCode) {
        Bundle args = new Bundle();
        args.putString(KEY_FILTER_LANG_CODE, filterLangCode);
        CommunityFragment fragment = new CommunityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewAnimator = (ViewAnimator) view.findViewById(R.id.view_animator_community);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Name of this app's own hub, which showContent opens when no earlier page is reopened.
        appHubName = getString(R.string.hub);

        filterLangCode = getArguments().getString(KEY_FILTER_LANG_CODE);

        // Both the retry button and the no-network view call loadData, which checks the connection
        // again before any request is made.
        view.findViewById(R.id.retry_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        view.findViewById(R.id.no_network).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // Restoring the hubs here lets the loadData call below show them without a new request.
        if (savedInstanceState != null) {
            mCommunityHubs = (CommunityHubs) savedInstanceState.getSerializable(KEY_COMMUNITY_HUBS);
        }
        loadData();
    }

    @Override
    protected boolean alwaysDisplayTabLayout() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Cleared so the view can be released; a load that finishes after the view was destroyed
        // finds it null and shows nothing.
        mViewAnimator = null;
        super.onDestroyView();
    }

    @Override
    protected void onPagerTabSelected(int position) {
        super.onPagerTabSelected(position);
        // Reports the hub name of the selected tab to the tracker.
        TrackerUtil.openedCommunityHub(mAdapter.getHubName(position));
    }

    @Override
    protected CommunityAdapter getPagerAdapter() {
        return new CommunityAdapter(getChildFragmentManager(), getResources());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected int getViewPagerId() {
        return R.id.view_pager_community;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null if nothing has loaded yet; the restore then leaves the field null and
        // loadData fetches again.
        outState.putSerializable(KEY_COMMUNITY_HUBS, mCommunityHubs);
    }

    /**
     * Cached hubs win over a new request. With none cached and no network, the no-connection view
     * is shown and its click listener comes back here.
     */
    final void loadData() {
        if (mCommunityHubs != null) {
            showContent();
        } else {
            if (NetworkUtils.isNetworkConnected(getActivity())) {
                startLoadingData();
            } else {
                showNoConnectionError();
            }
        }
    }

    private void showNoConnectionError() {
        showView(VIEW_NO_CONNECTION);
    }

    private void startLoadingData() {
        showProgress();

        Task.call(new CommunityTask(getActivity(), filterLangCode), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<CommunityHubs, Void>() {
                    @Override
                    public Void then(Task<CommunityHubs> task) throws Exception {
                        // The continuation runs on the UI thread. If the view was destroyed, the
                        // result is dropped without being stored, so the next loadData requests it
                        // again.
                        if (mViewAnimator == null) {
                            return null;
                        }
                        if (BoltsUtils.isFinished(task)) {
                            CommunityHubs communityHubs = task.getResult();
                            onSuccess(communityHubs);
                        } else {
                            // Any task that BoltsUtils.isFinished rejects shows the error view,
                            // and its retry button runs loadData again.
                            showError();
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    final void onSuccess(CommunityHubs communityHubs) {
        mCommunityHubs = communityHubs;
        showContent();
    }

    private void showProgress() {
        showView(VIEW_PROGRESS);
    }

    private void showContent() {
        // The adapter gets the hubs before the pager is initialized and before any page is
        // selected.
        mAdapter.setData(mCommunityHubs);
        initializeViewPager();
        // When openLastSelectedPage reports false, the app's own hub is opened instead, unless
        // getHubPosition returns -1 because that hub is absent.
        if (!openLastSelectedPage()) {
            int myHubPosition = mAdapter.getHubPosition(appHubName);
            if (myHubPosition != -1) {
                setCurrentPage(myHubPosition);
            }
        }
        showView(VIEW_VIEW_PAGER);
    }

    final void showError() {
        showView(VIEW_ERROR);
    }

    private void showView(int which) {
        mViewAnimator.setDisplayedChild(which);
        // Tabs are visible only while the pager child is shown.
        setTabLayoutVisibility(which == VIEW_VIEW_PAGER);
    }
}
