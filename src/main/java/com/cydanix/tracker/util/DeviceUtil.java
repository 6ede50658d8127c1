/*
 * Static accessors for the device, platform and locale values that go into event and batch
 * payloads.
 */
package com.cydanix.tracker.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static String getDeviceUuid(Context context) {
        // Uses Settings.Secure.ANDROID_ID as the device identifier.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPlatformVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersion() {
        // Returns a fixed string; nothing is read from the package.
        return "1.0";
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        // Returns an empty string when the default locale has no country.
        return Locale.getDefault().getCountry();
    }
}
