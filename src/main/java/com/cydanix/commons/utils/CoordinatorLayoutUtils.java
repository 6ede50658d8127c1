/*
 * Both overloads end in the five-argument one. It switches the ViewAnimator's child and, for a
 * non-content child on a visible page, asks the callback to expand the app bar.
 */
package com.cydanix.commons.utils;

import android.widget.ViewAnimator;

import com.cydanix.commons.listeners.AppBarLayoutCallback;

/**
 * Switches a screen's ViewAnimator between its content, progress and error children inside the
 * activity's coordinator layout.
 */
public class CoordinatorLayoutUtils {

    private CoordinatorLayoutUtils() {
    }

    /**
     * Shows the child at viewIndex; contentIndex is the content child, any other is a state view.
     */
    public static void displayViewAnimatorChild(ViewAnimator viewAnimator, AppBarLayoutCallback callback,
                                                int contentIndex, int viewIndex) {
        // Assumes the page is visible. With contentIndex 0 and viewIndex 2, the child is a state
        // view, so the app bar is expanded.
        displayViewAnimatorChild(viewAnimator, callback, viewIndex, viewIndex == contentIndex, true);
    }

    /**
     * Shows the child at viewIndex. A state view (progress, error) is centred in the screen, so
     * on the visible page the app bar is expanded to show the whole of it.
     */
    public static void displayViewAnimatorChild(ViewAnimator viewAnimator, AppBarLayoutCallback callback,
                                                int viewIndex, boolean isContent, boolean isVisibleToUser) {
        // Repeated calls with the index already shown leave the animator untouched.
        if (viewAnimator.getDisplayedChild() != viewIndex) {
            viewAnimator.setDisplayedChild(viewIndex);
        }
        // A null callback skips only the expand. Pages not visible to the user never expand the
        // app bar.
        if (!isContent && isVisibleToUser && callback != null) {
            callback.expandAppBarLayout();
        }
    }
}
