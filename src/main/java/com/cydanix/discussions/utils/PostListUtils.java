/*
 * Helpers that show a short snackbar with one moderation action and dismiss it if still visible.
 */
package com.cydanix.discussions.utils;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.View;

public class PostListUtils {
    public static Snackbar displayModerationSnackbar(final CoordinatorLayout parentView, final String message,
                                                     final String actionText, final View.OnClickListener listener) {
        final Snackbar snackbar = Snackbar.make(parentView, message, Snackbar.LENGTH_SHORT);
        snackbar.setAction(actionText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing a null listener hides the action button before the callback runs, so a
                // second tap cannot trigger it again.
                snackbar.setAction(actionText, null);
                listener.onClick(v);
            }
        });
        snackbar.show();

        return snackbar;
    }

    public static void dismissSnackbar(Snackbar snackbar) {
        // Null or already hidden snackbars are ignored, so callers can pass whatever they last
        // stored.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }
}
