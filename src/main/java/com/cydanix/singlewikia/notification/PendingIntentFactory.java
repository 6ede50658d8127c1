/*
 * Creates the broadcast PendingIntents used for scheduled local notifications and for showing a
 * prebuilt language notification. Every intent is limited to this app's package.
 */
package com.cydanix.singlewikia.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cydanix.library.util.IntentActions;
import com.cydanix.singlewikia.lego.R;

public class PendingIntentFactory {
	private final Context context;

	public PendingIntentFactory(Context context) {
		this.context = context;
	}

	/**
	 * The notificationId is the request code, so alarms with different ids stay separate
	 * PendingIntents. With true, the intent is a set-up broadcast with no extras. With false, it
	 * carries the notification text.
	 */
	public PendingIntent createLocalNotificationPendingIntent(int notificationId, boolean setUpNotification) {
		if (setUpNotification) {
			Intent intent = new Intent("ABNotificationReceiver.SET_UP_NOTIFICATION");
			intent.setPackage(context.getPackageName());
			return PendingIntent.getBroadcast(context, notificationId, intent, 0);
		} else {
			Intent intent = new Intent(IntentActions.openLocalNotification(context));
			String notificationCopy = context.getString(R.string.notification_local_first);
			intent.setPackage(context.getPackageName());
			intent.putExtra("copy", notificationCopy);
			// The "id" extra is always 2, whatever notificationId the PendingIntent is created
			// with.
			intent.putExtra("id", 2);
			return PendingIntent.getBroadcast(context, notificationId, intent, 0);
		}
	}

	public PendingIntent createLanguageBroadcastPendingIntent(int id, Notification notification) {
		Intent intent = new Intent("LanguagePushReceiver.SHOW_NOTIFICATION");
		intent.setPackage(context.getPackageName());
		intent.putExtra("notification_id", id);
		intent.putExtra("notification", notification);
		// Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent for all language
		// broadcasts. Extras do not take part in matching, so each call replaces the id and
		// notification stored in it.
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
