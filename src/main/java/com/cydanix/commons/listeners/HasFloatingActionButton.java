/*
 * Lets a fragment report whether the floating action button should show.
 */
package com.cydanix.commons.listeners;

/**
 * A fragment that shows the activity's floating action button.
 */
public interface HasFloatingActionButton {

    boolean displayFloatingActionButton();
}
