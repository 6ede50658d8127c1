/*
 * Being concrete, an instance with nothing overridden is a valid listener that ignores every
 * event. Subclasses can override single callbacks such as onAnimationEnd.
 */
package com.cydanix.commons.utils;

import android.view.animation.Animation;

/**
 * An {@link Animation.AnimationListener} with empty callbacks, so users override only the ones they
 * need.
 */
public class WikiAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
