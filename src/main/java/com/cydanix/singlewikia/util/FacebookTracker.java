/*
 * A tracker that only reports app activation to the Facebook SDK, starting on resume and stopping
 * on pause; every other callback does nothing.
 */
package com.cydanix.singlewikia.util;

import android.app.Activity;

import com.facebook.appevents.AppEventsLogger;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.tracker.Trackable;

import java.util.Map;

public class FacebookTracker implements Trackable {

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        // The app id comes from resources and is sent on every resume.
        AppEventsLogger.activateApp(activity, activity.getString(R.string.facebook_app_id));
    }

    @Override
    public void onPause(Activity activity) {
        AppEventsLogger.deactivateApp(activity);
    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onEvent(String event, Map<String, String> properties) {

    }

    /**
     * False marks this tracker as one the limit-tracking setting can't turn off.
     */
    @Override
    public boolean canBeLimited() {
        return false;
    }

    @Override
    public void registerTracker() {

    }

    @Override
    public void unregisterTracker() {

    }

    @Override
    public void setUserId(String userId) {

    }

    @Override
    public void setBeaconId(String beaconId) {

    }
}
