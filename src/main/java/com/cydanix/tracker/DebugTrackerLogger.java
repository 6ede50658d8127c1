/*
 * Static logcat helpers for debugging the tracker. isLogEnabled gates per-event logging in
 * WikiaTracker. The dispatch helpers parse a batch string of the form {"events":[...]} and prefix
 * each line with a batch id taken from the first event. Every helper catches JSONException and
 * logs it instead of throwing.
 */
package com.cydanix.tracker;

import android.util.Log;

import com.cydanix.tracker.event.AbsWikiaEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DebugTrackerLogger {
    private static final String TAG = "WikiaTracker";
    private static final String JSON_TAG = "JsonWikiaTracker";

    private static final String EVENT_UUID = "event_uuid";

    private DebugTrackerLogger() {

    }

    public static boolean isLogEnabled() {
        // Dry mode alone is enough to turn on event logging, even when verbose mode is off.
        return WikiaTracker.isDryMode() || WikiaTracker.isVerboseMode();
    }

    public static boolean isVerboseLogEnabled() {
        return WikiaTracker.isVerboseMode();
    }

    public static void logJsonEvent(AbsWikiaEvent event) {
        try {
            // toString(5) pretty-prints the JSON with an indent of five spaces.
            Log.d(JSON_TAG, event.toJson().toString(5));
        } catch (JSONException e) {
            Log.e(TAG, "Could not log event json", e);
        }
    }

    public static void logJson(JSONObject json) {
        try {
            Log.d(JSON_TAG, json.toString(5));
        } catch (JSONException e) {
            Log.e(TAG, "Could not print data json", e);
        }
    }

    public static void logEventsDispatch(String events) {
        try {
            JSONObject json = new JSONObject(events);
            JSONArray jsonEvents = json.getJSONArray("events");
            String batchId = getBatchId(json);
            Log.d(TAG, "[" + batchId + "] Dispatching " + jsonEvents.length() + " events.");
        } catch (JSONException e) {
            Log.e(TAG, "Could not log events dispatch", e);
        }
    }

    public static void logDispatchSuccess(String event, int batchCount) {
        try {
            JSONObject json = new JSONObject(event);
            String batchId = getBatchId(json);
            // batchCount includes the batch just sent, so a value of 3 logs "2 batches left".
            Log.d(TAG, "[" + batchId + "] Sent successfully. " + (batchCount - 1) + " batches left.");
        } catch (JSONException e) {
            Log.e(TAG, "Could not log dispatch success", e);
        }
    }

    public static void logDispatchError(String event, Exception e) {
        try {
            JSONObject json = new JSONObject(event);
            String batchId = getBatchId(json);
            Log.e(TAG, "[" + batchId + "] Error during events dispatch", e);
        } catch (JSONException jsonException) {
            // If the batch string cannot be parsed, the dispatch error's message is kept in the
            // text and the parse exception is attached as the cause.
            Log.e(TAG, "Could not log dispatch error: " + e.getMessage(), jsonException);
        }
    }

    /**
     * Returns an empty id when "events" is missing, empty or has no event_uuid in its first
     * element. For example {"events":[]} throws at getJSONObject(0), and that exception is logged
     * here.
     */
    private static String getBatchId(JSONObject json) {
        String uuid = "";
        try {
            uuid = json.getJSONArray("events").getJSONObject(0).getString(EVENT_UUID);
        } catch (JSONException e) {
            Log.e(TAG, "Could not extract batch id", e);
        }

        return uuid;
    }
}
