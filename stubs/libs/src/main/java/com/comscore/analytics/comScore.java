// Stand-in for comScore's analytics API (not served): records the calls in memory.
package com.comscore.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class comScore {

    /** The calls made in this process, in order. */
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

    private comScore() {
    }

    public static void setAppContext(Context context) {
        CALLS.add("setAppContext");
    }

    public static void onEnterForeground() {
        CALLS.add("onEnterForeground");
    }

    public static void onExitForeground() {
        CALLS.add("onExitForeground");
    }
}
