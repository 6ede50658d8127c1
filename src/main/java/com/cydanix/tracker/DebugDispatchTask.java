/*
 * A Callable that logs one batch to logcat only when verbose mode is on. It parses the batch
 * string as a JSON object and prints each element of its "events" array with an indent of 5. A
 * string without that array makes call throw JSONException to whoever runs the task.
 */
package com.cydanix.tracker;

import android.util.Log;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DebugDispatchTask implements Callable<Void> {
    private static final String JSON_TAG = "JsonWikiaTracker";

    private String mEvents;

    public DebugDispatchTask(String events) {
        mEvents = events;
    }

    @Override
    public Void call() throws JSONException {
        if (DebugTrackerLogger.isVerboseLogEnabled()) {
            JSONArray json = new JSONObject(mEvents).getJSONArray("events");
            for (int i = 0; i < json.length(); i++) {
                Log.d(JSON_TAG, json.getJSONObject(i).toString(5));
            }
        }

        return null;
    }
}
