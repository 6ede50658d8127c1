// Stand-in for Fabric's kit start-up task (not served): runs the kit's onPreExecute on the calling
// thread, its doInBackground on the given executor, then onPostExecute (or onCancelled) and the
// kit's initialization callback on the main looper.
package io.fabric.sdk.android;

import android.os.Handler;
import android.os.Looper;

import io.fabric.sdk.android.services.concurrency.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ExecutorService;

class InitializationTask<Result> implements Task {

    private final Kit<Result> kit;
    /**
     * Nothing in this stub waits on these tasks, while Fabric's own executor holds a task back
     * until its dependencies have finished.
     */
    private final Collection<Task> dependencies = new ArrayList<Task>();

    InitializationTask(Kit<Result> kit) {
        this.kit = kit;
    }

    final void executeOnExecutor(ExecutorService executor, Void... params) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (!kit.onPreExecute()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    kit.onCancelled(null);
                    if (kit.initializationCallback != null) {
                        // An IllegalStateException here, where Fabric reports its own
                        // InitializationException for a kit whose start-up was cancelled.
                        kit.initializationCallback.failure(
                                new IllegalStateException(kit.getIdentifier() + " did not start"));
                    }
                }
            });
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Result result = kit.doInBackground();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            kit.onPostExecute(result);
                            if (kit.initializationCallback != null) {
                                kit.initializationCallback.success(result);
                            }
                        }
                    });
                } catch (final RuntimeException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (kit.initializationCallback != null) {
                                kit.initializationCallback.failure(e);
                            }
                        }
                    });
                }
            }
        });
    }

    Collection<Task> getDependencies() {
        return dependencies;
    }
}
