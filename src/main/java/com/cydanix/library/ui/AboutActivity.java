/*
 * Hosts a single AboutFragment under the toolbar base activity, started from an intent that
 * carries the wiki's data in the "wikiData" extra.
 */
package com.cydanix.library.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.ui.BaseToolbarActivity;

public class AboutActivity extends BaseToolbarActivity {

	/**
	 * Both arguments are checked for null here, so a missing context or wiki fails when the intent
	 * is built rather than when the activity starts.
	 */
	public static Intent getAboutActivityIntent(@NonNull Context context, @NonNull WikiData wikiData) {
		Intent intent = new Intent(Preconditions.checkNotNull(context), AboutActivity.class);
		intent.putExtra("wikiData", Preconditions.checkNotNull(wikiData));
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The fragment is added only on first creation, because after a restore the fragment
		// manager re-attaches the existing one and adding again would stack a duplicate.
		if (savedInstanceState == null) {
			addFragment(new AboutFragment(), AboutFragment.TAG);
		}
	}

	@Override
	public String getTrackingName() {
		return AboutActivity.class.getSimpleName();
	}
}
