/*
 * Lets fragments reach the hosting activity's support toolbar through one getter.
 */
package com.cydanix.commons.listeners;

import android.support.v7.widget.Toolbar;

/**
 * Implemented by an activity that gives its fragments the toolbar.
 */
public interface ToolbarCallback {

    Toolbar getToolbar();
}
