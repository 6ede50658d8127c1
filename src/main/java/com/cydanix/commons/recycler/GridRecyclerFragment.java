/*
 * Lays items out in a grid whose column count comes from getSpanCount, read each time a layout
 * manager is built.
 */
package com.cydanix.commons.recycler;

import android.support.annotation.IntegerRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class GridRecyclerFragment<AdapterT extends BaseRecyclerAdapter> extends BaseRecyclerFragment<AdapterT> {
	@Override
	protected RecyclerView.LayoutManager getLayoutManager() {
		return new GridLayoutManager(getActivity(), getSpanCount());
	}

	@IntegerRes
	protected abstract int getSpanCount();
}
