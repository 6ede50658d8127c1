/*
 * Image view whose height is derived from its width and an aspectRatio attribute that is read once
 * at construction.
 */
package com.cydanix.commons.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cydanix.commons.R;

public class FixedAspectRatioImageView extends ImageView {

    private final float aspectRatio;

    public FixedAspectRatioImageView(Context context) {
        this(context, null);
    }

    public FixedAspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedAspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context
            .obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioImageView);

        // Width divided by height; -1 when the attribute is absent.
        aspectRatio = typedArray
            .getFloat(R.styleable.FixedAspectRatioImageView_aspectRatio, -1.f);

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero or negative ratio falls back to the image view's normal measuring.
        if (aspectRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Uses the width spec's size whatever its mode: width 300 at ratio 1.5 gives height
            // 200, forced with EXACTLY.
            int height = (int) (View.MeasureSpec.getSize(widthMeasureSpec) / aspectRatio);
            int heightMeasureSpecAdapted = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpecAdapted);
        }
    }
}
