// Stand-in for the Crashlytics kit (not served): nothing is reported anywhere; logs, exceptions and
// keys go to android.util.Log.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {

    static final String TAG = "CrashlyticsStandIn";

    /** The kit given to Fabric.with, or null before that. */
    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logged exception", throwable);
    }

    public static void setBool(String key, boolean value) {
        Log.d(TAG, "key " + key + "=" + value);
    }

    @Override
    protected Void doInBackground() {
        return null;
    }

    @Override
    public String getVersion() {
        // A fixed string, unlike the real kit, which reports its own version number here.
        return "stand-in";
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.android";
    }
}
