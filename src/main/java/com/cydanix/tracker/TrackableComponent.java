/*
 * Single-method contract: implementers supply the string a tracker records for their screen.
 */
package com.cydanix.tracker;

/**
 * A screen that is tracked under a name.
 */
public interface TrackableComponent {

    String getTrackingName();
}
