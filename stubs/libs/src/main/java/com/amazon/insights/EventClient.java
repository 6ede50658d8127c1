// Stand-in for Amazon Insights' event client (not served): creates events, and records and
// submits nothing.
package com.amazon.insights;

public class EventClient {

    EventClient() {
    }

    public Event createEvent(String eventType) {
        // The event type is dropped here, while a real Insights event keeps it.
        return new Event();
    }

    public void recordEvent(Event event) {
    }

    public void submitEvents() {
    }
}
