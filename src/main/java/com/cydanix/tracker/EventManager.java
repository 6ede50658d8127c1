/*
 * Buffers tracker events in a synchronized list and hands them to the EventDispatcher in batches.
 * A flush happens in one of two ways. The caller checks shouldPostEvents after each add, or a
 * Handler task runs once intervalTime has passed since the first event entered an empty buffer.
 * Whichever comes first, postEvents cancels pending handler work, moves the buffer into a new list
 * and dispatches it.
 */
package com.cydanix.tracker;

import android.os.Handler;

import com.cydanix.tracker.dispatcher.EventDispatcher;
import com.cydanix.tracker.event.AbsWikiaEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventManager {
    private EventDispatcher mDispatcher;
    private List<AbsWikiaEvent> mEvents;
    private final TrackingPreferences mPreferences;
    private final Handler mHandler;

    public EventManager(EventDispatcher dispatcher,
                        TrackingPreferences preferences,
                        Handler handler) {
        mDispatcher = dispatcher;
        mPreferences = preferences;
        mHandler = handler;
        mEvents = Collections.synchronizedList(new ArrayList<AbsWikiaEvent>());
    }

    /**
     * The oldest buffered event's getTime is compared with the current time. With the defaults of
     * 30 and 40000, a buffer of 30 events returns true, and so do 5 events whose first is more
     * than 40000 older than currentTimeMillis.
     */
    public boolean shouldPostEvents() {
        if (mEvents.isEmpty()) {
            return false;
        }
        int minimalEventsNumber = mPreferences.getMinimalEventsNumber();
        long intervalTime = mPreferences.getIntervalTime();
        boolean eventsEnough = mEvents.size() >= minimalEventsNumber;
        boolean timePassed =
                System.currentTimeMillis() - mEvents.get(0).getTime() > intervalTime;
        return eventsEnough || timePassed;
    }

    public void addEvent(AbsWikiaEvent event) {
        addEvents(Collections.singletonList(event));
    }

    public void addEvents(List<AbsWikiaEvent> events) {
        mEvents.addAll(events);
        // The sizes are equal only when the buffer was empty before addAll, so only the first
        // batch starts a timer. Adding 1 event to a buffer of 2 gives 1 versus 3, and no new timer
        // starts.
        if (events.size() == mEvents.size()) {
            postDelayedEvents();
        }
    }

    public int eventSize() {
        return mEvents.size();
    }

    public void postEvents() {
        if (!mEvents.isEmpty()) {
            // Clears every pending callback on this handler, including the delayed flush. The next
            // timer starts when addEvents refills the now empty buffer.
            mHandler.removeCallbacksAndMessages(null);
            // Copies the events before clear() so the dispatcher receives a list that clearing the
            // buffer cannot empty.
            List<AbsWikiaEvent> eventList = new ArrayList<>();
            for (AbsWikiaEvent event : mEvents) {
                eventList.add(event);
            }
            mEvents.clear();
            mDispatcher.dispatch(eventList);
        }
    }

    private void postDelayedEvents() {
        Runnable postTask = new Runnable() {
            @Override
            public void run() {
                postEvents();
            }
        };

        long intervalTime = mPreferences.getIntervalTime();
        mHandler.postDelayed(postTask, intervalTime);
    }
}
