/*
 * Persists the local-notification bookkeeping in its own private preferences file. Each getter
 * returns a fixed default when nothing was written yet, 0 for the time and -1 for the count, so
 * callers can recognise a first run.
 */
package com.cydanix.singlewikia.notification;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the state of the local notifications: when the first one was set, and the launch count
 * that the four-weeks notifications are rescheduled by.
 */
public class NotificationPreferences {
	private static final String PREFERENCES_NAME = "local_notifications";
	private static final String KEY_FIRST_NOTIFICATION_SETTING_TIME = "first_notification_setting_time";
	private static final String KEY_LAUNCH_COUNT = "launch_count";
	/**
	 * Read when no count was stored yet; NotificationScheduler treats it as a first launch.
	 */
	private static final int NO_LAUNCH_COUNT = -1;

	private final SharedPreferences preferences;

	public NotificationPreferences(Context context) {
		preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * @return 0 when the first notification was never set
	 */
	public long getFirstNotificationSettingTime() {
		return preferences.getLong(KEY_FIRST_NOTIFICATION_SETTING_TIME, 0L);
	}

	public void setFirstNotificationSettingTime(long time) {
		// apply updates the in-memory value at once and writes to disk in the background, so a
		// later read in the same process already sees the new value.
		preferences.edit().putLong(KEY_FIRST_NOTIFICATION_SETTING_TIME, time).apply();
	}

	public int getLaunchCount() {
		return preferences.getInt(KEY_LAUNCH_COUNT, NO_LAUNCH_COUNT);
	}

	public void setLaunchCount(int launchCount) {
		preferences.edit().putInt(KEY_LAUNCH_COUNT, launchCount).apply();
	}
}
