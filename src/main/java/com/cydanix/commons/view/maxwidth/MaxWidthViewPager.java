/*
 * A ViewPager whose measured width is capped by the maxWidth layout attribute. The limit is read
 * once at inflation and applied to the width spec on every measure pass.
 */
package com.cydanix.commons.view.maxwidth;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.cydanix.commons.R;
import com.cydanix.commons.utils.ViewUtils;

public class MaxWidthViewPager extends ViewPager {

	/**
	 * Remains 0 for the Context-only constructor, which skips reading attributes.
	 */
	private int maxWidth = 0;

	public MaxWidthViewPager(final Context context) {
		super(context);
	}

	public MaxWidthViewPager(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initAttrs(attrs);
	}

	private void initAttrs(final AttributeSet attrs) {
		final TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.MaxWidthLayout);
		maxWidth = a.getDimensionPixelSize(R.styleable.MaxWidthLayout_maxWidth, 0);
		a.recycle();
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// The height spec passes through untouched; only the width goes through the cap helper.
		super.onMeasure(ViewUtils.getMaxWidthMeasureSpec(widthMeasureSpec, maxWidth),
				heightMeasureSpec);
	}
}
