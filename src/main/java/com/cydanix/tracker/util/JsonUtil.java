/*
 * Builds the body of one dispatch. A "data" object describes the platform, app and device, and an
 * "events" array holds the already-serialized events. The data object is rebuilt on every call.
 * When verbose logging is on, the whole payload is logged before it is returned.
 */
package com.cydanix.tracker.util;

import android.content.Context;

import com.cydanix.tracker.DebugTrackerLogger;
import com.cydanix.tracker.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    private static final String KEY_PLATFORM = "platform";
    private static final String KEY_PLATFORM_VERSION = "platform_version";
    private static final String KEY_APP_NAME = "app_name";
    private static final String KEY_APP_VERSION = "app_version";
    private static final String KEY_APP_HUB = "app_hub";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_DATA = "data";
    public static final String KEY_EVENTS = "events";

    private JsonUtil() {
    }

    public static JSONObject listToJson(Context context, List<JSONObject> events) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        // Keeps the list order. An empty list still yields a payload with data and an empty events
        // array.
        for (JSONObject event : events) {
            jsonArray.put(event);
        }

        jsonObject.put(KEY_DATA, getDataJson(context));
        jsonObject.put(KEY_EVENTS, jsonArray);

        if (DebugTrackerLogger.isVerboseLogEnabled()) {
            DebugTrackerLogger.logJson(jsonObject);
        }
        return jsonObject;
    }

    private static JSONObject getDataJson(Context context) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(KEY_PLATFORM, "android");
        object.put(KEY_PLATFORM_VERSION, DeviceUtil.getPlatformVersion());
        // app_name and app_hub are read from string resources, so both R.string.app_name and
        // R.string.hub must exist.
        object.put(KEY_APP_NAME, context.getString(R.string.app_name));
        object.put(KEY_APP_VERSION, DeviceUtil.getAppVersion());
        object.put(KEY_APP_HUB, context.getString(R.string.hub));
        // The value comes from DeviceUtil.getDeviceUuid, which is the ANDROID_ID setting.
        object.put(KEY_DEVICE_ID, DeviceUtil.getDeviceUuid(context));
        return object;
    }
}
