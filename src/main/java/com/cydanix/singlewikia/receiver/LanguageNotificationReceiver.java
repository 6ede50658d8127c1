/*
 * Handles two broadcasts for a language notification: one posts a prebuilt Notification passed in
 * the intent, the other opens HomeWikiActivity when the notification is opened. Both paths report
 * the event through TrackerUtil after acting.
 */
package com.cydanix.singlewikia.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.singlewikia.ui.HomeWikiActivity;

public class LanguageNotificationReceiver extends BroadcastReceiver {

	public static final String ACTION_SHOW_NOTIFICATION = "LanguagePushReceiver.SHOW_NOTIFICATION";
	public static final String ACTION_OPEN_NOTIFICATION = "LanguagePushReceiver.OPEN_NOTIFICATION";
	public static final String EXTRA_NOTIFICATION_ID = "notification_id";
	public static final String EXTRA_NOTIFICATION = "notification";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// Switching on a String throws NullPointerException if the intent has no action; any other
		// action is ignored.
		switch (action) {
			case ACTION_SHOW_NOTIFICATION:
				showNotification(context, intent);
				break;
			case ACTION_OPEN_NOTIFICATION:
				openNotificationContent(context);
				break;
		}
	}

	private void showNotification(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = intent.getParcelableExtra(EXTRA_NOTIFICATION);
		// Without the extra the id defaults to 0, so posts that share an id replace each other.
		int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);

		manager.notify(notificationId, notification);

		TrackerUtil.langugageNotificationViewed();
	}

	private void openNotificationContent(Context context) {
		Intent intent = new Intent(context, HomeWikiActivity.class);
		intent.setPackage(context.getPackageName());
		// NEW_TASK is needed to start an activity from a receiver's non-activity context;
		// CLEAR_TOP brings an existing HomeWikiActivity forward and removes activities above it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		context.startActivity(intent);

		TrackerUtil.languageNotificationOpened();
	}
}
