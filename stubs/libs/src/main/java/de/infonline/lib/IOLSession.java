// Stand-in for INFOnline's measurement session (not served): takes the calls and sends nothing.
package de.infonline.lib;

import android.content.Context;

public final class IOLSession {

    private IOLSession() {
    }

    public static void initIOLSession(Context context, String offerIdentifier, boolean debug) {
    }

    public static void onActivityStart() {
    }

    public static void onActivityStop() {
    }

    public static void logEvent(IOLEventType type, String comment, String state) {
    }
}
