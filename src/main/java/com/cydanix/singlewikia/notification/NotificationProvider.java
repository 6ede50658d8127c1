/*
 * Builds the notification shown for a language prompt and cancels posted notifications through the
 * system notification service. getLanguageNotification fills its text from string resources,
 * attaches a broadcast PendingIntent for taps, and picks the build call by platform level. The
 * constructor's context is used for resources, the package name and the system service.
 */
package com.cydanix.singlewikia.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.cydanix.singlewikia.lego.R;

public class NotificationProvider {
	private final Context context;
	private final NotificationManager notificationManager;

	public NotificationProvider(Context context) {
		this.context = context;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void cancel(int notificationId) {
		notificationManager.cancel(notificationId);
	}

	@SuppressWarnings("deprecation")
	public Notification getLanguageNotification(String languageName) {
		String contentText = context.getString(R.string.language_push_content, languageName);
		Notification.Builder builder = new Notification.Builder(context)
				.setContentTitle(context.getString(R.string.app_name_full))
				.setContentText(contentText)
				.setSmallIcon(R.drawable.ic_notify_wikia)
				.setContentIntent(getHomeIntent())
				.setAutoCancel(true);
		// On API 16 and later build() is reached through a helper marked @TargetApi(16). Older
		// levels fall back to the deprecated getNotification(), which is why the method suppresses
		// deprecation warnings.
		return Build.VERSION.SDK_INT >= 16 ? buildNotification(builder) : builder.getNotification();
	}

	@TargetApi(16)
	private Notification buildNotification(Notification.Builder builder) {
		return builder.build();
	}

	private PendingIntent getHomeIntent() {
		Intent intent = new Intent("LanguagePushReceiver.OPEN_NOTIFICATION");
		// Restricting the intent to this package keeps the tap broadcast inside the app.
		intent.setPackage(context.getPackageName());
		// Request code 0 and flags 0 give every call a PendingIntent matching the same intent, so
		// the system can hand back an existing one.
		return PendingIntent.getBroadcast(context, 0, intent, 0);
	}

}
