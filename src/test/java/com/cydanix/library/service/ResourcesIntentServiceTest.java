/*
 * Checks that app start launches ResourcesIntentService and that running it writes the server's
 * article stylesheet and script into the app's files directory. The service intent is picked from
 * the starts recorded at launch and handled directly. The files are compared with the Store once
 * the service's preference appears.
 */
package com.cydanix.library.service;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.cydanix.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class ResourcesIntentServiceTest extends AppTest {

    @Test
    public void appStartRefreshesTheArticleStylesAndScriptFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        do {
            // Skips other services started at launch; running out of recorded starts fails the
            // test through assertNotNull.
            started = shadowOf(app).getNextStartedService();
            assertNotNull("the app did not start ResourcesIntentService", started);
        } while (!ResourcesIntentService.class.getName().equals(started.getComponent().getClassName()));

        Robolectric.buildIntentService(ResourcesIntentService.class, started).create().handleIntent();
        File css = new File(app.getFilesDir(), "GameGuides.css");
        File js = new File(app.getFilesDir(), "GameGuides.js");
        // The resource_url preference is taken as the sign that the refresh finished, so the files
        // are read only after it exists.
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("resource_url"));

        assertEquals(store().gameGuidesCss, new String(Files.readAllBytes(css.toPath()), StandardCharsets.UTF_8));
        assertEquals(store().gameGuidesJs, new String(Files.readAllBytes(js.toPath()), StandardCharsets.UTF_8));
    }
}
