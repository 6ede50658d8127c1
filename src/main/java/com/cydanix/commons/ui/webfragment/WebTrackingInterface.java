/*
 * Bridge object exposed to JavaScript: trackEvent turns a JSON string into a string map and hands
 * the event to the shared EventTracker. A parse failure is logged, not thrown back to the page.
 */
package com.cydanix.commons.ui.webfragment;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.cydanix.tracker.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Lets a page in the web view report events, as window.MobileTracking.trackEvent(name, paramsJson),
 * to the app's trackers.
 */
public class WebTrackingInterface {

    private static final String TAG = WebTrackingInterface.class.getSimpleName();

    /**
     * Called on the web view's JavaScript thread. Params are a JSON object of string values; a
     * missing or malformed object sends the event without params.
     */
    @JavascriptInterface
    public void trackEvent(String eventName, String paramsJson) {
        // Starts empty, so a null or unparsable string still sends the event with no params.
        Map<String, String> params = new HashMap<>();
        if (paramsJson != null) {
            try {
                JSONObject json = new JSONObject(paramsJson);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString turns non-string values into text; for example, {"n":3} gives "3".
                    params.put(key, json.optString(key));
                }
            } catch (JSONException e) {
                Log.w(TAG, "Tracking params are not a JSON object: " + paramsJson, e);
            }
        }
        EventTracker.get().onEvent(eventName, params);
    }
}
