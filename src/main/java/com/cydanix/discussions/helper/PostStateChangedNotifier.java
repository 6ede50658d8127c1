/*
 * Keeps a process-wide set of listeners and fans out post and thread change events to them,
 * remembering for each listener the time it registered or was last refreshed. That time lets bulk
 * rebinds skip listeners whose data is already newer than an incoming list, and the oldest such
 * time tells ThreadsStateManager which cached thread states no listener can still need.
 * Unregistering a listener triggers that pruning.
 */
package com.cydanix.discussions.helper;

import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This class manages events of changing data of a list of threads
 * and notifies all registered OnPostStateChangedListeners about them.
 */

public class PostStateChangedNotifier {

    public interface OnPostStateChangedListener {

        /**
         * Refresh data of all threads
         */
        void onRebindAllPostItems();

        /**
         * Refresh data of a thread with postId
         */
        void onRebindOnePostItem(String postId);

        /**
         * Refers to a post which does not exist.
         */
        void onPostNotExists(String siteId, String postId);

        /**
         * Refers to a thread which does not exist.
         */
        void onThreadNotExists(String siteId, String threadId);
    }

    private static PostStateChangedNotifier instance;

    /**
     * Maps each listener to a millisecond timestamp; the values feed both the bulk-rebind filter
     * and the oldest-timestamp query.
     */
    private final Map<OnPostStateChangedListener, Long> onPostStateChangedListeners;

    private PostStateChangedNotifier() {
        onPostStateChangedListeners = new HashMap<>();
    }

    public static synchronized PostStateChangedNotifier get() {
        if (instance == null) {
            instance = new PostStateChangedNotifier();
        }
        return instance;
    }

    public void registerOnPostStateChangedListener(OnPostStateChangedListener listener) {
        // Registering the same listener twice throws IllegalStateException instead of silently
        // resetting its timestamp.
        if (onPostStateChangedListeners.containsKey(listener)) {
            throw new IllegalStateException("Listener is already registered");
        }
        onPostStateChangedListeners.put(listener, System.currentTimeMillis());
    }

    public void unregisterOnPostStateChangedListener(OnPostStateChangedListener listener) {
        onPostStateChangedListeners.remove(listener);
        // Pruning runs after removal so the departed listener's timestamp no longer holds back the
        // oldest-timestamp cutoff.
        ThreadsStateManager.get().removeUnusedData();
    }

    void notifyOnRebindOnePostItem(String postId, @Nullable OnPostStateChangedListener noticeSender) {
        for (OnPostStateChangedListener listener : onPostStateChangedListeners.keySet()) {
            // the sender of the notice is skipped
            if (listener != noticeSender) {
                listener.onRebindOnePostItem(postId);
            }
        }
    }

    void notifyOnRebindAllPostItems(@Nullable OnPostStateChangedListener noticeSender, long timestamp) {
        for (OnPostStateChangedListener listener : onPostStateChangedListeners.keySet()) {
            // A listener is rebound only if its stored time is strictly before the given
            // timestamp, and the sender is always skipped. Example: threshold 990000 skips a
            // listener stored at 995000 and rebinds one stored at 980000.
            if (listener != noticeSender && onPostStateChangedListeners.get(listener) < timestamp) {
                listener.onRebindAllPostItems();
            }
        }
    }

    public void notifyOnPostNotExists(String siteId, String postId) {
        for (OnPostStateChangedListener listener : onPostStateChangedListeners.keySet()) {
            listener.onPostNotExists(siteId, postId);
        }
    }

    public void notifyOnThreadNotExists(String siteId, String threadId) {
        for (OnPostStateChangedListener listener : onPostStateChangedListeners.keySet()) {
            listener.onThreadNotExists(siteId, threadId);
        }
    }

    void refreshOnThreadStateChangedListenerIfPresent(OnPostStateChangedListener sender, long newTimestamp) {
        // Only listeners still registered are updated, so an unregistered sender is not re-added
        // by a late list response.
        if (onPostStateChangedListeners.get(sender) != null) {
            onPostStateChangedListeners.put(sender, newTimestamp);
        }
    }

    long getOldestRegisteredListenerTimestamp() {
        if (onPostStateChangedListeners.isEmpty()) {
            // Zero stands for no listeners; removeUnusedData treats it as a signal to keep every
            // cached state.
            return 0L;
        }
        return Collections.min(onPostStateChangedListeners.values());
    }
}
