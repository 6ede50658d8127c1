/*
 * Extends the link movement so that a tap not handled as a link is reported to the callback as a
 * tap on plain text.
 */
package com.cydanix.commons.utils;

import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

public class TextLinkMovement extends WikiLinkMovement {

    private final OnTextClickedCallback callback;

    public TextLinkMovement(OnTextClickedCallback onTextClickedCallback) {
        super(onTextClickedCallback);

        this.callback = onTextClickedCallback;
    }

    public interface OnTextClickedCallback extends WikiLinkMovement.OnLinkClickedCallback {

        void onTextClicked();
    }

    /**
     * Only when the parent leaves the event unhandled and it is ACTION_UP does this call
     * onTextClicked and consume it; downs and moves pass through unchanged.
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        boolean result = super.onTouchEvent(widget, buffer, event);
        boolean isActionUp = event.getAction() == MotionEvent.ACTION_UP;

        if (!result && isActionUp) {
            callback.onTextClicked();

            return true;
        }

        return result;
    }
}
