// Stand-in for INFOnline's measurement session (not served): records the calls in memory.
package de.infonline.lib;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IOLSession {

    /** The calls made in this process, in order. */
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

    private IOLSession() {
    }

    public static void initIOLSession(Context context, String offerIdentifier, boolean debug) {
        CALLS.add("init " + offerIdentifier);
    }

    public static void onActivityStart() {
        CALLS.add("onActivityStart");
    }

    public static void onActivityStop() {
        CALLS.add("onActivityStop");
    }

    public static void logEvent(IOLEventType type, String comment, String state) {
        CALLS.add("event " + type.name() + " " + comment + " " + state);
    }
}
