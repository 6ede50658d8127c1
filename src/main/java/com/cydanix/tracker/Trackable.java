/*
 * The set of callbacks that EventTracker forwards to each registered tracker: per-activity
 * lifecycle hooks, named events with string parameters, and user and beacon ids. canBeLimited
 * decides whether unregisterLimitableTrackers removes the tracker.
 */
package com.cydanix.tracker;

import android.app.Activity;

import java.util.Map;

public interface Trackable {
    void onStart(Activity activity);

    void onStop(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onEvent(String eventName, Map<String, String> params);

    void registerTracker();

    void unregisterTracker();

    void setUserId(String userId);

    void setBeaconId(String beaconId);

    boolean canBeLimited();
}
