/*
 * Lays children out in one top-aligned, left-to-right row inside the padding; a child flagged by
 * layout_shrink gets only the width the others leave. onMeasure first measures every visible
 * unflagged child, each against the width used so far, then measures the flagged child against the
 * total. onLayout places children in child order, advancing by each one's width plus margins.
 * ShrinkLayoutParams carries the flag, and the layout-params overrides give every child one so the
 * casts succeed.
 */
package com.cydanix.commons.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.commons.R;

/**
 * A child marked with layout_shrink attributes is the only
 * view group which is given the size left from not-shrinking
 * children. If shrink children calculated minimum width is
 * bigger than left space, it can be cut-off.
 */
public class ShrinkLayout extends ViewGroup {

    public ShrinkLayout(Context context) {
        super(context);
    }

    public ShrinkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShrinkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddings = getPaddingLeft() + getPaddingRight();
        int widthTaken = 0;
        int verticalPaddings = getPaddingTop() + getPaddingBottom();
        int maxHeight = 0;

        int childCount = getChildCount();
        // Stays -1 while no visible child is flagged; if several are flagged, the last visible one
        // is recorded.
        int shrinkViewIdx = -1;
        int measuredSubviewState = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // GONE children take no space here and are skipped in onLayout as well.
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            ShrinkLayoutParams layoutParams = (ShrinkLayoutParams) child.getLayoutParams();
            if (layoutParams.shrink) {
                shrinkViewIdx = i;
            } else {
                // widthTaken is passed as the width already used, so each child is offered what
                // the padding and the siblings measured before it leave.
                measureChildWithMargins(child, widthMeasureSpec, widthTaken, heightMeasureSpec, 0);
                widthTaken += getMeasuredHorizontalWithMargins(child);
                maxHeight = Math.max(getMeasuredVerticalWithMargins(child), maxHeight);
                measuredSubviewState = combineMeasuredStates(measuredSubviewState, child.getMeasuredState());
            }
        }

        if (shrinkViewIdx > -1) {
            View shrinkChild = getChildAt(shrinkViewIdx);
            // Measured last, with every other child's width counted as used: in a layout exactly
            // 300 px wide with no padding and siblings of 80 and 60 px, it is offered 160 px less
            // its own margins.
            measureChildWithMargins(shrinkChild, widthMeasureSpec, widthTaken, heightMeasureSpec, 0);
            widthTaken += getMeasuredHorizontalWithMargins(shrinkChild);
            maxHeight = Math.max(getMeasuredVerticalWithMargins(shrinkChild), maxHeight);
            measuredSubviewState = combineMeasuredStates(measuredSubviewState, shrinkChild.getMeasuredState());
        }

        // Padding is added here because widthTaken only sums children; measureChildWithMargins
        // subtracted padding from what each child was offered.
        widthTaken = Math.max(widthTaken + paddings, getSuggestedMinimumWidth());
        // Both the height and the width include the padding.
        maxHeight = Math.max(maxHeight + verticalPaddings, getSuggestedMinimumHeight());

        // resolveSizeAndState fits each wanted size to its spec and carries any too-small state
        // the children reported.
        setMeasuredDimension(resolveSizeAndState(widthTaken, widthMeasureSpec, measuredSubviewState),
            resolveSizeAndState(maxHeight, heightMeasureSpec, measuredSubviewState));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int leftOffset = getPaddingLeft();
        int topOffset = getPaddingTop();
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            // Placement follows child order, not measuring order, so a flagged child in the middle
            // still sits between its siblings.
            layoutChild(child, leftOffset, topOffset);
            leftOffset += getMeasuredHorizontalWithMargins(child);
        }
    }

    private void layoutChild(View child, int leftOffset, int topOffset) {
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();

        MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
        // Margins shift the child's position but are not part of its measured size; the caller
        // adds them when it advances.
        leftOffset += layoutParams.leftMargin;
        topOffset += layoutParams.topMargin;

        int childLeft = leftOffset;
        int childTop = topOffset;
        int childRight = leftOffset + childWidth;
        int childBottom = topOffset + childHeight;
        child.layout(childLeft, childTop, childRight, childBottom);
    }

    private int getMeasuredVerticalWithMargins(View child) {
        return child.getMeasuredHeight() + getVerticalMargins(child);
    }

    private int getMeasuredHorizontalWithMargins(View child) {
        return child.getMeasuredWidth() + getHorizontalMargins(child);
    }

    private int getVerticalMargins(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return lp.topMargin + lp.bottomMargin;
    }

    private int getHorizontalMargins(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return lp.leftMargin + lp.rightMargin;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // The layout does not scroll, so children show their pressed state at once.
        return false;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children read layout_shrink from their XML attributes.
        return new ShrinkLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Default and converted params leave shrink false.
        return new ShrinkLayoutParams(ShrinkLayoutParams.WRAP_CONTENT, ShrinkLayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new ShrinkLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params of another type fail this check and are converted by
        // generateLayoutParams(LayoutParams), which keeps the casts in onMeasure and layoutChild
        // valid.
        return p instanceof ShrinkLayoutParams;
    }

    public static class ShrinkLayoutParams extends MarginLayoutParams {

        /**
         * Set only from the layout_shrink attribute; false otherwise.
         */
        boolean shrink;

        public ShrinkLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            TypedArray typedArray = c.obtainStyledAttributes(attrs, R.styleable.ShrinkLayout);
            try {
                shrink = typedArray.getBoolean(R.styleable.ShrinkLayout_layout_shrink, false);
            } finally {
                typedArray.recycle();
            }
        }

        public ShrinkLayoutParams(int width, int height) {
            super(width, height);
        }

        public ShrinkLayoutParams(LayoutParams source) {
            super(source);
        }
    }
}
