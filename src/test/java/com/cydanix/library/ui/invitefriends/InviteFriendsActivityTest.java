/*
 * Drives the invite-friends screen end to end in Robolectric. It registers a share target in the
 * shadow package manager, starts the activity from its own intent factory, and checks which
 * targets the grid lists and what each tap starts. The single test runs in a fixed order: the
 * share target is registered before the launch so the grid includes it, the browser is registered
 * before the first tile is clicked, and the package is disabled only after its successful share so
 * that the last click takes the dialog path. Started activities are read one at a time from the
 * shadow activity's queue.
 */
package com.cydanix.library.ui.invitefriends;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydanix.library.R;
import com.cydanix.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteFriendsActivityTest extends AppTest {

    @Test
    public void offersTheShareTargetsAndSendsTheInviteWithItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow package manager lets the test register activities and intent filters, and the
        // activity's own package queries then see them.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        // A target counts as able to share only when it has both an activity and a filter for
        // ACTION_SEND in the default category with text/plain, because a share intent resolves
        // against exactly that.
        packages.addActivityIfNotPresent(whatsApp);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        packages.addIntentFilterForActivity(whatsApp, send);

        // setup() runs create, start, resume and visible, so the grid already exists when the
        // assertions read it.
        InviteFriendsActivity activity = Robolectric.buildActivity(InviteFriendsActivity.class,
                InviteFriendsActivity.getInviteFriendsIntent(app, InviteFriendsPresenter.SourceContext.HOME)).setup().get();
        // idle() from AppTest runs posted main-looper work such as layout, so the window has its
        // final width when it is measured.
        idle();
        // the dialog window is as wide as its content asks, not as its close button
        assertTrue(activity.getWindow().getDecorView().getWidth() > app.getResources().getDisplayMetrics().widthPixels / 2);
        ViewGroup grid = (ViewGroup) activity.findViewById(R.id.invite_friends_gridlayout);
        List<String> apps = new ArrayList<>();
        // Collects each tile's label in grid order. The order is part of the assertion below: the
        // installed target must sit between the two that are always shown.
        for (int i = 0; i < grid.getChildCount(); i++) {
            apps.add(((TextView) grid.getChildAt(i).findViewById(R.id.invite_app_name)).getText().toString());
        }
        // Facebook (through its web page) and e-mail are always offered, WhatsApp as it is installed.
        assertEquals(Arrays.asList("Facebook", "WhatsApp", "Email"), apps);

        // Index 1 is the installed share target, going by the order asserted just above. If the
        // grid order changes, this tap hits another tile.
        grid.getChildAt(1).performClick();
        // getNextStartedActivity removes the oldest recorded start, so each call consumes one
        // intent.
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.whatsapp", shared.getPackage());
        // The channel parameter of the invite link names the chosen target, so each target gets
        // its own tracked link.
        assertEquals("I'm using the LEGO Wiki Fan App. Get it here: "
                        + "https://lego.app.link/invite?~campaign=InviteFriends&~channel=whatsapp",
                shared.getStringExtra(Intent.EXTRA_TEXT));

        // Without the Facebook app its share page gets the whole invite link.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        // Registering a handler for https VIEW intents gives the first tile something to resolve.
        // The test expects a share page whose u query parameter is the full invite link.
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        grid.getChildAt(0).performClick();
        assertEquals("https://lego.app.link/invite?~campaign=InviteFriends&~channel=facebook",
                shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("u"));

        // A disabled app is offered to be enabled instead.
        packages.getInternalMutablePackageInfo("com.whatsapp").applicationInfo.enabled = false;
        // With applicationInfo.enabled set to false, the same tap starts no share and shows an
        // AlertDialog instead. getLatestDialog returns the most recent dialog shown.
        grid.getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The expected message is the string resource formatted with the app's label.
        assertEquals(app.getString(R.string.invite_friends_app_disabled, "WhatsApp"),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Pressing the positive button and idling lets the activity start the system app-details
        // screen for that package, which is the next recorded start.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.parse("package:com.whatsapp"), settings.getData());
    }
}
