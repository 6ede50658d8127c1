/*
 * Reads the theme's listDivider drawable once, reserves room for it below each item (vertical) or
 * to the right of each item (horizontal) in getItemOffsets, then paints it into that room in
 * onDraw. Both passes do nothing when the theme gives no divider, so the list still lays out with
 * zero offsets. The orientation is checked once and fixed, while the divider stays protected and
 * mutable for subclasses.
 */
package com.cydanix.commons.recycler.decorator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between the items of a vertical or horizontal list; subclasses
 * can change how the dividers are laid out.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
	public static final int VERTICAL = LinearLayoutManager.VERTICAL;

	/**
	 * The array has one entry, so the drawable is read at index 0.
	 */
	private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

	protected Drawable divider;

	private final int orientation;

	public DividerItemDecoration(Context context, int orientation) {
		// Only the LinearLayoutManager constants are accepted, and anything else fails at
		// construction.
		if (orientation != HORIZONTAL && orientation != VERTICAL) {
			throw new IllegalArgumentException("Invalid orientation " + orientation);
		}
		this.orientation = orientation;
		final TypedArray a = context.obtainStyledAttributes(ATTRS);
		divider = a.getDrawable(0);
		// Recycled right away because only the drawable is kept.
		a.recycle();
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		if (divider == null) {
			return;
		}
		if (orientation == VERTICAL) {
			drawVertical(c, parent);
		} else {
			drawHorizontal(c, parent);
		}
	}

	/**
	 * Draws a horizontal line under each child of a vertical list, across the list's padded width.
	 */
	protected void drawVertical(Canvas c, RecyclerView parent) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();
		for (int i = 0; i < parent.getChildCount(); i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// Starts past the child's bottom margin, inside the gap getItemOffsets added; for
			// example, a child bottom at 100 with margin 8 and a 2px divider fills 108 to 110.
			final int top = child.getBottom() + params.bottomMargin;
			divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
			divider.draw(c);
		}
	}

	/**
	 * Draws a vertical line after each child of a horizontal list, across the list's padded height.
	 */
	protected void drawHorizontal(Canvas c, RecyclerView parent) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();
		for (int i = 0; i < parent.getChildCount(); i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// Mirrors drawVertical: the line begins past the right margin and is the divider's
			// intrinsic width wide.
			final int left = child.getRight() + params.rightMargin;
			divider.setBounds(left, top, left + divider.getIntrinsicWidth(), bottom);
			divider.draw(c);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (divider == null) {
			// No divider means no reserved space.
			outRect.set(0, 0, 0, 0);
		} else if (orientation == VERTICAL) {
			// Every item, the last included, gets the divider's height below it.
			outRect.set(0, 0, 0, divider.getIntrinsicHeight());
		} else {
			outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
		}
	}
}
