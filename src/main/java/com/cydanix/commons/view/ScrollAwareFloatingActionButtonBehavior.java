package com.cydanix.commons.view;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public class ScrollAwareFloatingActionButtonBehavior extends FloatingActionButton.Behavior {

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return dependency instanceof AHBottomNavigation;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

        int bottomMargin = params.bottomMargin;
        int fabHeight = child.getHeight();
        int translationDistance = fabHeight + bottomMargin;
        // The button moves down by the same fraction the bar has moved. For example, with the bar
        // halfway down and a 56 px button with 16 px margin, the button moves 36 px. A bar with
        // zero height gives a fraction of zero.
        float fractionScrolled = dependency.getHeight() == 0
                ? 0f
                : dependency.getTranslationY() / dependency.getHeight();
        float fractionOfOriginalPosition = translationDistance * fractionScrolled;
        child.setTranslationY(fractionOfOriginalPosition);
        return true;
    }
}
