/*
 * Shared by all drawer rows; each tap first closes the drawer through the host callback, then
 * tracks the module and runs its action.
 */
package com.cydanix.singlewikia.drawer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cydanix.library.DrawerHolderCallback;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.singlewikia.module.ConfigModule;

/**
 * Handles a tap on a drawer entry: closes the drawer, tracks the module and performs its action.
 */
public class OnDrawerItemClickListener {

    private static final String TRACKING_CONTEXT = "drawer";

    private final FragmentActivity activity;
    private final DrawerHolderCallback drawerHolderCallback;

    public OnDrawerItemClickListener(FragmentActivity activity, DrawerHolderCallback drawerHolderCallback) {
        this.activity = activity;
        this.drawerHolderCallback = drawerHolderCallback;
    }

    public void onDrawerItemClick(View view, ConfigModule module) {
        // The drawer starts closing before the action runs, so a module that opens another screen
        // leaves the drawer already closing behind it.
        drawerHolderCallback.closeDrawer();
        // Modules without a tracking name are not tracked.
        String trackingName = module.getTrackingName();
        if (trackingName != null) {
            // Every event carries the fixed context "drawer", which the module uses to build its
            // tracking parameters.
            TrackerUtil.onEvent(trackingName, module.getTrackingParams(TRACKING_CONTEXT));
        }
        module.performAction(activity);
    }
}
