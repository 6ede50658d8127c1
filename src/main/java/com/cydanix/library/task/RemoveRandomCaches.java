/*
 * Resets the random-article cache on a background thread. It writes a cache time of zero to the
 * default shared preferences, then overwrites the cache file and the history file with an empty
 * JSON array. Callers can only use removeCacheInBackground, because the constructor is private. If
 * the cache write throws an IOException, call stops before the history is cleared.
 */
package com.cydanix.library.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import bolts.Task;

import com.cydanix.commons.utils.FileUtils;
import com.cydanix.library.BaseApplication;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONArray;

public class RemoveRandomCaches implements Callable<Void> {

	/**
	 * Stored as the cache time. Zero is earlier than any current epoch-millisecond time.
	 */
	private static final long EXPIRED = 0L;

	private final Context context;

	private RemoveRandomCaches(final Context context) {
		this.context = context;
	}

	public static void removeCacheInBackground(final Context context) {
		Task.call(new RemoveRandomCaches(context), Task.BACKGROUND_EXECUTOR);
	}

	@Override
	public Void call() throws IOException {
		setCacheExpired();
		eraseCache();
		eraseHistory();
		return null;
	}

	private void setCacheExpired() {
		// Preferences are read through the application instance, not the stored context.
		final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
		sharedPreferences.edit().putLong("random_articles_cache_time", EXPIRED).apply();
	}

	private void eraseHistory() throws IOException {
		// An empty JSON array, "[]", replaces the file contents, so a later read finds no entries
		// instead of a missing file.
		FileUtils.saveInternalFile(context, "RandomHistory.json", new JSONArray().toString());
	}

	private void eraseCache() throws IOException {
		FileUtils.saveInternalFile(context, "RandomArticleCache.json", new JSONArray().toString());
	}

}
