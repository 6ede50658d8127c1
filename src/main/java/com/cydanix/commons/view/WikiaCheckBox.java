/*
 * AppCompat check box that tints its button drawable with a compatButtonTint color through
 * DrawableCompat. The tint comes from the attribute or from setCompatButtonTint. Both paths end in
 * setButtonDrawable, which keeps the mutated drawable in a field so the tint can be reapplied
 * later.
 */
package com.cydanix.commons.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.cydanix.commons.R;

public class WikiaCheckBox extends AppCompatCheckBox {

    private static final int COLOR_NOT_SET = -1;
    private Drawable buttonDrawable;
    /**
     * -1 is also opaque white as a color int, so compatButtonTintSet, not this value, tells
     * whether a tint exists.
     */
    private int compatButtonTint = COLOR_NOT_SET;
    private boolean compatButtonTintSet;

    public WikiaCheckBox(Context context) {
        this(context, null);
    }

    public WikiaCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.checkboxStyle);
    }

    public WikiaCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WikiaCheckBox, defStyleAttr, 0);
        compatButtonTint = typedArray.getColor(R.styleable.WikiaCheckBox_compatButtonTint, COLOR_NOT_SET);
        compatButtonTintSet = typedArray.hasValue(R.styleable.WikiaCheckBox_compatButtonTint);
        // buttonDrawable is assigned only inside setButtonDrawable, so this reapplies the drawable
        // set before this point, now that the tint fields have been read.
        setButtonDrawable(buttonDrawable);
        typedArray.recycle();
    }

    @Override
    public void setButtonDrawable(Drawable buttonDrawable) {
        // The mutated drawable is kept so setCompatButtonTint can pass it back through here.
        this.buttonDrawable = buttonDrawable.mutate();
        buttonDrawable = DrawableCompat.wrap(buttonDrawable);

        if (compatButtonTintSet) {
            DrawableCompat.setTint(buttonDrawable, compatButtonTint);
        }

        super.setButtonDrawable(buttonDrawable);
    }

    public void setCompatButtonTint(@ColorRes int compatButtonTint) {
        // Takes a color resource id and resolves it to a color int before storing it.
        this.compatButtonTint = getContext().getResources().getColor(compatButtonTint);
        this.compatButtonTintSet = true;
        setButtonDrawable(buttonDrawable);
    }

    public int getCompatButtonTint() {
        return compatButtonTint;
    }
}
