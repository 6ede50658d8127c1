/*
 * Adapts a Callable to Runnable so an executor can run it, turning its return or any thrown
 * Exception into exactly one callback call.
 */
package com.cydanix.tracker.dispatcher;

import java.util.concurrent.Callable;

/**
 * Runs a dispatch task on the executor and reports its outcome to the callback.
 */
class DispatchTaskWrapper implements Runnable {

    private final Callable<Void> task;
    private final DispatcherCallback callback;

    DispatchTaskWrapper(Callable<Void> task, DispatcherCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            task.call();
        } catch (Exception e) {
            callback.onError(e);
            // Returning here keeps onSuccess from also running after a failure.
            return;
        }
        callback.onSuccess();
    }
}
