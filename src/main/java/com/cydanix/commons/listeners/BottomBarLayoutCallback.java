/*
 * Lets content show or hide the host's bottom bar.
 */
package com.cydanix.commons.listeners;

public interface BottomBarLayoutCallback extends ToolbarCallback{
	void showBottomBarLayout();

	void hideBottomBarLayout();
}
