/*
 * Collects events in the order they are added; the list has no getter.
 */
package com.cydanix.api.model.event;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of an HTTP error report: a list of events.
 */
public class HttpErrorEvents {

    /**
     * Final and created empty, so the list is never null and an unused report serializes with an
     * empty list.
     */
    private final List<HttpErrorEvent> events = new ArrayList<>();

    public void addEvent(HttpErrorEvent event) {
        events.add(event);
    }
}
