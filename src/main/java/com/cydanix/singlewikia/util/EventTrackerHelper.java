/*
 * Registers the trackers that can be limited and keeps the user's limit-tracking choice as a
 * boolean in the default shared preferences.
 */
package com.cydanix.singlewikia.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.cydanix.library.tracker.INFOnlineTracker;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.tracker.EventTracker;

public class EventTrackerHelper {
    /**
     * Preference key; when it is absent, tracking counts as not limited.
     */
    private static final String KEY_LIMIT_TRACKING = "limit_tracking";

    private EventTrackerHelper() {
    }

    public static void registerLimitableReleaseTrackers(Context context) {
        // Registers only the INFOnline tracker, built with an offer id from resources.
        EventTracker.get().register(new INFOnlineTracker(context, context.getString(R.string.infonline_offer_id)));
    }

    public static boolean isTrackingLimited(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_LIMIT_TRACKING, false);
    }

    public static void setTrackingLimited(Context context, boolean isLimited) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_LIMIT_TRACKING, isLimited).apply();
    }
}
