/*
 * Shows items in one horizontal row and, through SnappingOnScrollListener, snaps an item edge to
 * the start once scrolling stops. The listener is added after the base has set up the view and
 * removed before the base clears it.
 */
package com.cydanix.commons.recycler;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class HorizontalRecyclerFragment<AdapterT extends BaseRecyclerAdapter> extends BaseRecyclerFragment<AdapterT> {
	final static int FIRST_ITEM = 0;
	final static int DY = 0;
	private final RecyclerView.OnScrollListener onScrollListener = new SnappingOnScrollListener(this);

	@Override
	protected RecyclerView.LayoutManager getLayoutManager() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		return linearLayoutManager;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mRecyclerView.addOnScrollListener(onScrollListener);
		// With nested scrolling off, horizontal scrolls are not passed on to an enclosing
		// scrolling parent.
		mRecyclerView.setNestedScrollingEnabled(false);
	}

	@Override
	public void onDestroyView() {
		mRecyclerView.removeOnScrollListener(onScrollListener);
		super.onDestroyView();
	}

}
