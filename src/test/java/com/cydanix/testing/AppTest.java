package com.cydanix.testing;

import android.provider.Settings;

import com.cydanix.api.WikiaApi;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubserver.Store;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: starts the stand-in server once per class and points the app at it.
 * The Application is created on first use, after {@link #newProcess()}: each test is a fresh
 * start of the app on a device, while the JVM (and so the app's singletons) is shared.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        WikiaApi.get().setHostOverride(server.baseUrl());
    }

    @Before
    public void newProcess() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device");
        for (String[] field : PROCESS_STATE) {
            Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Static singletons that a new process would not have. */
    private static final String[][] PROCESS_STATE = {
            {"com.cydanix.discussions.action.DiscussionActionManager", "instance"},
    };

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static Store store() {
        return server.store();
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background Bolts/Rx work runs on real threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in 10 s");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }
}
