/*
 * Checks the event tracker end to end against what Store records. Events from a cold launch and
 * from settings clicks must reach the clickstream in batches once the dispatch interval passes. A
 * batch the server refuses must arrive later along with newer events, and a 500 sent through the
 * app's OkHttp client must be reported as exactly one HTTP error event. flush moves the looper
 * clock past the interval; the helpers read the recorded batches, the request log and the
 * tracker's dispatcher flag.
 */
package com.cydanix.tracker;

import android.app.Application;
import android.view.ViewGroup;

import com.cydanix.api.OkHttpClientSingleton;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.ui.HomeWikiActivity;
import com.cydanix.singlewikia.ui.SettingsActivity;
import com.cydanix.testing.AppTest;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class TrackingTest extends AppTest {

    @Test
    public void trackedEventsReachTheClickstreamAndARefusedBatchGoesOutOnTheNextDispatch() {
        // a cold start: the launch and the home screen are tracked
        Application app = RuntimeEnvironment.getApplication();
        // Built from the launcher intent so the launch is tracked as an app launch as well as a
        // home screen view.
        Robolectric.buildActivity(HomeWikiActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        flush();
        waitFor(() -> batchesMention("AppLaunch") && batchesMention("HomeWikiActivity"));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        final ViewGroup list = (ViewGroup) settings.findViewById(R.id.settings_list);

        // Row 2 toggles limit tracking, and its own click is tracked as an event.
        list.getChildAt(2).performClick();
        flush();
        waitFor(() -> batchesMention("Limit tracking"));

        // While refusing, the clickstream endpoint answers 500; the count taken here is the
        // baseline for spotting the new refusal.
        store().setTrackerRefuses(true);
        final int refusedBefore = refusedBatches();
        list.getChildAt(0).performClick();
        flush();
        waitFor(() -> refusedBatches() > refusedBefore);
        // The About click reached the server only in the refused batch, so no recorded batch
        // mentions it yet.
        assertFalse(batchesMention("About"));
        // The app has read the refusal too: a batch added while an upload runs waits for the next
        // dispatch.
        waitFor(() -> !uploading());

        // The next batch goes out after the kept one.
        store().setTrackerRefuses(false);
        // The Sign out click adds a new event, and the next dispatch must carry both the kept
        // About event and this one.
        list.getChildAt(3).performClick();
        flush();
        waitFor(() -> batchesMention("About") && batchesMention("Sign out"));
    }

    @Test
    public void aServerErrorProducesOneHttpErrorEvent() throws Exception {
        // Touching the Application creates it, since AppTest loads it lazily, before the app's
        // client is used.
        RuntimeEnvironment.getApplication();
        store().setTrackerRefuses(true);
        int before = store().httpErrorEvents().size();
        // Any request through the app's client; this endpoint answers 500 while refusing.
        Request request = new Request.Builder().url("https://services.cydanix.com/clickstream/mobile_apps")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response response = OkHttpClientSingleton.get().newCall(request).execute()) {
            assertEquals(500, response.code());
        }
        waitFor(() -> store().httpErrorEvents().size() > before);
        // The short sleep lets a late duplicate arrive, so the exact count below also rules out a
        // second report.
        Thread.sleep(200);
        assertEquals(before + 1, store().httpErrorEvents().size());
        JsonElement event = store().httpErrorEvents().get(before);
        assertEquals(true, event.toString().contains("\"status\":500"));
        // The refusal flag lives on the class-wide server, so it is cleared here to keep later
        // tests in this class unaffected.
        store().setTrackerRefuses(false);
    }

    /** Lets the tracker's interval pass, after which buffered events go out as a batch. */
    private static void flush() {
        // Advances the main looper clock 41 s without real waiting, running every delayed task due
        // within that span.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(41));
    }

    private static boolean batchesMention(String text) {
        // Matches the text anywhere in each batch's JSON, so a screen or row name counts wherever
        // it appears.
        for (JsonElement batch : store().trackerBatches()) {
            if (batch.toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean uploading() {
        // Reads private fields by reflection: the static sTracker, its mDispatcher, and that
        // dispatcher's mIsRunning flag.
        Object dispatcher = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(WikiaTracker.class, "sTracker"),
                "mDispatcher");
        return ReflectionHelpers.<AtomicBoolean>getField(dispatcher, "mIsRunning").get();
    }

    private static int refusedBatches() {
        int refused = 0;
        for (String request : store().requests()) {
            // Counts logged requests that are POSTs to the clickstream path and end with a 500
            // status.
            if (request.startsWith("POST") && request.contains("/clickstream/mobile_apps") && request.endsWith("-> 500")) {
                refused++;
            }
        }
        return refused;
    }
}
