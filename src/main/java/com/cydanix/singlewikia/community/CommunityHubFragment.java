/*
 * Lists the apps of one hub in a vertical recycler, taking the hub name and its items from the
 * arguments set by newInstance. Clicking an item opens the app if it is installed, or else its
 * store page, and reports either action to the tracker together with the hub name. onResume
 * rebinds every row, and onResetUi scrolls back to the top when the list has rows.
 */
package com.cydanix.singlewikia.community;

import android.os.Bundle;
import android.view.View;

import com.cydanix.api.model.CommunityItem;
import com.cydanix.commons.recycler.VerticalRecyclerFragment;
import com.cydanix.commons.recycler.decorator.MaxLengthDividerItemDecoration;
import com.cydanix.commons.ui.listener.OnResetUiStateListener;
import com.cydanix.commons.view.MaxWidthItemDecoration;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.PackageManagerUtils;
import com.cydanix.library.util.Utils;
import com.cydanix.singlewikia.lego.R;

import java.util.ArrayList;
import java.util.List;

public class CommunityHubFragment extends VerticalRecyclerFragment<CommunityHubAdapter> implements
        OnResetUiStateListener {

    private static final String KEY_ITEMS = "items";
    private static final String KEY_HUB_NAME = "hubName";

    private String mHubName;

    public static CommunityHubFragment newInstance(String hubName, List<CommunityItem> items) {
        CommunityHubFragment fragment = new CommunityHubFragment();
        Bundle args = new Bundle();
        args.putString(KEY_HUB_NAME, hubName);
        // The cast to ArrayList lets the list go into the bundle as a Serializable; a List of any
        // other type fails the cast here.
        args.putSerializable(KEY_ITEMS, (ArrayList) items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One dimension, read in pixels, is passed to both decorations, so they share the same
        // maximum width.
        final int maxWindowWidth = getResources().getDimensionPixelSize(R.dimen.window_max_width);
        mRecyclerView.addItemDecoration(new MaxWidthItemDecoration(maxWindowWidth));
        mRecyclerView.addItemDecoration(new MaxLengthDividerItemDecoration(getContext(),
                                                                           1, maxWindowWidth));
        Bundle args = getArguments();
        mHubName = args.getString(KEY_HUB_NAME);
        List<CommunityItem> items = (ArrayList) args.getSerializable(KEY_ITEMS);
        // A missing or empty list leaves the adapter with the contents it started with.
        if (items != null && !items.isEmpty()) {
            mAdapter.replaceItems(items);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdapter.notifyItemRangeChanged(0, mAdapter.getSize(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_hub;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    @Override
    protected CommunityHubAdapter getAdapter() {
        return new CommunityHubAdapter(getActivity());
    }


    @Override
    protected void onItemClick(View view, int position) {
        CommunityItem item = mAdapter.getItem(position);
        String packageName = item.getPackageName();
        // Install state is checked again at click time instead of being taken from the installed
        // flag that CommunityTask set at load time.
        if (PackageManagerUtils.isInstalled(item.getPackageName(), getActivity().getPackageManager())) {
            TrackerUtil.openCommunityApp(mHubName, item.getName());
            Utils.openApp(getActivity(), packageName);
        } else {
            TrackerUtil.downloadCommunityApp(mHubName, item.getName());
            Utils.openGooglePlayApp(getActivity(), packageName);
        }
    }

    @Override
    public void onResetUi() {
        // The guard keeps the scroll from targeting position 0 of an empty list.
        if (mAdapter.getItemCount() > 0) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }
}
