/*
 * Linear layout manager whose smooth scroll first jumps near a distant target, so only about 20
 * items are animated. smoothScrollToPosition reads the first visible child's position, jumps
 * instantly if needed, then starts an inner LinearSmoothScroller that takes its direction from
 * this manager.
 */
package com.cydanix.commons.recycler.layoutmanager;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * LinearLayoutManager that is smooth scrolling items into watchview
 */
public class ScrollingLinearLayoutManager extends LinearLayoutManager {

  private static final int MAX_ITEMS_FOR_SMOOTH_SCROLL = 20;

	public ScrollingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
    View firstChild = recyclerView.getChildAt(0);
    int firstVisibleItemPosition = recyclerView.getChildPosition(firstChild);
    SmoothScroller smoothScroller = new SmoothScroller(recyclerView.getContext());
    smoothScroller.setTargetPosition(position);
    // jump close to the target first so the smooth scroll covers only a few items
    if(Math.abs(firstVisibleItemPosition - position) > MAX_ITEMS_FOR_SMOOTH_SCROLL) {
      // Example: first visible 5 and target 100 jump to 80; first visible 100 and target 5 jump to
      // 25. The jump lands on the side the scroll comes from.
      int jumpPosition = position > firstVisibleItemPosition?position - MAX_ITEMS_FOR_SMOOTH_SCROLL: position + MAX_ITEMS_FOR_SMOOTH_SCROLL;
      scrollToPosition(jumpPosition);
    }
    startSmoothScroll(smoothScroller);
	}

  /**
   * Inner, non-static class, so it can ask the enclosing manager for the scroll vector toward the
   * target.
   */
  class SmoothScroller extends LinearSmoothScroller {

    public SmoothScroller(Context context) {
      super(context);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
      return ScrollingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
    }
  }
}
