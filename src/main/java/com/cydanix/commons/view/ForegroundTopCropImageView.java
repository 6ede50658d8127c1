/*
 * Sets its own image matrix in setFrame on every layout instead of using a built-in scale type.
 * onDraw then paints the foreground drawable after the image, across the whole view, while the
 * visibility flag is set.
 */
package com.cydanix.commons.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image scaled to fill the view's width and cropped from the top, with an optional foreground
 * drawable (android:foreground) drawn over it that can be hidden.
 */
public class ForegroundTopCropImageView extends ImageView {

    private Drawable foreground;
    private boolean foregroundVisible = true;

    public ForegroundTopCropImageView(Context context) {
        this(context, null);
    }

    public ForegroundTopCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundTopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The matrix set in setFrame only takes effect under the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        // Only android:foreground is requested, so its drawable is at index 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.foreground});
        foreground = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    public void setForegroundVisibility(boolean visible) {
        foregroundVisible = visible;
        invalidate();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Drawable drawable = getDrawable();
        // Drawables without an intrinsic size, such as a plain colour, are skipped and keep the
        // previous matrix.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // The larger ratio makes the image cover the view, and with no translation it stays
            // pinned to the top-left. For example, a 200x200 image in a 400x300 view scales by 2
            // and loses its bottom 100 px.
            float scale = Math.max((float) (r - l) / drawable.getIntrinsicWidth(),
                    (float) (b - t) / drawable.getIntrinsicHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
        }
        return super.setFrame(l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (foreground != null && foregroundVisible) {
            // Bounds are reset on every draw so the foreground follows size changes. Padding is
            // ignored.
            foreground.setBounds(0, 0, getWidth(), getHeight());
            foreground.draw(canvas);
        }
    }
}
