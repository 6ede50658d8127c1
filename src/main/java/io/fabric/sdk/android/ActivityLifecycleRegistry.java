/*
 * Bridges Android activity lifecycle events to ActivityLifecycleManager.Callbacks.
 * registerCallbacks wraps the given callbacks in a platform ActivityLifecycleCallbacks that
 * forwards each of the seven events unchanged, registers it on the Application and keeps it in a
 * set. clearCallbacks later walks that set to unregister each wrapper registered so far. The
 * Application given to the constructor is the shared state, and when it is null nothing is
 * registered.
 */
package io.fabric.sdk.android;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * Implements functions of ActivityLifecycleCallbacks for registering and clearing callbacks.
 */
class ActivityLifecycleRegistry {
    private final Application application;
    /**
     * Keeps each wrapper created here because the Application can only unregister the exact
     * instance it was given. A new wrapper is made per registerCallbacks call, so registering the
     * same Callbacks twice gives two entries and each event is delivered twice.
     */
    private final Set<Application.ActivityLifecycleCallbacks> registeredCallbacks = new HashSet<Application.ActivityLifecycleCallbacks>();

    /**
     * Initializes ActivityLifecycleRegistry with an Application.
     */
    ActivityLifecycleRegistry(Application application) {
        this.application = application;
    }

    /**
     * @return true if the Application ActivityLifecycle callbacks have been successfully created.
     */
    @TargetApi(14)
    final boolean registerCallbacks(final ActivityLifecycleManager.Callbacks callbacks) {

        // A null Application turns registration into a no-op that returns false, so callers can
        // tell that lifecycle events will not arrive.
        final boolean canRegister = application != null;

        if (canRegister) {
            Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    callbacks.onActivityCreated(activity, savedInstanceState);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    callbacks.onActivityStarted(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    callbacks.onActivityResumed(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    callbacks.onActivityPaused(activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    callbacks.onActivityStopped(activity);
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    callbacks.onActivitySaveInstanceState(activity, outState);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    callbacks.onActivityDestroyed(activity);
                }
            };

            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            // Added only after the Application has accepted the wrapper, so the set holds only
            // wrappers that clearCallbacks can unregister.
            registeredCallbacks.add(lifecycleCallbacks);
        }
        return canRegister;
    }

    /**
     * Unregisters all registered lifecycle callbacks from the application instance.
     */
    @TargetApi(14)
    final void clearCallbacks() {
        // Relies on the set built by registerCallbacks; with a null Application that set stays
        // empty, so this loop body never runs.
        for (Application.ActivityLifecycleCallbacks callbacks : registeredCallbacks) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
