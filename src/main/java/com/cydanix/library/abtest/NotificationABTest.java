/*
 * Sends the local notification test's start and conversion events through the shared Amazon A/B
 * testing manager. Any intent with an id extra is tracked as an opened notification, and a
 * matching conversion is recorded and submitted immediately.
 */
package com.cydanix.library.abtest;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.cydanix.abtests.AmazonABTestingManager;
import com.cydanix.library.receiver.LocalNotificationsReceiver;
import com.cydanix.library.tracker.TrackerUtil;

/**
 * Static helpers for the local notification test; only notifications whose "id" extra is the
 * four-week tracking id count as conversions.
 */
public class NotificationABTest {
    private NotificationABTest() {
    }

    public static void reportTestStarted(Context context) {
        AmazonABTestingManager.getInstance(context).recordEvent("4LocalNotificationTest");
    }

    public static void reportConversionEvent(Context context, @Nullable Intent intent) {
        if (hasId(intent)) {
            TrackerUtil.trackLocalNotificationOpened(intent);

            final int notificationId = intent.getIntExtra("id", -1);
            if (notificationId == LocalNotificationsReceiver.TRACKING_ID_FOUR_WEEK) {
                final AmazonABTestingManager amazonABTest = AmazonABTestingManager.getInstance(context);
                // Submitting right away sends the conversion without waiting for a later batch.
                amazonABTest.recordEvent("4LocalNotificationOpened");
                amazonABTest.submitEvents();
            }
        }
    }

    /**
     * A null intent or one without an id yields false, so reportConversionEvent accepts null and
     * then does nothing.
     */
    private static boolean hasId(Intent intent) {
        return intent != null && intent.hasExtra("id");
    }
}
