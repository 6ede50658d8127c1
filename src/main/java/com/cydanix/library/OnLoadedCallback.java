/*
 * Passes the finished child itself, so one parent can tell its children apart.
 */
package com.cydanix.library;

import android.support.v4.app.Fragment;

/**
 * Parent of Loadable child fragments; told each time one of them has loaded.
 */
public interface OnLoadedCallback {

    void onLoaded(Fragment fragment);
}
