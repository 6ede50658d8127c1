/*
 * Accepts event batches from any thread in dispatch, which posts them to a dedicated handler
 * thread. On that thread, enqueueEvents turns each batch into one JSON payload and appends it to a
 * file-backed queue. dispatchEventsFromQueue then sends the head of the queue on the executor,
 * with mIsRunning allowing only one send at a time. The DispatcherCallback methods finish a send.
 * onSuccess removes the head and starts the next one. onError only clears the flag and keeps the
 * head, so the next enqueue sends it again.
 */
package com.cydanix.tracker.dispatcher;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;

import com.cydanix.tracker.DebugDispatchTask;
import com.cydanix.tracker.DebugTrackerLogger;
import com.cydanix.tracker.TrackingPreferences;
import com.cydanix.tracker.WikiaTracker;
import com.cydanix.tracker.event.AbsWikiaEvent;
import com.cydanix.tracker.logger.CrashlyticsLogger;
import com.cydanix.tracker.queue.AbsQueueFile;
import com.cydanix.tracker.util.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDispatcher implements DispatcherCallback {

    private static final String DISPATCHER_THREAD = "dispatcher-thread";
    private static final String TAG = EventDispatcher.class.getSimpleName();
    /**
     * Must match the case 0 handled in DispatcherHandler.handleMessage.
     */
    private static final int MSG_DISPATCH = 0;

    private Context mContext;
    private Executor mExecutorService;
    private DispatcherHandler mHandler;
    /**
     * True from the moment a payload is handed to the executor until onSuccess or onError clears
     * it.
     */
    private AtomicBoolean mIsRunning;
    private AbsQueueFile mQueueFile;

    public EventDispatcher(Context context, ExecutorService executor, AbsQueueFile queueFile) {
        mContext = context;
        mExecutorService = executor;
        mQueueFile = queueFile;
        mIsRunning = new AtomicBoolean(false);
        // The thread is started before getLooper, because getLooper returns a looper only once the
        // thread is running.
        HandlerThread handlerThread = new HandlerThread(DISPATCHER_THREAD);
        handlerThread.start();
        mHandler = new DispatcherHandler(handlerThread.getLooper(), this);
    }

    /**
     * synchronized, so two callers cannot both see the flag as false and send the same head twice.
     * It does nothing while a send is in flight or the queue is empty.
     */
    public synchronized void dispatchEventsFromQueue() {
        if (!mIsRunning.get() && !mQueueFile.isEmpty()) {
            mIsRunning.set(true);

            try {
                // peek reads the head without removing it; only onSuccess removes it, so a payload
                // whose send fails stays queued.
                byte[] data = mQueueFile.peek();
                String events = new String(data);

                logEvents(events);
                Callable<Void> task = getDispatcherTask(events);
                DispatchTaskWrapper dispatchTaskWrapper = new DispatchTaskWrapper(task, this);
                mExecutorService.execute(dispatchTaskWrapper);
            } catch (IOException e) {
                CrashlyticsLogger.log(TAG, "Couldn't peek file from the queue.", e);
            }
        }
    }

    protected void logEvents(final String events) {
        if (DebugTrackerLogger.isLogEnabled()) {
            DebugTrackerLogger.logEventsDispatch(events);
        }
    }

    /**
     * An empty list is dropped here. The list is passed by reference to the handler thread, so it
     * should not be changed after this call.
     */
    public void dispatch(List<AbsWikiaEvent> events) {
        if (!events.isEmpty()) {
            Message msg = mHandler.obtainMessage(MSG_DISPATCH, events);
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onSuccess() {
        try {
            if (DebugTrackerLogger.isLogEnabled()) {
                // The head is read for logging before remove, because remove discards it.
                String events = new String(mQueueFile.peek());
                DebugTrackerLogger.logDispatchSuccess(events, mQueueFile.size());
            }
            mQueueFile.remove();
            // The flag is cleared before the call below, otherwise dispatchEventsFromQueue would
            // see a send in flight and stop the chain.
            mIsRunning.set(false);
            dispatchEventsFromQueue();
        } catch (IOException e) {
            CrashlyticsLogger.log(TAG, "Couldn't remove file from the queue", e);
        }
    }

    @Override
    public void onError(Exception e) {
        if (DebugTrackerLogger.isLogEnabled()) {
            try {
                String events = new String(mQueueFile.peek());
                DebugTrackerLogger.logDispatchError(events, e);
            } catch (IOException e1) {
                CrashlyticsLogger.log(TAG, "Couldn't peek file from the queue.", e1);
            }
        }
        // Clearing the flag without removing the head lets the next dispatchEventsFromQueue call
        // resend the same payload.
        mIsRunning.set(false);
    }

    private Callable<Void> getDispatcherTask(String events) {
        // Outside dry mode this is always a real DispatchTask.
        return WikiaTracker.isDryMode() ? getDebugTask(events) : new DispatchTask(events);
    }

    private Callable<Void> getDebugTask(String events) {
        if (!WikiaTracker.isDryMode()) {
            throw new RuntimeException("getDebugTask should be called only in dryMode.");
        }

        TrackingPreferences trackingPreferences = new TrackingPreferences(mContext);
        // In dry mode, the production preference decides whether to send for real or use the debug
        // task.
        return trackingPreferences.isProductionEnabled() ? new DispatchTask(events) : new DebugDispatchTask(events);
    }

    /* package */ final void enqueueEvents(List<AbsWikiaEvent> events) {
        // Runs on the handler thread, and each list becomes exactly one queue entry. If
        // serialization fails, the batch is logged and dropped.
        try {
            JSONObject jsonEvents = getEventsJson(events);
            mQueueFile.add(jsonEvents.toString().getBytes());
            dispatchEventsFromQueue();
        } catch (JSONException e) {
            CrashlyticsLogger.log(TAG, "Couldn't create proper events JSONObject.", e);
        } catch (IOException e) {
            CrashlyticsLogger.log(TAG, "Couldn't add file to queue.", e);
        }
    }

    /**
     * Keeps the list order. A JSONException from any event aborts the whole batch.
     */
    private JSONObject getEventsJson(List<AbsWikiaEvent> events) throws JSONException {
        List<JSONObject> jsonEvents = new ArrayList<>();
        for (AbsWikiaEvent event : events) {
            jsonEvents.add(event.toJson());
        }
        return JsonUtil.listToJson(mContext, jsonEvents);
    }
}
