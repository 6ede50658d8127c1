// Stand-in for Quantcast's measurement client (not served): records the calls in memory.
package com.quantcast.measurement.service;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class QuantcastClient {

    /** The calls made in this process, in order. */
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

    private QuantcastClient() {
    }

    public static void activityStart(Activity activity, String apiKey, String userIdentifier, String[] labels) {
        CALLS.add("activityStart " + activity.getClass().getName()
                + " labels=" + (labels == null ? "[]" : Arrays.toString(labels)));
    }

    public static void activityStop() {
        CALLS.add("activityStop");
    }
}
