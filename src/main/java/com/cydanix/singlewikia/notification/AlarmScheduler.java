/*
 * Wraps the system AlarmManager, which the constructor fetches once, so callers schedule and
 * cancel alarms by PendingIntent alone.
 */
package com.cydanix.singlewikia.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Sets and cancels one-shot alarms that fire a PendingIntent at a wall-clock time.
 */
public class AlarmScheduler {
	private final AlarmManager alarmManager;

	public AlarmScheduler(Context context) {
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	/**
	 * @param triggerAtMillis wall-clock time in milliseconds since the epoch
	 */
	public void setAlarm(long triggerAtMillis, PendingIntent pendingIntent) {
		// RTC_WAKEUP wakes the device when the time comes. Setting an alarm again with an equal
		// PendingIntent replaces the earlier alarm, and cancel finds an alarm by the same match.
		alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
	}

	public void cancel(PendingIntent pendingIntent) {
		alarmManager.cancel(pendingIntent);
	}
}
