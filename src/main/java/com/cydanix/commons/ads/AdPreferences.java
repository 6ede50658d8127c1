/*
 * Reads and writes ad settings in the "ad_config" preferences: whether ads are enabled at all,
 * plus the start position and frequency used for thread ads. Each getter falls back to a built-in
 * default when its key was never written. Writes use apply, so they are saved asynchronously.
 */
package com.cydanix.commons.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {
    private static final String AD_CONFIG = "ad_config";
    private static final String KEY_AD_ENABLED = "key_ad_enabled";
    private static final String KEY_THREADS_AD_START_POSITION = "key_threads_ad_start";

    private static final String KEY_THREADS_AD_FREQUENCY = "key_threads_ad_frequency";

    private static final int THREADS_DEFAULT_ADS_START_POSITION = 4;
    private static final int THREADS_DEFAULT_ADS_FREQUENCY = 30;

    private final SharedPreferences preferences;

    public AdPreferences(Context context) {
        preferences = context.getSharedPreferences(AD_CONFIG, Context.MODE_PRIVATE);
    }

    /**
     * Ads are on by default, and AdsProviderFactory checks this value before creating any
     * provider.
     */
    public boolean isAdEnabled() {
        return preferences.getBoolean(KEY_AD_ENABLED, true);
    }

    public void setAdEnabled(boolean adEnabled) {
        preferences.edit()
            .putBoolean(KEY_AD_ENABLED, adEnabled)
            .apply();
    }

    /**
     * Both values go into one edit, so they are stored together.
     */
    public void setThreadsAd(int adStartPosition, int adFrequency){
        preferences.edit()
                .putInt(KEY_THREADS_AD_START_POSITION, adStartPosition)
                .putInt(KEY_THREADS_AD_FREQUENCY, adFrequency)
                .apply();
    }


    public int getThreadsAdStartPosition() {
        return preferences.getInt(KEY_THREADS_AD_START_POSITION, THREADS_DEFAULT_ADS_START_POSITION);
    }

    public int getThreadsAdFrequency() {
        return preferences.getInt(KEY_THREADS_AD_FREQUENCY, THREADS_DEFAULT_ADS_FREQUENCY);
    }
}
