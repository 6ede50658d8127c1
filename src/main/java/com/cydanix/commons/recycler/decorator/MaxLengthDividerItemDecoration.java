/*
 * Draws a divider after each visible child of a RecyclerView, like its parent divider decoration,
 * but caps the divider's length across the list at maxLength and centres it. drawVertical lays a
 * horizontal line under each child, and drawHorizontal lays a vertical line to the right of each
 * child. Both use the inherited divider drawable, setting its bounds again for each child before
 * drawing it on the shared canvas.
 */
package com.cydanix.commons.recycler.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * {@link android.support.v7.widget.RecyclerView.ItemDecoration} that works in a similar fashion to {@link android.support.v7.widget.DividerItemDecoration},
 * providing both vertical and horizontal orientation for lists, with an additional ability to define maximum divider length.
 * {@link android.support.v7.widget.RecyclerView} Widget.
 */
public class MaxLengthDividerItemDecoration extends DividerItemDecoration {

	/**
	 * Upper limit in pixels for the line length across the list; no lower bound is checked.
	 */
	private final int maxLength;

	public MaxLengthDividerItemDecoration(Context context, int orientation, int maxLength) {
		super(context, orientation);
		this.maxLength = maxLength;
	}

	@Override
	protected void drawVertical(Canvas c, RecyclerView parent) {
		int lineLeft = parent.getPaddingLeft();
		int lineRight = parent.getWidth() - parent.getPaddingRight();
		int lineLength = lineRight - lineLeft;

		// Trims half the excess from each side. Example: padded width 500 and maxLength 300 give
		// an inset of 100 per side. An odd excess such as 301 (maxLength 199) trims 150 per side,
		// leaving a line of 200.
		if (lineLength > maxLength) {
			lineLeft += (lineLength - maxLength) / 2;
			lineRight = lineRight - (lineLength - maxLength) / 2;
		}

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The line starts just past the child's bottom margin and is as tall as the drawable's
			// intrinsic height.
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + divider.getIntrinsicHeight();

			divider.setBounds(lineLeft, top, lineRight, bottom);
			divider.draw(c);
		}
	}

	@Override
	protected void drawHorizontal(Canvas c, RecyclerView parent) {
		int lineTop = parent.getPaddingTop();
		int lineBottom = parent.getHeight() - parent.getPaddingBottom();
		int lineLength = lineBottom - lineTop;

		if (lineLength > maxLength) {
			lineTop += (lineLength - maxLength) / 2;
			lineBottom = lineBottom - (lineLength - maxLength) / 2;
		}

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params =
					(RecyclerView.LayoutParams) child.getLayoutParams();
			// Same placement on the other axis: the line starts just past the child's right
			// margin.
			final int left = child.getRight() + params.rightMargin;
			final int right = left + divider.getIntrinsicHeight();

			divider.setBounds(left, lineTop, right, lineBottom);
			divider.draw(c);
		}
	}
}
