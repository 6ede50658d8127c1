/*
 * Drives SettingsActivity through the rows of R.id.settings_list by position: 0 About, 1
 * Licensing, 2 Limit tracking, 3 Sign out. The first test pins the titles and checks each row's
 * action. The second checks that the tracking switch is stored through EventTrackerHelper and
 * removes or restores EventTracker's limitable trackers. Both tests rely on AppTest clearing
 * static state before each test, so the switch starts off and nobody is signed in.
 */
package com.cydanix.singlewikia.ui;

import android.accounts.AccountManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydanix.commons.ui.webfragment.WebFragment;
import com.cydanix.library.ui.AboutActivity;
import com.cydanix.login.AccountHelper;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.util.EventTrackerHelper;
import com.cydanix.testing.AppTest;
import com.cydanix.tracker.EventTracker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends AppTest {

    @Test
    public void listsTheFourSettingsAndEachDoesItsAction() {
        SettingsActivity activity = launch();
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.settings_list);
        List<String> names = new ArrayList<>();
        // Reads every row's title in child order, so the assertion also fixes the indexes the
        // later clicks depend on.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("About", "Licensing", "Limit tracking", "Sign out"), names);

        list.getChildAt(0).performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Licensing shows a WebFragment inside this activity instead of starting a new one; idle
        // lets the fragment transaction run before the lookup by tag.
        list.getChildAt(1).performClick();
        idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(WebFragment.TAG);
        assertEquals("http://www.app.example/Licensing", page.getArguments().getString(WebFragment.ARG_URL));
        // Back pops the web page rather than finishing the screen, and the toolbar title returns
        // to the settings title.
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals("Settings", String.valueOf(activity.getToolbar().getTitle()));

        // An account is created directly so Sign out has something to remove; the AccountManager
        // check shows the system account is gone too, not only the app's logged-in flag.
        WikiaAccountManager accounts = WikiaAccountManager.get(activity);
        accounts.createAccount("1001", "Brickmaster", "token-brickmaster", null);
        assertTrue(accounts.isLoggedIn());
        ((ViewGroup) activity.findViewById(R.id.settings_list)).getChildAt(3).performClick();
        assertFalse(accounts.isLoggedIn());
        assertEquals(0, AccountManager.get(activity).getAccountsByType(AccountHelper.getAccountType()).length);
    }

    @Test
    public void limitTrackingTogglesPersistsAndUnregistersTheLimitableTrackers() {
        SettingsActivity activity = launch();
        SwitchCompat toggle = toggle(activity);
        // Tracking is not limited at the start, so at least one limitable tracker is registered.
        assertFalse(toggle.isChecked());
        assertTrue(hasLimitableTracker());

        ((ViewGroup) activity.findViewById(R.id.settings_list)).getChildAt(2).performClick();
        assertTrue(toggle.isChecked());
        assertTrue(EventTrackerHelper.isTrackingLimited(activity));
        assertFalse(hasLimitableTracker());
        // A new screen shows the stored state.
        SwitchCompat again = toggle(launch());
        assertTrue(again.isChecked());

        // Clicking the switch itself turns limiting off again and brings the limitable trackers
        // back.
        again.performClick();
        assertFalse(EventTrackerHelper.isTrackingLimited(activity));
        assertTrue(hasLimitableTracker());
    }

    private static SettingsActivity launch() {
        // setup takes the activity through create, start and resume; idle then runs the posted
        // work that fills the list.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * The switch lives inside row 2, the Limit tracking row.
     */
    private static SwitchCompat toggle(SettingsActivity activity) {
        return (SwitchCompat) ((ViewGroup) activity.findViewById(R.id.settings_list)).getChildAt(2)
                .findViewById(R.id.setting_switch);
    }

    /**
     * Scans EventTracker's registered trackers by index and returns true at the first one that can
     * be limited; with no trackers it returns false.
     */
    private static boolean hasLimitableTracker() {
        EventTracker tracker = EventTracker.get();
        for (int i = 0; i < tracker.getTrackerSize(); i++) {
            if (tracker.getTracker(i).canBeLimited()) {
                return true;
            }
        }
        return false;
    }
}
