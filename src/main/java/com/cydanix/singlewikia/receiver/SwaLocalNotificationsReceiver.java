/*
 * Shows the app's local notifications from broadcasts carrying the local notification action, a
 * "copy" text and an "id" number. onReceive validates the intent and passes the app name, the text
 * and a back stack leading to HomeWikiActivity to the inherited invokeNotification. It then does
 * id-specific bookkeeping. getIconResource supplies the drawable returned to the base class.
 */
package com.cydanix.singlewikia.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.cydanix.library.abtest.NotificationABTest;
import com.cydanix.library.receiver.LocalNotificationsReceiver;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.IntentActions;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.notification.NotificationPreferences;
import com.cydanix.singlewikia.ui.HomeWikiActivity;
import com.cydanix.tracker.logger.CrashlyticsLogger;

public class SwaLocalNotificationsReceiver extends LocalNotificationsReceiver {

    private static final String TAG = SwaLocalNotificationsReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fails before anything is shown: a wrong action or a missing copy is logged to
        // Crashlytics and rethrown.
        checkIntent(context, intent);

        String appName = context.getString(R.string.app_name_full);
        // A missing id gives -1, which matches neither tracked branch below.
        int notificationNumber = intent.getIntExtra("id", -1);
        String copy = intent.getStringExtra("copy");

        invokeNotification(context, notificationNumber, appName, copy,
                getIntentForNotification(context, copy, notificationNumber));

        // Id 2 only records a view. Id 4, the number ABNotificationReceiver sends, also resets the
        // launch count to 0 in NotificationPreferences and reports the notification A/B test as
        // started, with the copy tracked.
        if (notificationNumber == 2) {
            TrackerUtil.twoWeeksNotificationViewed();
        } else if (notificationNumber == 4) {
            new NotificationPreferences(context).setLaunchCount(0);
            NotificationABTest.reportTestStarted(context);
            TrackerUtil.fourWeeksNotificationViewed(copy);
        }
    }

    private void checkIntent(final Context context, final Intent intent) {
        // Compares case-insensitively against the action string from IntentActions; a null action
        // fails the comparison and is rejected.
        if (!IntentActions.openLocalNotification(context).equalsIgnoreCase(intent.getAction())) {
            IllegalArgumentException exception = new IllegalArgumentException(intent.getAction() + " action is not supported");
            CrashlyticsLogger.log(TAG, exception);
            throw exception;
        } else if (!intent.hasExtra("copy")) {
            IllegalArgumentException exception = new IllegalArgumentException("Intent should contain copy argument.");
            CrashlyticsLogger.log(TAG, exception);
            throw exception;
        }
    }

    @Override
    public int getIconResource() {
        return R.drawable.ic_notify_wikia;
    }

    /**
     * Builds a one-entry stack: HomeWikiActivity carrying the same id and copy, so the activity
     * can tell which notification opened it. CLEAR_TOP together with SINGLE_TOP reuses an existing
     * instance instead of creating a new one.
     */
    public Intent[] getIntentForNotification(Context context, String copy, int notificationNumber) {

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        stackBuilder.addNextIntent(new Intent(context, HomeWikiActivity.class)
                        .putExtra("id", notificationNumber)
                        .putExtra("copy", copy)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        );

        return stackBuilder.getIntents();
    }
}
