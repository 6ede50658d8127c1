/*
 * A process-wide singleton that fans out lifecycle, event and id calls to every registered
 * Trackable, in registration order. register skips trackers already present by equals and does not
 * call registerTracker. unregister calls unregisterTracker before removing.
 * unregisterLimitableTrackers drops trackers whose canBeLimited is true without calling
 * unregisterTracker on them. Only get() is synchronized, and the tracker list is a plain
 * ArrayList.
 */
package com.cydanix.tracker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventTracker {
    private static EventTracker sInstance = null;

    private final List<Trackable> trackers = new ArrayList<>();

    private EventTracker() {

    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized EventTracker get() {
        if (sInstance == null) {
            sInstance = new EventTracker();
        }
        return sInstance;
    }

    /**
     * Returns this so registrations can be chained, for example get().register(a).register(b).
     */
    public EventTracker register(Trackable trackable) {
        if (!trackers.contains(trackable)) {
            trackers.add(trackable);
        }
        return this;
    }

    /**
     * Returns false when the tracker was not registered, and then unregisterTracker is not called.
     */
    public boolean unregister(Trackable trackable) {
        boolean isDeleted = false;
        if (trackers.contains(trackable)) {
            trackable.unregisterTracker();
            isDeleted = trackers.remove(trackable);
        }
        return isDeleted;
    }

    public void unregisterLimitableTrackers() {
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // inside a for-each loop would throw.
        Iterator<Trackable> iterator = trackers.iterator();
        while (iterator.hasNext()) {
            Trackable tracker = iterator.next();
            if (tracker.canBeLimited()) {
                iterator.remove();
            }
        }
    }

    public int getTrackerSize() {
        return trackers.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a location outside 0 to getTrackerSize() - 1.
     */
    public Trackable getTracker(int location) {
        return trackers.get(location);
    }

    public void onStart(Activity activity) {
        for (Trackable tracker : trackers) {
            tracker.onStart(activity);
        }
    }

    public void onStop(Activity activity) {
        for (Trackable tracker : trackers) {
            tracker.onStop(activity);
        }
    }

    public void onResume(Activity activity) {
        for (Trackable tracker : trackers) {
            tracker.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        for (Trackable tracker : trackers) {
            tracker.onPause(activity);
        }
    }

    public void onEvent(String eventName, Map<String, String> params) {
        for (Trackable tracker : trackers) {
            tracker.onEvent(eventName, params);
        }
    }

    public void onEvent(String eventName) {
        // Passes an empty map, so trackers that iterate over params see no entries.
        onEvent(eventName, new HashMap<String, String>());
    }

    public void setUserId(String userId) {
        for (Trackable tracker : trackers) {
            tracker.setUserId(userId);
        }
    }

    public void setBeaconId(String beaconId) {
        for (Trackable tracker : trackers) {
            tracker.setBeaconId(beaconId);
        }
    }
}
