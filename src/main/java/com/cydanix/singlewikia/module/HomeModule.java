/*
 * Describes the home entry, which ModuleParser always adds. It supplies the icon and title, opens
 * HomeWikiActivity, and reports "HomeOpened" with the caller's context for tracking.
 */
package com.cydanix.singlewikia.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.ui.HomeWikiActivity;

import java.util.Collections;
import java.util.Map;

public class HomeModule extends ConfigModule {
	@Override
	public ModuleType getType() {
		return ModuleType.HOME;
	}

	@Override
	public Drawable getIconDrawable(Context context) {
		return ContextCompat.getDrawable(context, R.drawable.ic_nav_home);
	}

	@Override
	public String getDisplayTitle(Context context) {
		return context.getString(R.string.home);
	}

	@Override
	public void performAction(FragmentActivity activity) {
		Intent intent = new Intent(activity, HomeWikiActivity.class);
		// CLEAR_TOP with SINGLE_TOP goes back to an existing HomeWikiActivity in the task and
		// finishes the activities above it, instead of pushing a new home screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	@Override
	public boolean isDrawerModule() {
		return false;
	}

	@Override
	public String getTrackingName() {
		return "HomeOpened";
	}

	@Override
	public Map<String, String> getTrackingParams(String context) {
		return Collections.singletonMap("context", context);
	}
}
