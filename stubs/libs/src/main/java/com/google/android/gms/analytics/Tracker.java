// Stand-in for Google Analytics' tracker (not served): every hit sent is kept, with the tracker's
// own fields (screen name, set values) merged in, in the static HITS list instead of being sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    /** Every hit of this process, in order. */
    public static final List<Map<String, String>> HITS =
            Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private final Map<String, String> fields = new HashMap<String, String>();
    private boolean autoActivityTracking;

    Tracker(int configResId) {
        fields.put("&tid", String.valueOf(configResId));
    }

    public synchronized void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public synchronized void set(String key, String value) {
        fields.put(key, value);
    }

    public synchronized void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(fields);
        hit.putAll(params);
        HITS.add(Collections.unmodifiableMap(hit));
    }
}
