// Stand-in for Quantcast's measurement client (not served): takes the calls and sends nothing.
package com.quantcast.measurement.service;

import android.app.Activity;

public final class QuantcastClient {

    private QuantcastClient() {
    }

    public static void activityStart(Activity activity, String apiKey, String userIdentifier, String[] labels) {
    }

    public static void activityStop() {
    }
}
