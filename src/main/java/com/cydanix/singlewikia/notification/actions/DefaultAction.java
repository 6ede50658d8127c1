package com.cydanix.singlewikia.notification.actions;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.cydanix.singlewikia.ui.HomeWikiActivity;

/**
 * Performs default action when others are not applicable.
 * NOTE: It always returns as matching.
 *
 * It means optimal order needs to be decided when used with others.
 */
public class DefaultAction implements NotificationAction {
	@Override
	public boolean isAction(@NonNull String action) {
		return true;
	}

	@Override
	public Intent getActionIntent(@NonNull Context context, @NonNull String action) {
		// NEW_TASK allows starting from a non-activity context such as a receiver. CLEAR_TOP with
		// SINGLE_TOP reuses an existing home screen instead of stacking another.
		return new Intent(context, HomeWikiActivity.class)
				.setPackage(context.getPackageName())
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Override
	public String getAnalyticsAction() {
		// Label reported to analytics for the fallback.
		return "home";
	}
}
