/*
 * Static helpers for Bolts Tasks. They rethrow a task's error, tell server failures from
 * successful non-null results, insist that a Fragment is still attached, and log task failures
 * through CrashlyticsLogger. TaskErrorLogger wraps that logging as a Continuation so it can be
 * chained onto a task.
 */
package com.cydanix.commons.utils;

import android.support.v4.app.Fragment;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.commons.exception.ServerResponseException;
import com.cydanix.tracker.logger.CrashlyticsLogger;

import lombok.SneakyThrows;

public final class BoltsUtils {

    private BoltsUtils() { }

    /**
     * Rethrow error from task
     *
     * @param task task to check
     */
    @SneakyThrows
    public static void rethrowExceptionIfFaulted(final Task task) {
        // A null or non-faulted task is a no-op; @SneakyThrows lets the checked Exception escape
        // without a throws clause.
        if (task != null && task.isFaulted()) {
            throw task.getError();
        }
    }

    public static boolean hasServerError(final Task task) {
        return task != null && task.isFaulted() && task.getError() instanceof ServerResponseException;
    }

    public static boolean isFinished(final Task<?> task) {
        // Needs a non-null result, so a Task<Void>, whose result can only be null, never counts as
        // finished.
        return task != null && !task.isFaulted() && task.isCompleted() && task.getResult() != null;
    }

    public static void checkFragment(final Fragment fragment) {
        // Throws unless the fragment is added, not being removed and not detached.
        boolean isAdded = fragment.isAdded() && !fragment.isRemoving() && !fragment.isDetached();
        if (!isAdded) {
            throw new IllegalStateException(String.format("Fragment %s has to be added.", fragment.toString()));
        }
    }

    public static void logTaskError(final Task<Void> task) {
        if (task != null && task.isFaulted()) {
            Exception exception = task.getError();
            CrashlyticsLogger.log("TaskError", "Task threw an Exception:\n" + exception.toString(), exception);
        }
    }

    public static class TaskErrorLogger implements Continuation<Void, Void> {
        @Override
        public Void then(Task<Void> task) {
            BoltsUtils.logTaskError(task);
            // Returning null without throwing means the continuation's own task completes normally
            // whatever the outcome of the input task.
            return null;
        }
    }
}
