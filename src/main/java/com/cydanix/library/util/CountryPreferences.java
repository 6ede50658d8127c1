/*
 * Caches the country name, country code and continent code from a GeoIp in private shared
 * preferences, together with the time they were saved. hasFreshData reports whether the cached
 * values are complete and under seven days old, and getGeoIp rebuilds a GeoIp from whatever is
 * stored.
 */
package com.cydanix.library.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.cydanix.api.model.GeoIp;

public class CountryPreferences {

    private static final String COUNTRY_PREFERENCES = "country_preferences";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_CONTINENT_CODE = "continent_code";

    private static final String KEY_LAST_UPDATE = "last_update";
    /**
     * Seven days is 604,800,000 ms; a save exactly that old already counts as stale, because
     * hasFreshData uses a strict less-than.
     */
    private static final long REFRESH_INTERVAL_TIME = 7 * DateUtils.DAY_IN_MILLIS;

    private final SharedPreferences sharedPreferences;

    public CountryPreferences(Context context) {
        this.sharedPreferences = context.getSharedPreferences(COUNTRY_PREFERENCES, Context.MODE_PRIVATE);
    }

    public void saveGeoIp(GeoIp geoIp) {
        // apply writes to disk asynchronously, but the getters see the new values at once; the
        // timestamp goes in the same edit.
        sharedPreferences.edit()
                .putString(KEY_COUNTRY, geoIp.getCountryName())
                .putString(KEY_COUNTRY_CODE, geoIp.getCountryCode())
                .putString(KEY_CONTINENT_CODE, geoIp.getContinentCode())

                .putLong(KEY_LAST_UPDATE, System.currentTimeMillis())

                .apply();
    }

    public GeoIp getGeoIp() {
        // Before any save, each field comes back as an empty string, not null.
        return new GeoIp(getCountry(), getCountryCode(), getContinentCode());
    }

    public String getCountry() {
        return sharedPreferences.getString(KEY_COUNTRY, "");
    }

    public String getCountryCode() {
        return sharedPreferences.getString(KEY_COUNTRY_CODE, "");
    }

    public String getContinentCode() {
        return sharedPreferences.getString(KEY_CONTINENT_CODE, "");
    }

    /**
     * Check if we have country saved and if it was saved recently (not older than 7 days)
     *
     * @return true if stored country is not older than 7 days, false otherwise
     */
    public boolean hasFreshData() {
        // With no save yet, lastUpdate is 0, so the age equals the current epoch time and the
        // check fails.
        long lastUpdate = sharedPreferences.getLong(KEY_LAST_UPDATE, 0);

        return (System.currentTimeMillis() - lastUpdate) < REFRESH_INTERVAL_TIME
                && !getCountry().isEmpty()
                && !getCountryCode().isEmpty();
    }
}
