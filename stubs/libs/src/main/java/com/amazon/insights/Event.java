// Stand-in for Amazon Insights' event (not served): a named event.
package com.amazon.insights;

public class Event {

    private final String eventType;

    Event(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        return eventType;
    }
}
