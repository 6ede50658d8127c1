/*
 * Turns a set-up broadcast into a local-notification broadcast whose text comes from an Amazon A/B
 * test. onReceive first rejects any action other than ACTION_SET_UP, then asks
 * AmazonABTestingManager for the variation set of PROJECT. The asynchronous callback picks the
 * text and hands it to setUpNotification, which rebroadcasts it with id 4 so
 * SwaLocalNotificationsReceiver takes its id 4 branch.
 */
package com.cydanix.singlewikia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.insights.InsightsCallback;
import com.amazon.insights.Variation;
import com.amazon.insights.VariationSet;
import com.amazon.insights.error.InsightsError;
import com.cydanix.abtests.AmazonABTestingManager;
import com.cydanix.library.util.IntentActions;

public class ABNotificationReceiver extends BroadcastReceiver {
    /**
     * Fallback text, used when the A/B request fails and also as the default passed to
     * getVariableAsString.
     */
    private static final String DEFAULT = "We get it: you're a fan of many things. Chances are we got you covered with our many more apps.";
    private static final String VARIABLE = "RandomCopyVariable";
    private static final String PROJECT = "Local Notifications";

    public static final String ACTION_SET_UP = "ABNotificationReceiver.SET_UP_NOTIFICATION";

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();

        // Runs before the A/B registration, so a wrong action throws IllegalArgumentException
        // without starting a request.
        checkForAction(action);

        AmazonABTestingManager.getInstance(context).registerForVariationSet(PROJECT, new InsightsCallback<VariationSet>() {
            @Override
            public void onComplete(VariationSet variations) {
                // Only the first variation that defines VARIABLE is used; if none defines it, no
                // notification broadcast is sent.
                for (Variation variation : variations) {
                    if (variation.containsVariable(VARIABLE)) {
                        String notificationCopy = variation.getVariableAsString(VARIABLE, DEFAULT);

                        setUpNotification(context, notificationCopy);
                        break;
                    }
                }
            }

            @Override
            public void onError(InsightsError insightsError) {
                super.onError(insightsError);

                // On failure the notification still goes out, with the DEFAULT text.
                setUpNotification(context, DEFAULT);
            }
        });
    }

    /**
     * Both extras matter downstream: SwaLocalNotificationsReceiver rejects intents without "copy"
     * and reads "id", where 4 resets the launch count and reports the notification test as
     * started.
     */
    final void setUpNotification(Context context, String notificationCopy) {
        Intent localNotification = new Intent(IntentActions.openLocalNotification(context));
        localNotification.putExtra("copy", notificationCopy);
        localNotification.putExtra("id", 4);

        context.sendBroadcast(localNotification);
    }

    private void checkForAction(final String action) {
        if (!ACTION_SET_UP.equals(action)) {
            throw new IllegalArgumentException("Action is not equal to SET_UP_NOTIFICATION");
        }
    }
}
