/*
 * Adapter that can put a single header row at position 0, ahead of the item list kept by the base
 * adapter. getItemCount and getItemViewType count that extra row while it is visible.
 * onCreateViewHolder and onBindViewHolder send header and item positions to separate abstract
 * hooks, and onBindViewHolder shifts item positions back by one to index the list. Toggling
 * visibility tells the RecyclerView of an insert or removal at position 0.
 */
package com.cydanix.commons.recycler.header;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cydanix.commons.recycler.BaseRecyclerAdapter;

public abstract class BaseHeaderRecyclerAdapter<T> extends BaseRecyclerAdapter<T, RecyclerView.ViewHolder> {

	private static final int VIEW_TYPE_HEADER = 0;
	private static final int VIEW_TYPE_ITEM = 1;

	/**
	 * The header starts shown, and every position calculation depends on this flag.
	 */
	private boolean mHeaderVisibility = true;

	public BaseHeaderRecyclerAdapter(Context context) {
		super(context);
	}

	public boolean isHeaderVisibile() {
		return mHeaderVisibility;
	}

	public void setHeaderVisibility(boolean visibility) {
		// Only a real change notifies, so repeated calls with the same value trigger no insert or
		// remove animation.
		if (mHeaderVisibility != visibility) {
			mHeaderVisibility = visibility;
			if (mHeaderVisibility) {
				notifyItemInserted(0);
			} else {
				notifyItemRemoved(0);
			}
		}
	}

	@Override
	public int getItemCount() {
		// Example: 5 items with the header shown give 6 rows, positions 0 to 5.
		return mHeaderVisibility ? super.getItemCount() + 1 : super.getItemCount();
	}

	@Override
	public int getItemViewType(int position) {
		return mHeaderVisibility && position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder vh;
		if (viewType == VIEW_TYPE_HEADER) {
			vh = createHeaderViewHolder(parent, viewType);
		} else {
			vh = createItemViewHolder(parent, viewType);
		}
		return vh;
	}

	protected abstract RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType);

	protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The view type is worked out again from the position, so it follows the current header
		// flag.
		final int itemViewType = getItemViewType(position);
		if (itemViewType == VIEW_TYPE_HEADER) {
			bindHeaderViewHolder(holder, itemViewType);
		} else {
			// Turns the adapter position back into an index into the item list, which has no
			// header entry. The shift applies only while the header is visible, since
			// VIEW_TYPE_ITEM is also returned at position 0 when it is hidden.
			if (mHeaderVisibility) {
				position -= 1;
			}
			bindItemViewHolder(holder, getItem(position), itemViewType);
		}
	}

	protected abstract void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int itemViewType);

	protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, T item, int itemViewType);
}
