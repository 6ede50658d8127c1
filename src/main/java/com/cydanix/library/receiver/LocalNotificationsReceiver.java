/*
 * Base for broadcast receivers that post a local notification: a subclass supplies the small icon
 * and calls invokeNotification with an id, the text and the activities to open on tap. Before
 * posting, it clears any notification shown under either tracking id.
 */
package com.cydanix.library.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public abstract class LocalNotificationsReceiver extends BroadcastReceiver {

	public static final int TRACKING_ID_TWO_WEEK = 2;
	public static final int TRACKING_ID_FOUR_WEEK = 4;

	public static final String KEY_ID = "id";
	public static final String KEY_COPY = "copy";

	protected void invokeNotification(Context context, int id, String title, String copy, Intent[] intents) {
		PendingIntent contentIntent = PendingIntent.getActivities(context, id, intents, 0);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
				.setSmallIcon(getIconResource())
				.setContentTitle(title)
				.setContentText(copy)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(copy))
				.setContentIntent(contentIntent)
				.setAutoCancel(true);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Both tracking ids are cleared on every post, so posting under id 4 removes a shown id 2
		// notification, and the reverse.
		notificationManager.cancel(TRACKING_ID_TWO_WEEK);
		notificationManager.cancel(TRACKING_ID_FOUR_WEEK);
		notificationManager.notify(id, notificationBuilder.build());
	}

	public abstract int getIconResource();
}
