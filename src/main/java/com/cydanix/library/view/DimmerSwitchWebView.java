/*
 * Turns vertical scrolling into dimming signals for a listener. While the scroll offset stays at
 * or below a threshold, it reports the covered fraction and the raw pixel offset. When the offset
 * moves across the threshold in either direction, it reports the crossing once per transition.
 * ignoreScroll pauses this reporting, forces full dimming and restores the saved state when
 * resumed.
 */
package com.cydanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

public class DimmerSwitchWebView extends ActionModeWebView {

    private static final float MAXIMUM_BLUR = 1.0f;
    private boolean mHaveCrossedThreshold;
    private OnDimmerChangeListener mListener;
    private float mThreshold;
    private float mLastPercentageSent;
    private int mPreviousScrollPoint;
    private boolean mIgnoreScroll;

    public DimmerSwitchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDimmerListener(OnDimmerChangeListener listener, float threshold) {
        mThreshold = threshold;
        mListener = listener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // A threshold of 0 turns reporting off and also avoids dividing by zero below.
        if (!mIgnoreScroll && mListener != null && mThreshold != 0) {
            if (t <= mThreshold) {
                // Example: threshold 200 and scroll 50 give 0.25. This value is kept so
                // ignoreScroll can restore it.
                mLastPercentageSent = t / mThreshold;
                mListener.onNewPercentageCovered(mLastPercentageSent);
                mListener.onNewNumberOfPixelsCovered(t);
                if (mHaveCrossedThreshold) {
                    mHaveCrossedThreshold = false;
                    mListener.onThresholdCrossed(mHaveCrossedThreshold);
                }
            } else {
                // Above the threshold no percentage is sent; only the first scroll past it
                // notifies.
                if (!mHaveCrossedThreshold) {
                    mHaveCrossedThreshold = true;
                    mListener.onThresholdCrossed(mHaveCrossedThreshold);
                }
            }
        }
    }

    /**
     * On enable, it saves the scroll position and reports MAXIMUM_BLUR. On disable, it re-sends
     * the last percentage and scrolls back to the saved point. Both do nothing while no listener
     * or threshold is set.
     */
    public void ignoreScroll(boolean ignoreScroll) {
        mIgnoreScroll = ignoreScroll;
        if (mListener != null && mThreshold != 0) {
            if (mIgnoreScroll) {
                mPreviousScrollPoint = getScrollY();
                mListener.onNewPercentageCovered(MAXIMUM_BLUR);
            } else {
                mListener.onNewPercentageCovered(mLastPercentageSent);
                scrollTo(0, mPreviousScrollPoint);
            }
        }
    }

    public interface OnDimmerChangeListener {
        void onNewPercentageCovered(float percentage);
        void onNewNumberOfPixelsCovered(int pixels);
        void onThresholdCrossed(boolean crossed);
    }

}
