/*
 * Event whose action and category are both fixed to "view", with a caller-supplied label.
 */
package com.cydanix.tracker.event;

public class WikiaScreenEvent extends AbsWikiaEvent {

    public WikiaScreenEvent(String userId, String beaconId, String label) {
        super(userId, beaconId, "view", label);
    }

    @Override
    public String getCategory() {
        return "view";
    }
}
