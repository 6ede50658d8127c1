/*
 * The same width cap as the other maxWidth layouts, applied to a WikiaSwipeRefreshLayout subclass.
 * Here the limit is read in the two-argument constructor, and the one-argument constructor routes
 * through it.
 */
package com.cydanix.commons.view.maxwidth;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.cydanix.commons.R;
import com.cydanix.commons.utils.ViewUtils;
import com.cydanix.commons.view.WikiaSwipeRefreshLayout;

public class MaxWidthSwipeRefreshLayout extends WikiaSwipeRefreshLayout {

	private int maxWidth;

	public MaxWidthSwipeRefreshLayout(Context context) {
		// With null attrs, obtainStyledAttributes returns defaults only, so maxWidth ends up 0.
		this(context, null);
	}

	public MaxWidthSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = this.getContext()
				.obtainStyledAttributes(attrs, R.styleable.MaxWidthLayout);
		maxWidth = a.getDimensionPixelSize(R.styleable.MaxWidthLayout_maxWidth, 0);
		a.recycle();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// This is public rather than protected like the sibling layouts; only the width spec is
		// changed.
		super.onMeasure(ViewUtils.getMaxWidthMeasureSpec(widthMeasureSpec, maxWidth), heightMeasureSpec);
	}
}
