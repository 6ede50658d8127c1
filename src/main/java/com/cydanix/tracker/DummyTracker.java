/*
 * A Trackable that only writes events to logcat at info level: one line for the event name and one
 * indented line for each parameter. Every lifecycle hook, id setter and register method does
 * nothing. canBeLimited returns false, so unregisterLimitableTrackers does not drop it.
 */
package com.cydanix.tracker;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class DummyTracker implements Trackable {
    private static final String TAG = "DummyTracker";

    @Override
    public void onStart(Activity activity) {
        // not needed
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
        Log.i(TAG, "[Dummy] Event: " + eventName);
        // param must be non-null. EventTracker.onEvent(String) passes an empty HashMap, so such an
        // event logs only the name line.
        for (String key : param.keySet()) {
            Log.i(TAG, "[Dummy] |- " + key + ": " + param.get(key));
        }
    }

    @Override
    public void registerTracker() {

    }

    @Override
    public void unregisterTracker() {

    }

    @Override
    public void setUserId(String userId) {
        // not needed
    }

    @Override
    public void setBeaconId(String beaconId) {
        // not needed
    }

    @Override
    public boolean canBeLimited() {
        return false;
    }
}
