/*
 * Turns a single tap into an item click on the fragment's RecyclerView, skipping it while the
 * fragment is detached or being removed.
 */
package com.cydanix.commons.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
	final BaseRecyclerFragment fragment;

	SingleTapListener(BaseRecyclerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		final View childView = fragment.mRecyclerView.findChildViewUnder(e.getX(), e.getY());
		final int position = fragment.mRecyclerView.getChildAdapterPosition(childView);

		if (!fragment.isAdded() || fragment.isRemoving()) return super.onSingleTapUp(e);

		// Taps on empty space yield NO_POSITION, and items the adapter reports as disabled are
		// ignored as well.
		if (position != RecyclerView.NO_POSITION && fragment.mAdapter.isItemEnabled(position)) {
			fragment.onItemClick(childView, position);
		}
		return super.onSingleTapUp(e);
	}
}
