/*
 * Connects an INFOnline IOLSession to Trackable. The constructor rejects a null id and starts the
 * session, and activity start and stop map to the session's start and stop. Each resume logs a
 * ViewAppeared event named after the activity's simple class name. The other callbacks do nothing.
 * Among the trackers here, this is the only one whose canBeLimited returns true.
 */
package com.cydanix.library.tracker;

import android.app.Activity;
import android.content.Context;

import com.cydanix.api.util.Preconditions;
import com.cydanix.tracker.Trackable;

import de.infonline.lib.IOLEventType;
import de.infonline.lib.IOLSession;

import java.util.Map;

import javax.annotation.Nonnull;

public class INFOnlineTracker implements Trackable {

	public INFOnlineTracker(final Context context, @Nonnull String iolId) {
		// Fails on a null id before the session is initialized.
		Preconditions.checkNotNull(iolId);
		IOLSession.initIOLSession(context, iolId, false);
	}

	@Override
	public void onStart(Activity activity) {
		IOLSession.onActivityStart();
	}

	@Override
	public void onStop(Activity activity) {
		IOLSession.onActivityStop();
	}

	@Override
	public void onResume(Activity activity) {
		// The simple class name is used, so activities with the same name in different packages
		// log the same view.
		IOLSession.logEvent(IOLEventType.ViewAppeared, activity.getClass().getSimpleName(), IOLEventType.ViewAppeared.getState());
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
		return true;
	}
}
