/*
 * Connects the comScore SDK to Trackable. It forwards only foreground changes: resume reports
 * entering the foreground and pause reports leaving it. The constructor hands the SDK the
 * application context once. The start, stop, event, register and id callbacks do nothing, and
 * canBeLimited returns false.
 */
package com.cydanix.library.tracker;

import android.app.Activity;
import android.content.Context;

import com.comscore.analytics.comScore;
import com.cydanix.tracker.Trackable;

import java.util.Map;

public class ComScoreTracker implements Trackable {

	public ComScoreTracker(final Context context) {
		// The application context is passed so that the SDK does not keep a shorter-lived activity
		// context.
		comScore.setAppContext(context.getApplicationContext());
	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {
		comScore.onEnterForeground();
	}

	@Override
	public void onPause(Activity activity) {
		comScore.onExitForeground();
	}

	@Override
	public void onEvent(String eventname, Map<String, String> event) {
	}

	@Override
	public void registerTracker() {

	}

	@Override
	public void unregisterTracker() {

	}

	@Override
	public void setUserId(String userId) {

	}

	@Override
	public void setBeaconId(String beaconIdFromApi) {

	}

	@Override
	public boolean canBeLimited() {
		return false;
	}
}
