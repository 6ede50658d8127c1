/*
 * Image view that tints its drawable by multiplying it with a color picked from a ColorStateList
 * for the current drawable state. The mask comes from the maskColor attribute or either
 * setMaskColor overload. setImageDrawable applies it to each new drawable copy, and
 * updateMaskColors reapplies it to the current drawable when the mask or the enabled state
 * changes.
 */
package com.cydanix.commons.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cydanix.commons.R;

/**
 * Tints the image with a mask color, similar to setImageTintList from Api 21.
 */
public class MaskImageView extends ImageView {

    @Nullable
    private ColorStateList maskColorStateList;

    /**
     * Last color applied by updateMaskColors, starting at 0; a repeated color skips the filter and
     * the redraw.
     */
    private int currentMaskColor;

    public MaskImageView(Context context) {
        this(context, null, 0);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.MaskImageView, 0, 0);

        try {
            maskColorStateList = typedArray.getColorStateList(R.styleable.MaskImageView_maskColor);
        } finally {
            typedArray.recycle();
        }

        // Passes the image loaded from attributes through setImageDrawable again, now that the
        // mask list has been read, so it gets the filter.
        Drawable iconDrawable = getDrawable();
        if (iconDrawable != null) {
            setImageDrawable(iconDrawable);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Copies and mutates the drawable so the color filter does not affect other users of the
        // same drawable state. A null drawable clears the image, and a drawable without a constant
        // state is mutated directly.
        Drawable.ConstantState constantState = drawable == null ? null : drawable.getConstantState();
        Drawable newDrawable = constantState != null ? constantState.newDrawable().mutate()
                : (drawable != null ? drawable.mutate() : null);
        if (newDrawable != null && maskColorStateList != null) {
            // Uses the color for the current state, or 0 when the list has no match; MULTIPLY
            // turns white pixels into the mask color and keeps black ones black.
            newDrawable.setColorFilter(maskColorStateList.getColorForState(getDrawableState(), 0), PorterDuff.Mode.MULTIPLY);
        }
        super.setImageDrawable(newDrawable);
    }

    public void setMaskColor(@ColorInt int maskColor) {
        // A single color applies in every state.
        maskColorStateList = ColorStateList.valueOf(maskColor);
        updateMaskColors();
    }

    public void setMaskColor(ColorStateList maskColorStateList) {
        this.maskColorStateList = maskColorStateList;
        updateMaskColors();
    }

    private void updateMaskColors() {
        if (maskColorStateList != null) {
            int maskColor = maskColorStateList.getColorForState(getDrawableState(), 0);
            if (maskColor != currentMaskColor) {
                currentMaskColor = maskColor;
                // Skipped when no image drawable is set yet.
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    drawable.setColorFilter(maskColor, PorterDuff.Mode.MULTIPLY);
                }
                invalidate();
            }
        }
    }

    public ColorStateList getMaskColor() {
        return maskColorStateList;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Recomputes the mask for the new enabled state, so a list with a disabled entry takes
        // effect.
        updateMaskColors();
    }
}
