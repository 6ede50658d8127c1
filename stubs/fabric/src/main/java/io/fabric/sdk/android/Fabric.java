// Stand-in for Fabric's kit host (not served): Fabric.with sets up each kit (through Kit's own
// setup) in dependency order and starts it (Kit.initialize) on a single background executor.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.services.common.IdManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Fabric {

    static final String TAG = "Fabric";

    private static volatile Fabric singleton;

    private final List<Kit> kits;
    private final ExecutorService executorService;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
        this.executorService = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "fabric-init");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /** Sets up and starts the given kits once per process; later calls return the first Fabric. */
    public static Fabric with(Context context, Kit... kits) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        synchronized (Fabric.class) {
            if (singleton == null) {
                List<Kit> sorted = new ArrayList<Kit>(Arrays.asList(kits));
                Collections.sort(sorted);
                Fabric fabric = new Fabric(Collections.unmodifiableList(sorted));
                Context appContext = context.getApplicationContext() != null
                        ? context.getApplicationContext() : context;
                IdManager idManager = new IdManager(appContext);
                for (Kit kit : sorted) {
                    setUp(kit, appContext, fabric, idManager);
                }
                singleton = fabric;
                for (Kit kit : sorted) {
                    kit.initialize();
                }
            }
            return singleton;
        }
    }

    private static <R> void setUp(final Kit<R> kit, Context context, Fabric fabric, IdManager idManager) {
        kit.setup(context, fabric, new InitializationCallback<R>() {
            @Override
            public void success(R result) {
                Log.d(TAG, kit.getIdentifier() + " " + kit.getVersion() + " initialized");
            }

            @Override
            public void failure(Exception exception) {
                Log.e(TAG, kit.getIdentifier() + " failed to initialize", exception);
            }
        }, idManager);
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    /** The kit of the given class given to with(), or null (also before with()). */
    public static <T extends Kit> T getKit(Class<T> kitClass) {
        // Before with() this stub gives null, while Fabric's own getKit throws
        // IllegalStateException until Fabric has been initialized.
        Fabric fabric = singleton;
        if (fabric != null) {
            for (Kit kit : fabric.kits) {
                if (kitClass.isInstance(kit)) {
                    return kitClass.cast(kit);
                }
            }
        }
        return null;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
