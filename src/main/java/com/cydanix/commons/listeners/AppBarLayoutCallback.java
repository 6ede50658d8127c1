/*
 * Declares what a host screen with an app bar exposes to its content: expanding the bar, adding
 * and removing offset listeners, and reaching the coordinator layout, tab layout, toolbar and
 * bottom containers.
 */
package com.cydanix.commons.listeners;

import android.support.annotation.DrawableRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface AppBarLayoutCallback extends ToolbarCallback{
	void expandAppBarLayout();

	CoordinatorLayout getCoordinatorLayout();

	void addAppBarLayoutOffsetListener(AppBarLayout.OnOffsetChangedListener offsetChangedListener);

	void removeAppBarLayoutOffsetListener(AppBarLayout.OnOffsetChangedListener offsetChangedListener);

	ViewGroup getBottomContainer();

	FrameLayout getToolbarContainer();

	/**
	 * Sets up the floating action button with an icon, its initial visibility and a click handler.
	 */
	void initializeFloatingActionButton(@DrawableRes int imageSrc, boolean visible, View.OnClickListener onClickListener);

	TabLayout getTabLayout();
}
