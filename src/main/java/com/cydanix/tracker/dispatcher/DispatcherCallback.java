/*
 * Outcome hook: exactly one of these is called for each finished dispatch task.
 */
package com.cydanix.tracker.dispatcher;

/**
 * Told how the upload of a batch ended.
 */
public interface DispatcherCallback {

    void onSuccess();

    void onError(Exception e);
}
