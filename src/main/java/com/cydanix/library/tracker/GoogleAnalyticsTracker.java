/*
 * Reports screens and events to Google Analytics through one Tracker, which each subclass
 * configures by supplying a config resource and an event category. Activity start and stop go to
 * the shared GoogleAnalytics instance, and start also sends a screen view named after the
 * activity's full class name. Events become event hits in the subclass's category. User and beacon
 * ids are set on the tracker for hits sent after them, and register and unregister switch
 * automatic activity tracking.
 */
package com.cydanix.library.tracker;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cydanix.tracker.Trackable;

import java.util.Map;
import java.util.Set;

public abstract class GoogleAnalyticsTracker implements Trackable {

	public static final String BEACON_ID_KEY = "beacon_id";
	/**
	 * The Analytics user-id parameter key, so the id set through it is attached to later hits.
	 */
	public static final String USER_ID_KEY = "&uid";

	private Tracker mTracker;

	public abstract int getConfigResId();

	public abstract String getEventCategoryName();

	/**
	 * getConfigResId is called here, before the subclass's field initializers and constructor body
	 * run. An implementation must therefore not depend on subclass instance fields.
	 */
	public GoogleAnalyticsTracker(final Context context) {
		final GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
		mTracker = analytics.newTracker(getConfigResId());
	}

	@Override
	public void onStart(final Activity activity) {
		final GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
		analytics.reportActivityStart(activity);
		// The screen name is set before the screen view is sent so the hit carries it, and it
		// stays on the tracker for later hits.
		mTracker.setScreenName(activity.getClass().getName());
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	public void onStop(final Activity activity) {
		final GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
		analytics.reportActivityStop(activity);
	}

	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onPause(Activity activity) {

	}

	/**
	 * Each map entry becomes a separate hit. For example, "ArticleViewed" with {domain=a, title=b}
	 * sends action "ArticleViewed-domain" with label "a", then "ArticleViewed-title" with label
	 * "b". An empty map sends one hit whose action is the bare name, and a null map throws
	 * NullPointerException at isEmpty.
	 */
	@Override
	public void onEvent(final String eventname, final Map<String, String> event) {
		if (event.isEmpty()) {
			mTracker.send(getSingleEvent(eventname));
		} else {
			Set<String> keys = event.keySet();
			for (String key : keys) {
				Map<String, String> mappedEvent = getEvent(eventname, key, event.get(key));
				mTracker.send(mappedEvent);
			}
		}
	}

	private Map<String, String> getEvent(final String eventname, final String key, final String event) {
		String action = eventname + "-" + key;
		return new HitBuilders.EventBuilder()
				.setCategory(getEventCategoryName())
				.setAction(action)
				.setLabel(event)
				.build();
	}

	private Map<String, String> getSingleEvent(final String eventname) {
		return new HitBuilders.EventBuilder()
				.setCategory(getEventCategoryName())
				.setAction(eventname)
				.build();
	}

	@Override
	public void unregisterTracker() {
		mTracker.enableAutoActivityTracking(false);
	}

	@Override
	public void registerTracker() {
		mTracker.enableAutoActivityTracking(true);
	}

	@Override
	public void setUserId(String userId) {
		mTracker.set(USER_ID_KEY, userId);
	}

	@Override
	public void setBeaconId(String beaconIdFromApi) {
		mTracker.set(BEACON_ID_KEY, beaconIdFromApi);
	}

	@Override
	public boolean canBeLimited() {
		return false;
	}


}
