// Stand-in for Fabric's activity lifecycle manager (not served): lets kits hear the application's
// activity lifecycle through the first commit's ActivityLifecycleRegistry.
package io.fabric.sdk.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class ActivityLifecycleManager {

    private final ActivityLifecycleRegistry registry;

    public ActivityLifecycleManager(Context context) {
        Context app = context.getApplicationContext();
        registry = new ActivityLifecycleRegistry(app instanceof Application ? (Application) app : null);
    }

    /** Returns false when there is no Application to register with. */
    public boolean registerCallbacks(Callbacks callbacks) {
        return registry.registerCallbacks(callbacks);
    }

    public void resetCallbacks() {
        registry.clearCallbacks();
    }

    /** Override the lifecycle events you need. */
    public abstract static class Callbacks {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }
}
