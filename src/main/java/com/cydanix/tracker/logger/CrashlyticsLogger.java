/*
 * Static logging helpers that forward to Crashlytics only when Fabric is initialized and a
 * Crashlytics instance exists; otherwise the Crashlytics calls are skipped. The error variants
 * also always write to logcat.
 */
package com.cydanix.tracker.logger;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class CrashlyticsLogger {
    private CrashlyticsLogger() {

    }

    public static void log(String msg) {
        if (isCrashlyticsInitialized()) {
            Crashlytics.log(msg);
        }
    }

    public static void log(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
        if (isCrashlyticsInitialized()) {
            Crashlytics.log(Log.ERROR, tag, msg);
            Crashlytics.logException(tr);
        }
    }

    public static void log(String tag, Throwable tr) {
        // The throwable's message may be null, in which case no separate text is logged.
        String msg = tr.getMessage();
        Log.e(tag, msg, tr);
        if (isCrashlyticsInitialized()) {
            Crashlytics.log(Log.ERROR, tag, msg);
            Crashlytics.logException(tr);
        }
    }

    public static void setBool(String key, boolean value) {
        if (isCrashlyticsInitialized()) {
            Crashlytics.setBool(key, value);
        }
    }

    /**
     * Checked on every call rather than cached, so forwarding starts once Fabric is initialized
     * later.
     */
    private static boolean isCrashlyticsInitialized() {
        return Fabric.isInitialized() && Crashlytics.getInstance() != null;
    }
}
