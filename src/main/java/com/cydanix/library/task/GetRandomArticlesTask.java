/*
 * Returns a list of random wiki articles with 100-pixel thumbnails, served from a cache file in
 * internal storage for up to seven days. When the cache time is older than that, it requests up to
 * 250 articles. A successful reply is written to the cache file, and the time is then stored in
 * shared preferences. Network or parse failures are logged and return an empty list without
 * touching the cache.
 */
package com.cydanix.library.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.cydanix.api.GsonSingleton;
import com.cydanix.api.exception.ParseResponseException;
import com.cydanix.api.model.RandomItem;
import com.cydanix.api.request.RandomListRequest;
import com.cydanix.api.response.RandomListResponse;
import com.cydanix.commons.utils.FileUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class GetRandomArticlesTask implements Callable<List<RandomItem>> {
	private static final String TAG = GetRandomArticlesTask.class.getSimpleName();
	/**
	 * Public preference key for the time the cache file was last written, in epoch milliseconds.
	 */
	public static final String KEY_CACHE_TIME = "random_articles_cache_time";
	private static final long MAX_AGE_MILLISECONDS = TimeUnit.DAYS.toMillis(7);
	private static final int ARTICLE_LIMIT = 250;
	private static final int THUMBNAIL_SIZE = 100;

	private final Context context;
	private final String wikiDomain;
	private final SharedPreferences settings;

	public GetRandomArticlesTask(Context context, String wikiDomain) {
		this.context = context;
		this.wikiDomain = wikiDomain;
		this.settings = PreferenceManager.getDefaultSharedPreferences(context);
	}

	@Override
	public List<RandomItem> call() throws IOException {
		if (isCacheFresh()) {
			return getCachedItems();
		} else {
			return getNetworkItems();
		}
	}

	private List<RandomItem> getCachedItems() throws IOException {
		String cacheJson = FileUtils.loadInternalFile(context, "RandomArticleCache.json");
		Type listOfRandoms = new CachedArticlesTypeToken(this).getType();
		return GsonSingleton.get().<List<RandomItem>>fromJson(cacheJson, listOfRandoms);
	}

	private List<RandomItem> getNetworkItems() {
		List<RandomItem> randomItems;
		RandomListRequest request = (RandomListRequest) new RandomListRequest(wikiDomain)
				.abstractEmpty()
				.limit(ARTICLE_LIMIT)
				.articleNamespace()
				.imageSize(THUMBNAIL_SIZE, THUMBNAIL_SIZE);
		try {
			RandomListResponse response = request.call();
			randomItems = response.getItems();
			// An error reply has no items; caching it would show none for a week.
			if (response.isSuccess()) {
				cacheResponse(randomItems);
			}
		} catch (ParseResponseException | IOException e) {
			Log.e(TAG, "Exception during random list request", e);
			// An IOException from writing the cache also lands here, so an already fetched list is
			// replaced by an empty one.
			randomItems = new ArrayList<>();
		}

		return randomItems;
	}

	private void cacheResponse(List<RandomItem> randomItems) throws IOException {
		// Writes use CacheArticlesTypeToken while reads use CachedArticlesTypeToken. Both describe
		// List<RandomItem>, so the file format matches.
		Type listOfRandoms = new CacheArticlesTypeToken(this).getType();
		String json = GsonSingleton.get().toJson(randomItems, listOfRandoms);
		// The timestamp is stored only once the file is written, so a failed write leaves the
		// cache stale.
		FileUtils.saveInternalFile(context, "RandomArticleCache.json", json);
		settings.edit().putLong(KEY_CACHE_TIME, System.currentTimeMillis()).apply();
	}

	private boolean isCacheFresh() {
		// A missing time reads as 0, so the first call always goes to the network. An age of
		// exactly seven days counts as stale.
		long cacheTime = settings.getLong(KEY_CACHE_TIME, 0);
		long age = System.currentTimeMillis() - cacheTime;
		return age < MAX_AGE_MILLISECONDS;
	}
}
