/*
 * A TextView that implements Checkable and draws a check mark drawable at its right edge. The mark
 * is tinted with the active colour while the view is pressed, focused or checked, and with the
 * inactive colour otherwise. setChecked refreshes the drawable state, which merges state_checked
 * into the view's state. drawableStateChanged then copies that state to the mark and redraws, and
 * onDraw picks the tint from the mark's state. The mark drawable and both colours come from the
 * MaskCheckedTextView styleable attributes, and the colours default to 0.
 */
package com.cydanix.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewDebug;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;
import android.widget.TextView;

import com.cydanix.library.R;

/**
 * Custom Component which enables changing CheckMark color.
 */
public class MaskCheckedTextView extends TextView implements Checkable {
    private static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};

    private boolean mChecked;

    /**
     * Resource id of the current mark; lets setCheckMarkDrawable(int) skip reloading the same id.
     */
    private int mCheckMarkResource;

    private Drawable mCheckMarkDrawable;

    /**
     * Intrinsic width captured when the mark is set and used for its bounds in onDraw.
     */
    private int mCheckMarkWidth;

    private final int mActiveColor;

    private final int mInactiveColor;

    public MaskCheckedTextView(Context context) {
        this(context, null);
    }

    public MaskCheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.MaskCheckedTextView, defStyle, 0);

        Drawable d = a.getDrawable(R.styleable.MaskCheckedTextView_checkMark);
        if (d != null) {
            // The mark is set before the colours are read; this is fine because drawing happens
            // only after construction.
            setCheckMarkDrawable(d);
        }
        mActiveColor = a.getColor(R.styleable.MaskCheckedTextView_activeColor, 0);
        mInactiveColor = a.getColor(R.styleable.MaskCheckedTextView_inactiveColor, 0);

        boolean checked = a.getBoolean(R.styleable.MaskCheckedTextView_checked, false);
        setChecked(checked);

        a.recycle();
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @ViewDebug.ExportedProperty
    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Repeated calls with the same value do nothing; a change triggers onCreateDrawableState
        // and drawableStateChanged.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    public void setCheckMarkDrawable(int resid) {
        // Passing 0 always clears the mark; a nonzero id equal to the current one is ignored.
        if (resid != 0 && resid == mCheckMarkResource) {
            return;
        }

        mCheckMarkResource = resid;

        Drawable d = null;
        if (mCheckMarkResource != 0) {
            d = getResources().getDrawable(mCheckMarkResource);
        }
        setCheckMarkDrawable(d);
    }

    public void setCheckMarkDrawable(Drawable d) {
        // The old mark is unhooked so it can no longer invalidate or schedule animations on this
        // view.
        if (mCheckMarkDrawable != null) {
            mCheckMarkDrawable.setCallback(null);
            unscheduleDrawable(mCheckMarkDrawable);
        }

        if (d != null) {
            d.setCallback(this);
            d.setVisible(getVisibility() == VISIBLE, false);
            // The checked state is applied before the intrinsic size is read, so size is taken
            // from the checked look. The view's real state is applied afterwards.
            d.setState(CHECKED_STATE_SET);
            // Keeps the view at least as tall as the mark.
            setMinHeight(d.getIntrinsicHeight());

            mCheckMarkWidth = d.getIntrinsicWidth();
            d.setState(getDrawableState());
        }

        mCheckMarkDrawable = d;

        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final Drawable checkMarkDrawable = mCheckMarkDrawable;
        if (checkMarkDrawable != null) {
            final int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            final int height = checkMarkDrawable.getIntrinsicHeight();

            int y = 0;

            // Any vertical gravity other than bottom or center keeps the mark at the top. Example:
            // view height 48 and mark height 24 give y = 24 for bottom and y = 12 for center.
            switch (verticalGravity) {
                case Gravity.BOTTOM:
                    y = getHeight() - height;
                    break;
                case Gravity.CENTER_VERTICAL:
                    y = (getHeight() - height) / 2;
                    break;
            }

            final int viewWidth = getWidth();
            int right = viewWidth - getPaddingRight();
            int[] states = checkMarkDrawable.getState();
            final boolean active = isActive(states);
            int width = mCheckMarkWidth;
            int top = y;

            // The mark ends at the right padding. Example: width 300, right padding 16 and mark
            // width 24 give horizontal bounds 260 to 284.
            checkMarkDrawable.setBounds(viewWidth - width - getPaddingRight(),
                    top, right, top + height);
            checkMarkDrawable.setColorFilter(active ? mActiveColor : mInactiveColor, PorterDuff.Mode.MULTIPLY);
            checkMarkDrawable.draw(canvas);
        }
    }

    private boolean isActive(int[] drawablestates) {
        for (int state : drawablestates) {
            // Pressed, focused or checked counts as active, so the mark lights up on touch even
            // while unchecked.
            if (state == android.R.attr.state_pressed || state == android.R.attr.state_focused || state == android.R.attr.state_checked) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (mCheckMarkDrawable != null) {
            int[] myDrawableState = getDrawableState();

            mCheckMarkDrawable.setState(myDrawableState);

            invalidate();
        }
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        boolean populated = super.dispatchPopulateAccessibilityEvent(event);
        // The checked flag is added only when the superclass did not already populate the event.
        if (!populated) {
            event.setChecked(mChecked);
        }
        return populated;
    }
}
