/*
 * Background service that refreshes the style and script files kept in internal storage. Each
 * intent checks the stored refresh time, and once a day has passed it asks the server for the
 * resource URL. ResourceUrlHandler compares that URL with the saved one and calls getResources
 * when it is new, and ResourceErrorLogger logs any failure. The URL and the refresh time are
 * written together, and only after both files are saved.
 */
package com.cydanix.library.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import bolts.Task;

import com.cydanix.api.exception.ParseResponseException;
import com.cydanix.api.model.Asset;
import com.cydanix.api.request.AssetRequest;
import com.cydanix.api.request.ResourceRequest;
import com.cydanix.commons.utils.FileUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ResourcesIntentService extends IntentService {
	static final String TAG = ResourcesIntentService.class.getCanonicalName();
	private static final String CSS_FILE = "GameGuides.css";
	private static final String SCRIPT_FILE = "GameGuides.js";
	private static final String RESOURCE_URL_KEY = "resource_url";
	private static final String RESOURCE_REFRESH_TIME = "resource_refresh_time";
	private static final long MIN_REFRESH_TIME = TimeUnit.DAYS.toMillis(1);

	/**
	 * Set in onCreate and read by ResourceUrlHandler, so the refresh chain relies on onCreate
	 * having run.
	 */
	SharedPreferences preferences;

	public ResourcesIntentService() {
		super("ResourcesIntentService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		long lastRefreshDate = preferences.getLong(RESOURCE_REFRESH_TIME, 0);

		// A missing time reads as 0, so the first intent always refreshes. The time is stored only
		// when a new URL is saved, so an unchanged URL leaves this check true on later intents.
		if (System.currentTimeMillis() - lastRefreshDate > MIN_REFRESH_TIME) {
			refreshResources();
		}
	}

	private void refreshResources() {
		Task.call(new ResourceRequest().callable(), Task.BACKGROUND_EXECUTOR)
				.onSuccess(new ResourceUrlHandler(this))
				.continueWith(new ResourceErrorLogger(this));
	}

	final void getResources(String resourceUrl) {
		try {
			AssetRequest assetRequest = new AssetRequest(resourceUrl);
			Asset resources = assetRequest.call();
			boolean isStyleSaved = FileUtils.saveInternalFile(this, CSS_FILE, resources.getStyle());
			// Only the first script in the asset is saved.
			boolean isScriptSaved = FileUtils.saveInternalFile(this, SCRIPT_FILE, resources.getScripts().get(0));
			if (isStyleSaved && isScriptSaved) {
				savedResourceUrl(resourceUrl);
			}
		} catch (ParseResponseException | IOException e) {
			Log.e(TAG, "Exception while loading resources", e);
		}
	}

	private void savedResourceUrl(String resourceUrl) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		preferences.edit()
				.putString(RESOURCE_URL_KEY, resourceUrl)
				.putLong(RESOURCE_REFRESH_TIME, System.currentTimeMillis())
				.apply();
	}
}
