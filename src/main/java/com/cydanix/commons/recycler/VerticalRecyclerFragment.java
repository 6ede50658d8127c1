/*
 * Shows items in a vertical, non-reversed list using ScrollingLinearLayoutManager rather than the
 * plain LinearLayoutManager.
 */
package com.cydanix.commons.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cydanix.commons.recycler.layoutmanager.ScrollingLinearLayoutManager;

public abstract class VerticalRecyclerFragment<AdapterT extends BaseRecyclerAdapter> extends BaseRecyclerFragment<AdapterT> {
	@Override
	protected RecyclerView.LayoutManager getLayoutManager() {
		return new ScrollingLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
	}
}
