/*
 * Schedules local-notification alarms for 17:00 on a day a set number of days ahead. It stores
 * state through NotificationPreferences: the time the first alarm was set and a launch counter.
 * The first alarm (id 1) is set once. A launch counter that overflows schedules five more alarms
 * (ids 2 to 6). Every alarm is set by cancelling a matching PendingIntent from
 * PendingIntentFactory and then registering the new time with AlarmScheduler.
 */
package com.cydanix.singlewikia.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.support.annotation.VisibleForTesting;

import java.util.Calendar;

public class NotificationScheduler {
	private static final long ONE_HOUR_MS = 60 * 60 * 1000;
	private static final int NOTIFICATION_HOUR = 17;
	private static final int NOTIFICATION_MINUTE = 0;
	private static final int FOUR_WEEKS = 4 * 7;
	private static final int TWO_WEEKS = 2 * 7;
	private static final int WEEK = 7;
	private static final int MAX_NUMBER_OF_NOTIFICATIONS = 5;
	private static final int LAUNCH_LIMIT = 4;
	private static final int NOTIFICATION_FIRST_ID = 1;
	private final PendingIntentFactory pendingIntentFactory;
	private final AlarmScheduler alarmScheduler;
	private final NotificationPreferences notificationPreferences;

	public NotificationScheduler(Context context) {
		alarmScheduler = new AlarmScheduler(context);
		notificationPreferences = new NotificationPreferences(context);
		pendingIntentFactory = new PendingIntentFactory(context);
	}

	@VisibleForTesting
	public NotificationScheduler(AlarmScheduler alarmScheduler, NotificationPreferences notificationPreferences,
			PendingIntentFactory pendingIntentFactory) {
		this.alarmScheduler = alarmScheduler;
		this.notificationPreferences = notificationPreferences;
		this.pendingIntentFactory = pendingIntentFactory;
	}

	/**
	 * A stored time of 0 means no first alarm yet: id 1 is set 14 days ahead and the current time
	 * is saved. A later call made more than one hour after that saved time cancels the id 1 alarm.
	 * A call within the hour does nothing.
	 */
	public void setFirstLocalNotification() {
		long firstNotificationSettingTime = notificationPreferences.getFirstNotificationSettingTime();
		if (firstNotificationSettingTime == 0L) {
			setLocalNotificationAlarm(NOTIFICATION_FIRST_ID, TWO_WEEKS);
			notificationPreferences.setFirstNotificationSettingTime(System.currentTimeMillis());
		} else if (System.currentTimeMillis() - firstNotificationSettingTime > ONE_HOUR_MS) {
			// The flag is false, as when the alarm was set, so this PendingIntent matches the one
			// to cancel.
			PendingIntent pi = pendingIntentFactory.createLocalNotificationPendingIntent(NOTIFICATION_FIRST_ID, false);
			alarmScheduler.cancel(pi);
		}
	}

	public void setSecondLocalNotification() {
		int launchCount = notificationPreferences.getLaunchCount();
		int newLaunchCount = launchCount + 1;
		// A stored -1 and a count past LAUNCH_LIMIT both reset the counter to 1 and reschedule.
		// For example, stored 4 gives 5 > 4, so it resets and schedules. Stored 2 simply saves 3.
		if (launchCount == -1 || newLaunchCount > LAUNCH_LIMIT) {
			notificationPreferences.setLaunchCount(1);
			setFourWeeksNotification();
		} else {
			notificationPreferences.setLaunchCount(newLaunchCount);
		}
	}

	private void setFourWeeksNotification() {
		for (int i = 1; i <= MAX_NUMBER_OF_NOTIFICATIONS; i++) {
			// i runs 1 to 5: id 2 at 28 days up to id 6 at 140 days. Each uses the set-up
			// broadcast rather than the display one.
			setLocalNotificationAlarm(i + NOTIFICATION_FIRST_ID, i * FOUR_WEEKS, true);
		}
	}

	private Calendar getNotificationCalendar(int afterDays) {
		Calendar calendar = Calendar.getInstance();
		// Days are added to the current date and time before the hour and minute are fixed.
		// Seconds and milliseconds keep their current values.
		calendar.add(Calendar.DATE, afterDays);

		calendar.set(Calendar.HOUR_OF_DAY, NOTIFICATION_HOUR);
		calendar.set(Calendar.MINUTE, NOTIFICATION_MINUTE);

		return calendar;
	}

	private void setLocalNotificationAlarm(int notificationId, int afterDaysFromNow) {
		setLocalNotificationAlarm(notificationId, afterDaysFromNow, false);
	}

	private void setLocalNotificationAlarm(int notificationId, int afterDaysFromNow, boolean shouldAlarmResetLaunchCount) {
		Calendar calendar = getNotificationCalendar(afterDaysFromNow);

		PendingIntent pi = pendingIntentFactory
			.createLocalNotificationPendingIntent(notificationId, shouldAlarmResetLaunchCount);
		// Clears any alarm registered with a matching PendingIntent before the new time is set.
		alarmScheduler.cancel(pi);
		alarmScheduler.setAlarm(calendar.getTimeInMillis(), pi);
	}
}
