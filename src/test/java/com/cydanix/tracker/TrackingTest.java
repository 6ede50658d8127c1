package com.cydanix.tracker;

import android.app.Application;
import android.view.ViewGroup;

import com.cydanix.api.OkHttpClientSingleton;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.ui.SettingsActivity;
import com.cydanix.testing.AppTest;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class TrackingTest extends AppTest {

    @Test
    public void trackedEventsReachTheClickstreamAndARefusedBatchGoesOutOnTheNextDispatch() {
        Application app = RuntimeEnvironment.getApplication();
        // One event is a batch.
        new TrackingPreferences(app).setPreferences(1, 40000, true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        final ViewGroup list = (ViewGroup) settings.findViewById(R.id.settings_list);

        list.getChildAt(0).performClick();
        waitFor(() -> batchesMention("About"));

        store().setTrackerRefuses(true);
        final int refusedBefore = refusedBatches();
        list.getChildAt(1).performClick();
        waitFor(() -> refusedBatches() > refusedBefore);
        assertFalse(batchesMention("Licensing"));

        // The next event sends the kept batch first.
        store().setTrackerRefuses(false);
        idle();
        ((ViewGroup) settings.findViewById(R.id.settings_list)).getChildAt(2).performClick();
        waitFor(() -> batchesMention("Licensing") && batchesMention("Limit tracking"));
    }

    @Test
    public void aServerErrorProducesOneHttpErrorEvent() throws Exception {
        store().setTrackerRefuses(true);
        int before = store().httpErrorEvents().size();
        // Any request through the app's client; this endpoint answers 500 while refusing.
        Request request = new Request.Builder().url("https://services.cydanix.com/clickstream/mobile_apps")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response response = OkHttpClientSingleton.get().newCall(request).execute()) {
            assertEquals(500, response.code());
        }
        waitFor(() -> store().httpErrorEvents().size() > before);
        Thread.sleep(200);
        assertEquals(before + 1, store().httpErrorEvents().size());
        JsonElement event = store().httpErrorEvents().get(before);
        assertEquals(true, event.toString().contains("\"status\":500"));
        store().setTrackerRefuses(false);
    }

    private static boolean batchesMention(String text) {
        for (JsonElement batch : store().trackerBatches()) {
            if (batch.toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static int refusedBatches() {
        int refused = 0;
        for (String request : store().requests()) {
            if (request.startsWith("POST") && request.contains("/clickstream/mobile_apps") && request.endsWith("-> 500")) {
                refused++;
            }
        }
        return refused;
    }
}
