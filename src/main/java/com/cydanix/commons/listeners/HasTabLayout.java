/*
 * Lets a fragment report whether it needs the tab layout.
 */
package com.cydanix.commons.listeners;

/**
 * A fragment that uses the activity's tab layout.
 */
public interface HasTabLayout {

    boolean hasTabLayout();
}
