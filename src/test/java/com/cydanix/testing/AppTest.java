/*
 * Each test class gets its own StubServer on a free port, and WikiaApi is pointed at its base URL
 * before any test runs. Before every test, newProcess fixes the device id and resets, by
 * reflection, the non-final static fields of the classes listed in PROCESS_STATE, which mimics a
 * process restart while the JVM is reused. Subclasses use store() to set up and inspect server
 * data, idle() to run due main looper work, and waitFor() to poll for results produced on
 * background threads.
 */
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
import java.lang.reflect.Modifier;
import java.util.Collection;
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
        // Port 0 lets the system choose a free port; baseUrl then reports the port actually bound.
        server = StubServer.start(0);
        WikiaApi.get().setHostOverride(server.baseUrl());
    }

    /**
     * A new process: the device id is set and the app's static state is gone. Test classes must
     * not touch the Application before this runs (e.g. in field initializers).
     */
    @Before
    public void newProcess() throws Exception {
        // A fixed ANDROID_ID gives every test the same device id.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device");
        for (String name : PROCESS_STATE) {
            // Short names get the app's package prefix added, for example "tracker.EventTracker";
            // names that already start with "com." are used unchanged.
            for (Field f : Class.forName(name.startsWith("com.") ? name : "com.cydanix." + name).getDeclaredFields()) {
                int mod = f.getModifiers();
                // Only non-final static fields are reset; instance fields and constants are
                // skipped.
                if (!Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                    continue;
                }
                f.setAccessible(true);
                // Collections are emptied in place, booleans set to false, and references set to
                // null; other primitive fields keep their values.
                if (Collection.class.isAssignableFrom(f.getType())) {
                    ((Collection<?>) f.get(null)).clear();
                } else if (f.getType() == boolean.class) {
                    f.setBoolean(null, false);
                } else if (!f.getType().isPrimitive()) {
                    f.set(null, null);
                }
            }
        }
    }

    /** The app's classes that hold process-wide state. */
    private static final String[] PROCESS_STATE = {
            "library.BaseApplication", "api.AccessTokenFactory", "api.OkHttpClientSingleton",
            "singlewikia.module.ConfigHandler", "library.account.ProfileManager", "login.WikiaAccountManager",
            "tracker.WikiaTracker", "tracker.EventTracker", "commons.ads.AdManager", "commons.ads.AdsProviderFactory",
            "commons.utils.FontManager", "abtests.AmazonABTestingManager", "library.abtest.LoginAbTestManager",
            "library.abtest.InviteFriendsHomeSectionAbTest", "discussions.abtest.DiscussionsSortingAbTest",
            "discussions.java.categories.CategoryManager", "discussions.helper.ThreadsStateManager",
            "discussions.helper.ModerationStateManager", "discussions.helper.UpVoteManager",
            "discussions.helper.PostStateChangedNotifier", "discussions.action.DiscussionActionManager",
            "com.squareup.picasso.Picasso",
    };

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static Store store() {
        return server.store();
    }

    protected static void idle() {
        // Runs the tasks that are due at the current looper time without moving the clock forward;
        // delayed posts need idleFor.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds (background Bolts/Rx work runs on real
     * threads); a condition that throws (e.g. a view not there yet) counts as not met.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        // Polls for up to 10 s with 20 ms pauses; the last exception thrown by the condition
        // becomes the cause of the timeout error.
        long end = System.currentTimeMillis() + 10000;
        Exception last = null;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                // A condition that returns null throws while unboxing, and that is caught below
                // and counted as not met.
                if (condition.call()) {
                    return;
                }
            } catch (Exception e) {
                last = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in 10 s", last);
    }
}
