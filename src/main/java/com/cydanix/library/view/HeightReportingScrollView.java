/*
 * Watches its own height changes and tells listeners when the height grows or shrinks by a large
 * share. The share is measured against the tallest height seen so far. Changes under a quarter of
 * that height are ignored, so small resizes do not notify.
 */
package com.cydanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class HeightReportingScrollView extends ScrollView {
    private static final float MINOR_CHANGE = 0.25f;

    private final List<OnHeightChangedListener> mOnHeightChangedListeners;
    /**
     * Largest height seen so far, used as the base for the change ratio.
     */
    private int fullHeight = 0;

    public HeightReportingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnHeightChangedListeners = new ArrayList<>();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Updated before the ratio test so a new maximum is already the base.
        fullHeight = Math.max(fullHeight, h);
        // Listeners hear nothing for minor changes or equal heights.
        if (!isMinorHeightChange(h, oldh) && !mOnHeightChangedListeners.isEmpty()) {
            if (h > oldh) {
                reportLargerHeight();
            } else if (h < oldh) {
                reportSmallerHeight();
            }
        }
    }

    private boolean isMinorHeightChange(int newHeight, int oldHeight) {
        newHeight = Math.max(newHeight, 1);
        oldHeight = Math.max(oldHeight, 1);
        // Example: fullHeight 1000, a drop from 1000 to 600 gives a ratio of 0.4, not minor, so
        // onSmallerHeight fires. A drop to 900 gives 0.1, which is ignored.
        return ((float) Math.abs(newHeight - oldHeight)) / fullHeight < MINOR_CHANGE;
    }

    private void reportSmallerHeight() {
        for (OnHeightChangedListener listener : mOnHeightChangedListeners) {
            listener.onSmallerHeight();
        }
    }

    private void reportLargerHeight() {
        for (OnHeightChangedListener listener : mOnHeightChangedListeners) {
            listener.onLargerHeight();
        }
    }

    public void addOnHeightChangedListener(OnHeightChangedListener listener) {
        mOnHeightChangedListeners.add(listener);
    }

    public void removeOnHeightChangedListener(OnHeightChangedListener listener) {
        mOnHeightChangedListeners.remove(listener);
    }

    public interface OnHeightChangedListener {
        void onLargerHeight();

        void onSmallerHeight();
    }

}
