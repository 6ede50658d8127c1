/*
 * Static helpers for Android views: height animations that expand or collapse a view, scrolling a
 * NestedScrollView toward a view, capping a width measure spec, and calls that pick between an
 * older and a newer API by platform version. Each expand and collapse pair has a one-argument form
 * that derives a duration from the view's height and passes it to the form that takes an explicit
 * duration and optional listener. scrollToView uses getTopPosition to find how far the view sits
 * below the window's content root.
 */
package com.cydanix.commons.utils;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewUtils {

    public static final int NO_TRANSITION_ANIMATION = 0;

    private ViewUtils() {
        // hiding constructor
    }

    public static void expand(final View view, int duration, Animation.AnimationListener expandListener) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height the view grows to; the animation runs from 0 up to this value.
        final int targetHeight = view.getMeasuredHeight();

        // The height is set to zero before the view is made visible, so the first frame does not
        // show it at full size.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Scales the target height by progress, e.g. target 200 at 0.25 gives 50; on the
                // final frame the height becomes WRAP_CONTENT so later content changes can resize
                // the view.
                view.getLayoutParams().height = interpolatedTime == 1
                    ? ViewGroup.LayoutParams.WRAP_CONTENT
                    : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        if (expandListener != null) {
            a.setAnimationListener(expandListener);
        }

        a.setDuration(duration);
        view.startAnimation(a);
    }

    public static void expand(final View view) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int height = view.getMeasuredHeight();

        final float scale = view.getContext().getResources().getDisplayMetrics().density;
        // One millisecond per density-independent pixel: a 300 px view at density 2.0 animates for
        // 150 ms.
        int animationDuration = (int) (height / scale);
        expand(view, animationDuration, null);
    }

    public static void collapse(final View view, int duration, Animation.AnimationListener collapseListener) {
        // Uses the last measurement without measuring again, so the view must already have been
        // measured.
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame hides the view with GONE, and the layout height keeps its last
                // animated value.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // Shrinks linearly: initial 200 at 0.25 gives 200 - 50 = 150.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        if (collapseListener != null) {
            a.setAnimationListener(collapseListener);
        }

        a.setDuration(duration);
        view.startAnimation(a);
    }

    public static void collapse(final View view) {
        int height = view.getMeasuredHeight();

        final float scale = view.getContext().getResources().getDisplayMetrics().density;
        // Same one-millisecond-per-dp rule as expand(View), applied to the current measured
        // height.
        int animationDuration = (int) (height / scale);
        collapse(view, animationDuration, null);
    }

    /**
     * Pixel distance from the top of the window's content root to the top of the view, both read
     * in window coordinates; it is positive when the view is lower.
     */
    static int getTopPosition(View view) {
        View rootContent = view.getRootView().findViewById(android.R.id.content);

        int[] viewPosition = new int[2];
        view.getLocationInWindow(viewPosition);

        int[] contentRootPosition = new int[2];
        rootContent.getLocationInWindow(contentRootPosition);

        return viewPosition[1] - contentRootPosition[1];
    }

    public static void scrollToView(final NestedScrollView scrollView, final View view) {
        if (scrollView == null || view == null) {
            return;
        }

        // Posted so the scroll runs later from the scroll view's message queue, not during this
        // call.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollBy(0, getTopPosition(view));
            }
        });
    }

    /**
     * @param widthMeasureSpec widthMeasureSpec passed into View's onMeasure method.
     * @param maxWidth         maximum width in pixels; ignored when not positive.
     * @return widthMeasureSpec with its size limited to maxWidth.
     */
    public static int getMaxWidthMeasureSpec(int widthMeasureSpec, int maxWidth) {
        int totalContentWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        // Only narrows the spec: it is returned unchanged when maxWidth is zero or negative, or
        // not below the spec size. E.g. size 800 with maxWidth 600 gives 600 in the same mode.
        if (maxWidth > 0 && maxWidth < totalContentWidth) {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            return View.MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
        } else {
            return widthMeasureSpec;
        }
    }

    @SuppressWarnings("deprecation")
    public static void removeGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        ViewTreeObserver observer = v.getViewTreeObserver();

        // ViewTreeObserver throws when used after it is no longer alive, so removal happens only
        // on a live observer.
        if (observer.isAlive()) {
            // Before API 16 only the older removeGlobalOnLayoutListener name exists.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                observer.removeGlobalOnLayoutListener(listener);
            } else {
                observer.removeOnGlobalLayoutListener(listener);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setBackground(View view, Drawable drawable) {
        // Before API 16 only setBackgroundDrawable exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    public static void setEnabledViewGroup(ViewGroup viewGroup, boolean enabled) {
        viewGroup.setEnabled(enabled);
        // Only direct children change; views inside nested groups keep their enabled state.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setEnabled(enabled);
        }
    }
}
