/*
 * Single no-argument callback a page implements to reset itself.
 */
package com.cydanix.commons.ui.listener;

/**
 * A page that goes back to its first state (e.g. scrolls to the top) when its tab is picked again.
 */
public interface OnResetUiStateListener {

    void onResetUi();
}
