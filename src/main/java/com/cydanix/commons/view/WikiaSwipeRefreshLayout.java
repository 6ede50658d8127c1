/*
 * Replaces the check SwipeRefreshLayout makes before starting a pull. It searches every visible
 * descendant rather than a single target view.
 */
package com.cydanix.commons.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swipe-refresh container whose content may be a wrapper (such as a view animator) around the
 * scrolling list: the pull starts only when no shown descendant can scroll up.
 */
public class WikiaSwipeRefreshLayout extends SwipeRefreshLayout {

    public WikiaSwipeRefreshLayout(Context context) {
        super(context);
    }

    public WikiaSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        // Any child that can scroll up blocks the pull, and the search returns at the first such
        // child.
        for (int i = 0; i < getChildCount(); i++) {
            if (canScrollUp(getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScrollUp(View view) {
        // A hidden view is skipped along with its whole subtree. A ViewAnimator sets its
        // non-displayed children to GONE, so they never block the pull.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A negative direction asks whether the view can scroll toward the top of its content.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
