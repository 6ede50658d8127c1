// Stand-in for Google Analytics' entry point (not served): hands out trackers that record their
// hits in memory (Tracker.HITS) and notes activity starts and stops there too.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker configured by the given xml resource (the resource itself is not read). */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }

    public void reportActivityStart(Activity activity) {
        record("activityStart", activity);
    }

    public void reportActivityStop(Activity activity) {
        record("activityStop", activity);
    }

    private static void record(String type, Activity activity) {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("&t", type);
        hit.put("&cd", activity.getClass().getName());
        Tracker.HITS.add(hit);
    }
}
