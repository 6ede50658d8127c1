/*
 * Wraps the private SharedPreferences file "tracking_preferences". It stores the batch thresholds
 * that EventManager reads, a production flag, and a beacon id with its timestamp. In dry mode the
 * threshold getters ignore stored values and return the built-in defaults. Writes use apply, which
 * SharedPreferences applies in memory at once and saves to disk in the background.
 */
package com.cydanix.tracker;

import android.content.Context;
import android.content.SharedPreferences;

public class TrackingPreferences {
    private static final String TRACKING_PREFERENCES = "tracking_preferences";

    /**
     * These values apply when nothing is stored and whenever dry mode is on. EventManager posts a
     * batch at 30 events, or once the oldest event is older than 40000 by its getTime comparison.
     */
    private static final int MINIMAL_EVENTS_NUMBER = 30;
    private static final long MINIMAL_INTERVAL_TIME = 40000;

    private static final String KEY_EVENTS_NUMBER = "events_number";
    private static final String KEY_INTERVAL_TIME = "interval_time";
    private static final String KEY_BEACON_ID = "beacon_id";
    private static final String KEY_BEACON_TIMESTAMP = "beacon_timestamp";
    private static final String KEY_PRODUCTION_ENABLED = "production_enabled";

    private final SharedPreferences mPreferences;

    public TrackingPreferences(Context context) {
        mPreferences = context.getSharedPreferences(TRACKING_PREFERENCES, Context.MODE_PRIVATE);
    }

    public int getMinimalEventsNumber() {
        // WikiaTracker.isDryMode is read on each call, so switching dry mode changes the
        // thresholds without rewriting the stored values.
        if (!WikiaTracker.isDryMode()) {
            return mPreferences.getInt(KEY_EVENTS_NUMBER, MINIMAL_EVENTS_NUMBER);
        } else {
            return MINIMAL_EVENTS_NUMBER;
        }
    }

    public long getIntervalTime() {
        if (!WikiaTracker.isDryMode()) {
            return mPreferences.getLong(KEY_INTERVAL_TIME, MINIMAL_INTERVAL_TIME);
        } else {
            return MINIMAL_INTERVAL_TIME;
        }
    }

    public boolean isProductionEnabled() {
        return mPreferences.getBoolean(KEY_PRODUCTION_ENABLED, false);
    }

    /**
     * All three values are written in one edit, so a reader never sees one of them updated without
     * the others.
     */
    public void setPreferences(int eventsNumber, long intervalTime, boolean productionEnabled) {
        mPreferences
                .edit()
                .putInt(KEY_EVENTS_NUMBER, eventsNumber)
                .putLong(KEY_INTERVAL_TIME, intervalTime)
                .putBoolean(KEY_PRODUCTION_ENABLED, productionEnabled)
                .apply();
    }

    /**
     * The id and timestamp are stored together in one edit.
     */
    public void setBeaconValue(String beaconId, long beaconTimestamp) {
        mPreferences.edit()
                .putString(KEY_BEACON_ID, beaconId)
                .putLong(KEY_BEACON_TIMESTAMP, beaconTimestamp)
                .apply();
    }

    public String getBeaconId() {
        return mPreferences.getString(KEY_BEACON_ID, "");
    }

    public long getBeaconTimestamp() {
        // Returns 0 when no timestamp has been stored.
        return mPreferences.getLong(KEY_BEACON_TIMESTAMP, 0l);
    }
}
