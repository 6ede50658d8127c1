/*
 * Implements Trackable by forwarding to WikiaTracker's static API. Starting an activity records a
 * screen named after the activity class, events go to WikiaTracker.onEvent, and user and beacon
 * ids are passed through. The other hooks do nothing. Because canBeLimited returns false,
 * EventTracker.unregisterLimitableTrackers keeps this tracker.
 */
package com.cydanix.singlewikia.util;

import android.app.Activity;

import com.cydanix.tracker.Trackable;
import com.cydanix.tracker.WikiaTracker;

import java.util.Map;

public class WikiaTrackerInterface implements Trackable {

    /**
     * The screen name is the fully qualified class name. WikiaTracker.onScreenEvent throws
     * IllegalStateException if WikiaTracker.init has not run.
     */
    @Override
    public void onStart(Activity activity) {
        // setting screen names manually
        WikiaTracker.onScreenEvent(activity.getClass().getName());
    }

    @Override
    public void onStop(Activity activity) {
        // not needed
    }

    @Override
    public void onResume(Activity activity) {
        // not needed
    }

    @Override
    public void onPause(Activity activity) {
        // not needed
    }

    @Override
    public void onEvent(String eventName, Map<String, String> param) {
        WikiaTracker.onEvent(eventName, param);
    }

    @Override
    public void registerTracker() {

    }

    @Override
    public void unregisterTracker() {

    }

    @Override
    public void setUserId(String userId) {
        WikiaTracker.setUserId(userId);
    }

    @Override
    public void setBeaconId(String beaconId) {
        WikiaTracker.setBeaconId(beaconId);
    }

    /**
     * False keeps this tracker registered when limitable trackers are removed.
     */
    @Override
    public boolean canBeLimited() {
        return false;
    }
}
