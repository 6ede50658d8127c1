/*
 * Reads and writes a single developer switch, the production-service flag, in the app's default
 * SharedPreferences.
 */
package com.cydanix.singlewikia.dev;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Developer switches kept in the default preferences, so clearing them on the version screen
 * resets these as well.
 */
public class DebugPreferences {

    private static final String KEY_SERVICE_PRODUCTION_MODE = "debug_service_production_mode";

    private final SharedPreferences preferences;

    public DebugPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Production services unless a developer switched them off.
     */
    public boolean isServiceInProductionMode() {
        return preferences.getBoolean(KEY_SERVICE_PRODUCTION_MODE, true);
    }

    public void setServiceProductionMode(boolean inProductionMode) {
        // apply writes to disk in the background, but the next read from the same preferences
        // already returns the new value.
        preferences.edit().putBoolean(KEY_SERVICE_PRODUCTION_MODE, inProductionMode).apply();
    }
}
