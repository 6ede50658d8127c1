/*
 * Base for tracking events. It records the user ID, beacon ID, action, optional label and creation
 * time, and serializes them together with device locale data and a fresh UUID into the JSON object
 * the dispatcher batches. Subclasses only supply the top-level category.
 */
package com.cydanix.tracker.event;

import com.cydanix.tracker.logger.CrashlyticsLogger;
import com.cydanix.tracker.util.DeviceUtil;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsWikiaEvent {

    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_DEVICE_LANGUAGE = "device_language";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_BEACON_ID = "beacon_id";
    private static final String KEY_GA = "ga";
    private static final String KEY_EVENT_UUID = "event_uuid";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_ACTION = "action";
    private static final String KEY_LABEL = "label";
    private static final String KEY_VALUE = "value";

    private static final String TAG = AbsWikiaEvent.class.getSimpleName();

    private final long time;
    private final String action;
    private final String label;
    private final String userId;
    private final String beaconId;

    public AbsWikiaEvent(String userId, String beaconId, String action) {
        this(userId, beaconId, action, null);
    }

    public AbsWikiaEvent(String userId, String beaconId, String action, String label) {
        // action is the only required argument; userId, beaconId and label may be null.
        if (action == null) {
            throw new IllegalArgumentException("Action cannot be null");
        }

        this.userId = userId;
        this.beaconId = beaconId;
        this.action = action;
        this.label = label;
        // This is the creation time in milliseconds, not the time of sending.
        time = System.currentTimeMillis();
    }

    public long getTime() {
        return time;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject event = new JSONObject();
        event.put(KEY_TIMESTAMP, time);
        event.put(KEY_COUNTRY, DeviceUtil.getCountry());
        event.put(KEY_DEVICE_LANGUAGE, DeviceUtil.getDeviceLanguage());
        // user_id is always an int. For example, "123" gives 123, while null or "abc" gives 0; the
        // non-numeric case is also logged.
        event.put(KEY_USER_ID, getUserId(userId));
        // beacon_id is the string when present; otherwise it is the number 0, so its JSON type
        // varies.
        event.put(KEY_BEACON_ID, beaconId != null ? beaconId : 0);
        event.put(KEY_CATEGORY, getCategory());
        // A new UUID is made on every call, so serializing the same event twice gives two
        // different event_uuid values.
        event.put(KEY_EVENT_UUID, UUID.randomUUID().toString());

        // The ga block always uses this category, independent of the top-level one from
        // getCategory.
        String category = "CommunityApps";

        JSONObject ga = new JSONObject();
        ga.put(KEY_ACTION, action);
        ga.put(KEY_CATEGORY, category);
        // JSONObject.NULL keeps the label key with a null value, whereas putting a plain null
        // would remove the key.
        ga.put(KEY_LABEL, label != null ? label : JSONObject.NULL);
        ga.put(KEY_VALUE, JSONObject.NULL);
        event.put(KEY_GA, ga);
        return event;
    }

    public abstract String getCategory();

    private int getUserId(String userId) {
        if (userId != null) {
            try {
                return Integer.parseInt(userId);
            } catch (NumberFormatException e) {
                Exception exception = new IllegalArgumentException("Wrong user ID - can't parse to Integer", e);
                CrashlyticsLogger.log(TAG, exception);
            }
        }
        return 0;
    }
}
