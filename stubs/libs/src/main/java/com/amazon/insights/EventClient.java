// Stand-in for Amazon Insights' event client (not served): records events in memory; submitting
// moves the recorded ones to the static SUBMITTED list instead of sending them.
package com.amazon.insights;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventClient {

    /** Every event submitted in this process, in order. */
    public static final List<String> SUBMITTED = Collections.synchronizedList(new ArrayList<String>());

    private final List<Event> recorded = new ArrayList<Event>();

    EventClient() {
    }

    public Event createEvent(String eventType) {
        return new Event(eventType);
    }

    public synchronized void recordEvent(Event event) {
        recorded.add(event);
    }

    public synchronized void submitEvents() {
        for (Event event : recorded) {
            SUBMITTED.add(event.toString());
        }
        recorded.clear();
    }
}
