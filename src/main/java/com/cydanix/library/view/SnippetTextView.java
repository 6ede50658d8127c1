/*
 * A TextView that fits its text into the available box by shrinking the font. setText keeps the
 * full text, crops the shown text to MAX_CHARACTERS, and starts from 50 sp, lowering the size in 2
 * px steps until a StaticLayout of that text fits the padded height. After the next layout it
 * centers a single line or aligns multiple lines to the start. Size changes rerun the fit, since
 * the box can be zero-sized when the text is first set.
 */
package com.cydanix.library.view;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.cydanix.commons.utils.StringUtils;

public class SnippetTextView extends TextView {

    private final TextPaint paint;
    private final float minTextSizePx;
    private final float maxTextSizePx;
    private float spacingAdditional;
    /**
     * Kept in step with setLineSpacing so the off-screen measurement uses the same spacing the
     * view draws with.
     */
    private float spacingMultiplier = 1.0f;
    private String rawText;
    private static final float MAX_TEXT_SIZE_SP = 50f;
    private static final float MIN_TEXT_SIZE_SP = 15f;
    private static final int MAX_CHARACTERS = 150;
    private static final int SINGLE_LINE = 1;
    private static final int SIZE_DECREMENT_PX = 2;

    public SnippetTextView(Context context) {
        this(context, null);
    }

    public SnippetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        maxTextSizePx = MAX_TEXT_SIZE_SP * scaledDensity;
        minTextSizePx = MIN_TEXT_SIZE_SP * scaledDensity;
        paint = getPaint();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        spacingAdditional = add;
        spacingMultiplier = mult;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) {
            text = "";
        }
        // Captured before cropping so that getRawText returns the full string.
        rawText = text.toString();
        text = StringUtils.cropText(text, MAX_CHARACTERS, true);
        resizeText(text);
        // Gravity depends on the line count, which is only known after layout, so it is set from a
        // one-shot pre-draw hook.
        addPreDrawListener();
        super.setText(text, type);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            resizeText(getText());
        }
    }

    public String getRawText() {
        return rawText;
    }

    private void addPreDrawListener() {
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                final ViewTreeObserver obs = getViewTreeObserver();
                if (obs.isAlive()) {
                    // Removing itself makes each listener run once, and every setText call adds a
                    // new one.
                    obs.removeOnPreDrawListener(this);
                }
                adjustSnippetTextGravityByLineNumber();
                return true;
            }
        });
    }

    // A single line is centered, multiple lines start at the top-start corner
    final void adjustSnippetTextGravityByLineNumber() {
        setGravity(getLineCount() == SINGLE_LINE ? Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL : Gravity.START);
    }

    // Set the text size of the text paint object and use a static layout to render text off screen before measuring
    private int calculateTextHeightTotal(CharSequence text, float textSize, int textViewWidth) {
        // This changes the view's own paint; resizeText's setTextSize call afterwards sets the
        // final size.
        paint.setTextSize(textSize);

        int heightTotal;

        StaticLayout staticLayout = new StaticLayout(text, paint,
                textViewWidth, android.text.Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAdditional, true);
        heightTotal = staticLayout.getHeight();

        return heightTotal;
    }

    private float calculateTextSize(CharSequence text, int textViewWidth, int textViewHeight) {
        float currentSize = maxTextSizePx;

        int heightTotal = calculateTextHeightTotal(text, currentSize, textViewWidth);

        // With scaledDensity 1.5 the sizes tried are 75, 73 and so on down to 23 px; if 23 still
        // overflows, the loop steps once more to 21, just under the 22.5 px minimum, and returns
        // that.
        while (heightTotal > textViewHeight && currentSize > minTextSizePx) {
            currentSize -= SIZE_DECREMENT_PX;
            heightTotal = calculateTextHeightTotal(text, currentSize, textViewWidth);
        }

        return currentSize;
    }

    private void resizeText(CharSequence text) {
        // Both values are zero or negative before the first layout, which makes resizeText skip
        // fitting until onSizeChanged.
        final int targetHeightPx = getHeight() - getPaddingBottom() - getPaddingTop();
        final int targetWidthPx = getWidth() - getPaddingLeft() - getPaddingRight();

        resizeText(text, targetWidthPx, targetHeightPx);
    }

    private void resizeText(CharSequence text, int targetWidth, int targetHeight) {
        // Ensure that we have a width & height to measure against & that we have text to measure
        if (!TextUtils.isEmpty(text) && targetWidth > 0 && targetHeight > 0) {
            final float computedTextSize = calculateTextSize(text, targetWidth, targetHeight);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, computedTextSize);
        }
    }
}
