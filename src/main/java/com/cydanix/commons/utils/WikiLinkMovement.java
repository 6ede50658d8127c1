/*
 * Link movement for TextViews that forwards the URL of a tapped URLSpan to a callback.
 */
package com.cydanix.commons.utils;

import android.text.style.URLSpan;
import android.widget.TextView;

public class WikiLinkMovement extends ClickableLinkMovement<URLSpan> {

    private final OnLinkClickedCallback mCallback;

    public WikiLinkMovement(OnLinkClickedCallback callback) {
        super(URLSpan.class);
        mCallback = callback;
    }

    @Override
    protected boolean handleClick(TextView widget, URLSpan span) {
        boolean handled = false;
        // With no callback the click is reported as unhandled.
        if (mCallback != null) {
            mCallback.onLinkClicked(span.getURL());
            handled = true;
        }
        return handled;
    }

    /**
     * Receives the raw URL string of the tapped span.
     */
    public interface OnLinkClickedCallback {

        void onLinkClicked(String link);
    }
}
