/*
 * Compares the wiki's configured languages with a set remembered in private preferences, and
 * schedules a delayed notification when the user's language is newly present. Callers must run
 * isUserLanguageAdded, and setNotificationForLanguage if it returns true, before
 * refreshCurrentData. Refreshing saves the current set, so after it the language would no longer
 * look new.
 */
package com.cydanix.singlewikia.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;

import com.cydanix.singlewikia.config.WikiPreferences;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells the user when the wiki has become available in their language: the languages of the
 * configuration are remembered on each start, and a language that was missing last time and is
 * present now counts as added.
 */
public class LanguageNotificationScheduler {
	private static final String PREFERENCES_NAME = "language_notification";
	private static final String KEY_LANGUAGES = "languages";
	/**
	 * Apart from the local notification ids (1 to 6), so it replaces none of them.
	 */
	private static final int NOTIFICATION_ID = 100;
	/**
	 * One hour: 60 * 60 * 1000 = 3,600,000 ms after the call.
	 */
	private static final long NOTIFICATION_DELAY_MS = 60 * 60 * 1000;

	private final Context context;
	private final SharedPreferences preferences;

	public LanguageNotificationScheduler(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * False on the first start, when no languages were remembered yet, so a new install is never
	 * told about a language it already has.
	 */
	public boolean isUserLanguageAdded(String languageCode) {
		// The null default tells a set that was never saved from a saved empty one; a saved empty
		// set still counts as remembered.
		Set<String> savedLanguages = preferences.getStringSet(KEY_LANGUAGES, null);
		return savedLanguages != null
				&& !savedLanguages.contains(languageCode)
				&& getCurrentLanguages().contains(languageCode);
	}

	/**
	 * Schedules the notification naming the language, shown through LanguageNotificationReceiver.
	 */
	public void setNotificationForLanguage(String languageCode) {
		// The name is given in the device's default locale, so the code "de" reads "German" on an
		// English device.
		String languageName = new Locale(languageCode).getDisplayLanguage();
		Notification notification = new NotificationProvider(context).getLanguageNotification(languageName);
		PendingIntent pendingIntent = new PendingIntentFactory(context)
				.createLanguageBroadcastPendingIntent(NOTIFICATION_ID, notification);
		new AlarmScheduler(context).setAlarm(System.currentTimeMillis() + NOTIFICATION_DELAY_MS, pendingIntent);
	}

	/**
	 * Remembers the languages of the current configuration for the next check.
	 */
	public void refreshCurrentData() {
		// A fresh copy is stored, because a set handed to putStringSet should not be changed
		// afterwards.
		preferences.edit().putStringSet(KEY_LANGUAGES, new HashSet<>(getCurrentLanguages())).apply();
	}

	private Set<String> getCurrentLanguages() {
		return new WikiPreferences(context).getLanguages();
	}
}
