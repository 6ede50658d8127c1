/*
 * A LinearLayout that caps its own measured width at a pixel limit taken from the
 * MaxWidthLayout_maxWidth layout attribute. The constructors that take an AttributeSet read the
 * limit once into a field. Each measure pass then rewrites only the width spec through
 * ViewUtils.getMaxWidthMeasureSpec, before LinearLayout measures its children.
 */
package com.cydanix.commons.view.maxwidth;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cydanix.commons.R;
import com.cydanix.commons.utils.ViewUtils;

public class MaxWidthLinearLayout extends LinearLayout {

	/**
	 * Pixel limit. It stays 0 when the view is built from code with only a Context, or when the
	 * attribute is absent; 0 is handed to ViewUtils as is.
	 */
	private int maxWidth = 0;

	public MaxWidthLinearLayout(final Context context) {
		super(context);
	}

	public MaxWidthLinearLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initAttrs(attrs);
	}

	public MaxWidthLinearLayout(
			final Context context,
			final AttributeSet attrs,
			final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttrs(attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public MaxWidthLinearLayout(
			final Context context,
			final AttributeSet attrs,
			final int defStyleAttr,
			final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initAttrs(attrs);
	}

	private void initAttrs(final AttributeSet attrs) {
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MaxWidthLayout);
		// getDimensionPixelSize converts dp or sp values to whole pixels using the current display
		// metrics.
		maxWidth = a.getDimensionPixelSize(R.styleable.MaxWidthLayout_maxWidth, 0);
		// The TypedArray goes back to the framework after the single read, so it must not be used
		// past this line.
		a.recycle();
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(ViewUtils.getMaxWidthMeasureSpec(widthMeasureSpec, maxWidth), heightMeasureSpec);
	}
}
