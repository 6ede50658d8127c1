/*
 * Counts app launches in the default shared preferences under one integer key, starting from 0
 * when nothing is stored.
 */
package com.cydanix.singlewikia.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.VisibleForTesting;

public class LaunchCounter {

    private final SharedPreferences preferences;
    private static final String SETTINGS_LAUNCH_COUNTER = "launch_counter";

    public LaunchCounter(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void increment() {
        // Read and write are separate steps, so two increments running together can count as one.
        final int launchCounter = getLaunchCounter();
        preferences.edit().putInt(SETTINGS_LAUNCH_COUNTER, launchCounter + 1).apply();
    }

    public int getLaunchCounter() {
        return preferences.getInt(SETTINGS_LAUNCH_COUNTER, 0);
    }

    @VisibleForTesting
    public void setCount(int count) {
        preferences.edit().putInt(SETTINGS_LAUNCH_COUNTER, count).apply();
    }
}
