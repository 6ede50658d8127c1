/*
 * Intercepts touch down and up in a TextView and maps the touch point to a character offset. When
 * a span of the given class sits at that offset, the event is consumed here, and on up the
 * subclass decides whether the click counts. Everything else falls back to LinkMovementMethod.
 */
package com.cydanix.commons.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that hands touches on spans of one type to handleClick; other touches go to the
 * plain link movement.
 */
public abstract class ClickableLinkMovement<T extends ClickableSpan> extends LinkMovementMethod {

    /**
     * Class token needed because getSpans filters by runtime type, which the generic T alone
     * cannot supply.
     */
    private final Class<T> spanClass;

    protected ClickableLinkMovement(Class<T> spanClass) {
        this.spanClass = spanClass;
    }

    /**
     * Returns whether the click on the span was handled.
     */
    protected abstract boolean handleClick(TextView widget, T link);

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            T link = findLink(widget, buffer, event);
            if (link != null) {
                // A down on a matching span is always consumed so the up arrives here, and an up
                // returns what handleClick reports.
                return action != MotionEvent.ACTION_UP || handleClick(widget, link);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private T findLink(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        // Converts view coordinates to layout coordinates by removing padding and adding scroll;
        // for example, a touch at x 50 with 16 padding and no scroll hits layout x 34.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        T[] links = buffer.getSpans(offset, offset, spanClass);
        // When spans overlap at the offset, only the first one returned is used.
        return links.length > 0 ? links[0] : null;
    }
}
