/*
 * Builds MotionEvents and dispatches them straight to a RecyclerView, so list screens take the
 * same touch path a finger would. tap() and drag() both go through send(), which gives every event
 * of a gesture the same down time and recycles each event once it has been dispatched.
 */
package com.cydanix.library.ui;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finger gestures on a list, for the screens that read taps and drags from touch events.
 */
public final class RecyclerTouch {

    private static final int DRAG_MOVES = 10;

    private RecyclerTouch() {
    }

    /** Scrolls the row at position into view and taps its middle. */
    public static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Lets the scroll and layout run, so the row can be found.
        shadowOf(getMainLooper()).idle();
        View child = list.getLayoutManager().findViewByPosition(position);
        // The layout manager has no view when the row was not laid out.
        if (child == null) {
            throw new AssertionError("no row laid out at " + position);
        }
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        send(list, now, MotionEvent.ACTION_DOWN, x, y);
        send(list, now, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Drags the list upwards by about half its height, as a finger scrolling towards its end: the
     * first move takes the gesture from the row under the finger, the later ones scroll the list.
     */
    static void drag(RecyclerView list) {
        float x = list.getWidth() / 2f;
        float y = list.getHeight() * 3 / 4f;
        // Ten equal moves cover half the height; for example, a height of 800 starts at y 600 with
        // steps of 40 and ends at 400.
        float step = list.getHeight() / 2f / DRAG_MOVES;
        long now = SystemClock.uptimeMillis();
        send(list, now, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= DRAG_MOVES; i++) {
            send(list, now, MotionEvent.ACTION_MOVE, x, y - i * step);
        }
        send(list, now, MotionEvent.ACTION_UP, x, y - DRAG_MOVES * step);
    }

    private static void send(RecyclerView list, long downTime, int action, float x, float y) {
        // The event time is taken fresh for each event while the down time stays fixed; meta state
        // 0 means no modifier keys.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }
}
