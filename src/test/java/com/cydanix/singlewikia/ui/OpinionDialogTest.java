/*
 * Checks that the home screen's opinion prompt stays hidden on the first two launches, appears on
 * the third, and that each branch of its two-step question fires the right intent. Each launch
 * builds HomeWikiActivity from the package's launcher intent, drains the main looper and discards
 * any activity started for result. That leaves only the intent sent by a dialog answer for the
 * later checks. Between the branches the launch count is set back to two, so the next launch
 * reaches the same point as the third one did.
 */
package com.cydanix.singlewikia.ui;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.cydanix.singlewikia.util.LaunchCounter;
import com.cydanix.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class OpinionDialogTest extends AppTest {

    @Test
    public void theThirdLaunchAsksAndEachAnswerGivesItsIntent() {
        Application app = RuntimeEnvironment.getApplication();
        launch();
        launch();
        // After two launches no dialog has been shown yet in this test, so the latest dialog is
        // still null.
        assertNull(ShadowDialog.getLatestDialog());

        HomeWikiActivity third = launch();
        answer("Do you like this app?", DialogInterface.BUTTON_POSITIVE);
        answer("Great! Would you rate the app on Google Play?", DialogInterface.BUTTON_POSITIVE);
        // The "yes, yes" path starts a VIEW intent on the store page for this app's own package
        // name.
        Intent rate = shadowOf(third).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());

        // The answer "no" leads to a feedback e-mail instead.
        new LaunchCounter(app).setCount(2);
        HomeWikiActivity again = launch();
        answer("Do you like this app?", DialogInterface.BUTTON_NEGATIVE);
        answer("Sorry to hear that. Would you tell us how we can do better?", DialogInterface.BUTTON_POSITIVE);
        // The "no, yes" path starts a chooser, and the actual send intent is wrapped inside it as
        // EXTRA_INTENT, so it is unwrapped before its action and recipient are checked.
        Intent chooser = shadowOf(again).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@cydanix.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    private static HomeWikiActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeWikiActivity activity = Robolectric.buildActivity(HomeWikiActivity.class, launch).setup().get();
        idle();
        // Takes off the next activity started for result during setup, if any, so that the later
        // getNextStartedActivity calls see the intent fired by the dialog and not one from the
        // launch.
        shadowOf(activity).getNextStartedActivityForResult();
        return activity;
    }

    /**
     * Checks the dialog's message before clicking, so a missing or out-of-order question fails
     * here instead of at the intent checks.
     */
    private static void answer(String question, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        // Runs the work the click posted, so the follow-up dialog or the started intent exists
        // before the caller looks for it.
        idle();
    }
}
