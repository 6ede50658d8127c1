/*
 * Generic event with a caller-supplied action and optional label, serialized with the category
 * "event".
 */
package com.cydanix.tracker.event;

public class WikiaEvent extends AbsWikiaEvent {

    public WikiaEvent(String userId, String beaconId, String action) {
        super(userId, beaconId, action);
    }

    public WikiaEvent(String userId, String beaconId, String action, String label) {
        super(userId, beaconId, action, label);
    }

    @Override
    public String getCategory() {
        return "event";
    }
}
