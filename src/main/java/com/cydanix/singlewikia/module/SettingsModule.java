/*
 * Describes the settings entry, shown as a drawer module. It opens SettingsActivity and reports
 * "SettingsOpened" with the caller's context as its only tracking parameter.
 */
package com.cydanix.singlewikia.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.ui.SettingsActivity;

import java.util.Collections;
import java.util.Map;

public class SettingsModule extends ConfigModule {
	@Override
	public ModuleType getType() {
		return ModuleType.SETTINGS;
	}

	@Override
	public Drawable getIconDrawable(Context context) {
		return ContextCompat.getDrawable(context, R.drawable.ic_nav_settings);
	}

	@Override
	public String getDisplayTitle(Context context) {
		return context.getString(R.string.settings);
	}

	@Override
	public void performAction(FragmentActivity context) {
		Intent intent = new Intent(context, SettingsActivity.class);
		// SINGLE_TOP on its own only avoids a duplicate when SettingsActivity is already on top.
		// Unlike HomeModule, it does not clear activities above an earlier instance.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	@Override
	public boolean isDrawerModule() {
		return true;
	}

	@Override
	public String getTrackingName() {
		return "SettingsOpened";
	}

	@Override
	public Map<String, String> getTrackingParams(String context) {
		return Collections.singletonMap("context", context);
	}
}
