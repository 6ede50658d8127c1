/*
 * A link movement method limited to ClickableSpan links, with one shared instance created on first
 * use.
 */
package com.cydanix.commons.utils;

import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

public class NoSelectionLinkMovement extends ClickableLinkMovement<ClickableSpan> {

    private static NoSelectionLinkMovement sInstance;

    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new NoSelectionLinkMovement();
        }

        return sInstance;
    }

    private NoSelectionLinkMovement() {
        super(ClickableSpan.class);
    }

    /**
     * Runs the span's own click action and returns true to report the click as handled.
     */
    @Override
    protected boolean handleClick(TextView widget, ClickableSpan link) {
        link.onClick(widget);
        return true;
    }
}
