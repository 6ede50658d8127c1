/*
 * A process-wide tracker created by init. It builds a file-backed queue in the app-private
 * "tracking" directory and a dispatcher on a single-thread executor, registers for activity
 * lifecycle callbacks, and dispatches the queue at construction and on every activity start. The
 * static onEvent and onScreenEvent create events carrying the current static userId and beaconId.
 * They pass them through addEvent or addEvents, which log the events when debug logging is on,
 * buffer them in EventManager and flush once its thresholds are met. If the queue cannot be
 * created, the dispatcher and manager stay null and events are logged as errors and dropped.
 */
package com.cydanix.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.cydanix.tracker.dispatcher.EventDispatcher;
import com.cydanix.tracker.event.AbsWikiaEvent;
import com.cydanix.tracker.event.WikiaEvent;
import com.cydanix.tracker.event.WikiaScreenEvent;
import com.cydanix.tracker.logger.CrashlyticsLogger;
import com.cydanix.tracker.queue.AbsQueueFile;
import com.cydanix.tracker.queue.QueueFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WikiaTracker implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "WikiaTracker";
    private static final String TRACKER_FOLDER = "tracking";
    private static final String TRACKER_FILE = "tracking-analytics";

    /**
     * Static values read at the moment each event is created, so setUserId affects only events
     * built afterwards.
     */
    private static String userId;
    private static String beaconId;

    private static WikiaTracker sTracker;
    /**
     * Both static flags are read by DebugTrackerLogger, and TrackingPreferences also reads
     * sDryMode.
     */
    private static boolean sDryMode = false;
    private static boolean sVerboseMode = false;

    private Application mApp;
    private EventManager mEventsManager;
    private EventDispatcher mDispatcher;

    private WikiaTracker(Context context) {
        mApp = (Application) context.getApplicationContext();
        TrackingPreferences preferences = new TrackingPreferences(context);
        // new Handler() binds to the calling thread's Looper, so the first init call must come
        // from a thread that has one.
        Handler handler = new Handler();

        File queueFileDir = context.getDir(TRACKER_FOLDER, Context.MODE_PRIVATE);
        try {
            AbsQueueFile queue = createQueueFile(queueFileDir);
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            // mDispatcher is assigned before the lifecycle callbacks are registered, so
            // onActivityStarted never runs before it is set.
            mDispatcher = new EventDispatcher(context, executorService, queue);
            mApp.registerActivityLifecycleCallbacks(this);
            // Dispatches whatever the file queue already holds as soon as the tracker is built.
            mDispatcher.dispatchEventsFromQueue();
            mEventsManager = new EventManager(mDispatcher, preferences, handler);
        } catch (IOException e) {
            // On failure mDispatcher and mEventsManager stay null and isInit returns false.
            // sTracker is still set by init, so later init calls do not retry.
            CrashlyticsLogger.log(TAG, "Could not create file queue", e);
        }
    }

    private AbsQueueFile createQueueFile(File queueFileDir) throws IOException {
        AbsQueueFile absQueueFile;
        File queueFile = new File(queueFileDir, TRACKER_FILE);
        try {
            absQueueFile = new QueueFile(queueFile);
        } catch (IOException e) {
            // A file that fails to open gets one retry: it is deleted and recreated empty. If the
            // delete fails, the original IOException is rethrown.
            if (queueFile.delete()) {
                CrashlyticsLogger.log(TAG, "Old file was corrupted, create queue from scratch", e);
                absQueueFile = new QueueFile(queueFile);
            } else {
                throw e;
            }
        }

        return absQueueFile;
    }

    /**
     * Later calls return the first instance and ignore their context. A null context throws even
     * when the tracker already exists.
     */
    public static synchronized WikiaTracker init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }

        if (sTracker == null) {
            sTracker = new WikiaTracker(context);
        }

        return sTracker;
    }

    public static boolean isDryMode() {
        return sDryMode;
    }

    /**
     * Dry mode turns on event logging and makes TrackingPreferences ignore the stored thresholds.
     */
    public static void setDryMode(boolean dryMode) {
        sDryMode = dryMode;
    }

    public static boolean isVerboseMode() {
        return sVerboseMode;
    }

    /**
     * All event which are created are also logged using logcat
     */
    public static void setVerboseMode(boolean verboseMode) {
        sVerboseMode = verboseMode;
    }

    public static void onScreenEvent(final String screenName) {
        // Throws when init was never called, and only logs when init ran but queue creation
        // failed.
        if (sTracker == null) {
            throw new IllegalStateException("You should initialize first WikiaTracker.init(context);");
        } else if (!sTracker.isInit()) {
            CrashlyticsLogger.log(TAG, "Tracker is not init properly. Could not send events.",
                    new IllegalStateException("Tracker is not initialized"));
        } else {
            WikiaScreenEvent screenEvent = new WikiaScreenEvent(userId, beaconId, screenName);
            sTracker.addEvent(screenEvent);
        }
    }

    public static void onEvent(String eventName, Map<String, String> params) {
        if (sTracker == null) {
            throw new IllegalStateException("You should initialize first WikiaTracker.init(context);");
        } else if (!sTracker.isInit()) {
            CrashlyticsLogger.log(TAG, "Tracker is not init properly. Could not send events.",
                    new IllegalStateException("Tracker is not initialized"));
        } else {
            AbsWikiaEvent event;
            // A map with parameters becomes one event per entry, named eventName-key with the
            // entry's value. For example "share" with {a=1, b=2} gives "share-a"/"1" and
            // "share-b"/"2", in the map's iteration order. They are added as one batch, so
            // EventManager starts at most one timer for them.
            if (params.isEmpty()) {
                event = new WikiaEvent(userId, beaconId, eventName);
                sTracker.addEvent(event);
            } else {
                List<AbsWikiaEvent> list = new ArrayList<>();
                for (String key : params.keySet()) {
                    String compositeEventName = eventName + "-" + key;
                    event = new WikiaEvent(userId, beaconId, compositeEventName, params.get(key));
                    list.add(event);
                }

                sTracker.addEvents(list);
            }
        }
    }

    private boolean isInit() {
        return mDispatcher != null;
    }

    /**
     * After buffering, the threshold check can flush synchronously on the caller's thread. For
     * example, the 30th buffered event under the defaults triggers postEvents here.
     */
    public void addEvent(AbsWikiaEvent event) {
        if (DebugTrackerLogger.isLogEnabled()) {
            DebugTrackerLogger.logJsonEvent(event);
        }
        mEventsManager.addEvent(event);
        if (mEventsManager.shouldPostEvents()) {
            mEventsManager.postEvents();
        }
    }

    private void addEvents(List<AbsWikiaEvent> events) {
        if (DebugTrackerLogger.isLogEnabled()) {
            for (AbsWikiaEvent event : events) {
                DebugTrackerLogger.logJsonEvent(event);
            }
        }

        mEventsManager.addEvents(events);
        if (mEventsManager.shouldPostEvents()) {
            mEventsManager.postEvents();
        }
    }

    public static void setUserId(String userId) {
        WikiaTracker.userId = userId;
    }

    public static void setBeaconId(String beaconId) {
        WikiaTracker.beaconId = beaconId;
    }

    // region ActivityLifecycleCallbacks
    /*
     * #Activity life cycle callback
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // not needed
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Dispatches the file queue again each time any activity starts.
        mDispatcher.dispatchEventsFromQueue();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // not needed
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // not needed
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // not needed
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // not needed
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // not needed
    }
    // endregion
}
