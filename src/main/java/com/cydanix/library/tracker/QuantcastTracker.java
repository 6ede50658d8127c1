/*
 * Connects Quantcast measurement to Trackable. The constructor reads the API key and an optional
 * audience label from string resources. Activity start and stop are passed to QuantcastClient
 * together with the key and labels. Every other callback does nothing, and canBeLimited returns
 * false.
 */
package com.cydanix.library.tracker;

import android.app.Activity;
import android.content.Context;

import com.quantcast.measurement.service.QuantcastClient;
import com.cydanix.library.R;
import com.cydanix.tracker.Trackable;

import java.util.Map;

public class QuantcastTracker implements Trackable {

	private final String mApiKey;
	private final String[] mAudienceLabels;

	public QuantcastTracker(Context context) {
		mApiKey = context.getString(R.string.quantcast_api_key);
		// An empty key resource stops construction, so a tracker never exists without a key.
		if (mApiKey.isEmpty()) {
			throw new IllegalArgumentException("Quantcast Api key may not be empty!");
		}
		final String audienceLabels = context.getString(R.string.quantcast_audience_label);
		// An empty label resource gives null rather than an array holding "", so no empty label is
		// sent. Otherwise the single resource string is the only label.
		if (audienceLabels.isEmpty()) {
			mAudienceLabels = null;
		} else {
			mAudienceLabels = new String[]{audienceLabels};
		}

	}

	@Override
	public void onStart(Activity activity) {
		// Null is passed for the third argument on every start.
		QuantcastClient.activityStart(activity, mApiKey, null, mAudienceLabels);
	}

	@Override
	public void onStop(Activity activity) {
		QuantcastClient.activityStop();
	}

	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onPause(Activity activity) {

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
