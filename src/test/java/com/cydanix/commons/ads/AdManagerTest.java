/*
 * Checks the interstitial flow under Robolectric when no ad is filled: opening the settings screen
 * after the quiet period triggers a load that fails, after which the screen stays open and the
 * period restarts.
 */
package com.cydanix.commons.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.ui.SettingsActivity;
import com.cydanix.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdManagerTest extends AppTest {

    @Test
    public void theInterstitialLoadRunsToNoFillAndTheScreenGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences ads = app.getSharedPreferences(AdManager.ADS_PREFERENCES, Context.MODE_PRIVATE);
        // Seconds since the epoch, the unit the timestamp preference is written and compared in
        // here; 700 seconds is past the ten-minute mark of 600.
        long now = System.currentTimeMillis() / 1000;
        // The last interstitial was more than ten minutes ago.
        ads.edit().putLong("ad_fullscreen_timestamp", now - 700).commit();

        Activity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        // No fill: no ad screen, the failed view is released, the break starts again, and the
        // settings stay shown.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(AdManager.get(app).getAdView());
        // A value of at least now proves the stored timestamp was rewritten during this test and
        // not left at now - 700.
        assertTrue(ads.getLong("ad_fullscreen_timestamp", 0) >= now);
        assertFalse(screen.isFinishing());
        // The settings list still has its four rows, so the failed load left the screen's content
        // in place.
        assertEquals(4, ((ViewGroup) screen.findViewById(R.id.settings_list)).getChildCount());

        // Within the break the next screen asks for no ad.
        AdManager.get(app).onDestroy();
        Robolectric.buildActivity(SettingsActivity.class).setup();
        assertNull(AdManager.get(app).getAdView());
    }
}
