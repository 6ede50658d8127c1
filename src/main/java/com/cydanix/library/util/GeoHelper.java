/*
 * Static region tests on a GeoIp result, each comparing a single code without regard to case.
 */
package com.cydanix.library.util;

import com.cydanix.api.model.GeoIp;

import java.util.Locale;

/**
 * Region checks on a geo-ip answer; empty or missing codes match no region.
 */
public class GeoHelper {

    private static final String CONTINENT_EUROPE = "EU";

    private GeoHelper() {
    }

    public static boolean isEurope(GeoIp geoIp) {
        // A null geoIp returns false at once, and equalsIgnoreCase also returns false when the
        // code itself is null.
        return geoIp != null && CONTINENT_EUROPE.equalsIgnoreCase(geoIp.getContinentCode());
    }

    public static boolean isJapan(GeoIp geoIp) {
        // Locale.JAPAN.getCountry() is "JP", so a country code of "jp" or "JP" matches; Canada
        // works the same way with "CA".
        return geoIp != null && Locale.JAPAN.getCountry().equalsIgnoreCase(geoIp.getCountryCode());
    }

    public static boolean isCanada(GeoIp geoIp) {
        return geoIp != null && Locale.CANADA.getCountry().equalsIgnoreCase(geoIp.getCountryCode());
    }
}
