/*
 * Snaps a horizontal list when scrolling comes to rest: the partly hidden first child is either
 * scrolled fully back into view or fully out, whichever is nearer.
 */
package com.cydanix.commons.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class SnappingOnScrollListener extends RecyclerView.OnScrollListener {
	final HorizontalRecyclerFragment fragment;

	SnappingOnScrollListener(HorizontalRecyclerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(final RecyclerView recyclerView, final int scrollState) {

		if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
			return;
		}
		final LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
		final int lastFullyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

		// Skipped once the last item is fully visible, since the list is already at its end.
		if (lastFullyVisiblePosition == fragment.mAdapter.getItemCount() - 1) {
			return;
		}

		final View firstVisible = recyclerView.getChildAt(HorizontalRecyclerFragment.FIRST_ITEM);
		final int firstVisibleOffset = (int) firstVisible.getX();
		final int width = firstVisible.getWidth();
		final int hiddenWidth = Math.abs(firstVisibleOffset);
		// Example: with width 100 and x at -30, 30 is below 50, so the list scrolls by -30 to
		// reveal that child; at x -70 it scrolls by 30, bringing the next child to the start.
		if (hiddenWidth < width / 2) {
			recyclerView.smoothScrollBy(firstVisibleOffset, HorizontalRecyclerFragment.DY);
		} else {
			recyclerView.smoothScrollBy(width + firstVisibleOffset, HorizontalRecyclerFragment.DY);
		}

	}
}
