// Stand-in for Amazon Insights' event (not served): an event the client is handed back.
package com.amazon.insights;

public class Event {

    Event() {
    }
}
