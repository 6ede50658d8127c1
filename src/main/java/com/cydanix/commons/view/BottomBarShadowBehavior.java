package com.cydanix.commons.view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public class BottomBarShadowBehavior extends CoordinatorLayout.Behavior<View> {

    public BottomBarShadowBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AHBottomNavigation;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Fades the shadow out as the bar slides down. Fully visible at translation 0, transparent
        // once the bar has moved down by its own height. A bar with zero height keeps it visible.
        child.setAlpha(dependency.getHeight() == 0
                ? 1f
                : 1 - (dependency.getTranslationY() / dependency.getHeight()));
        child.setTranslationY(dependency.getTranslationY());
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }
}
