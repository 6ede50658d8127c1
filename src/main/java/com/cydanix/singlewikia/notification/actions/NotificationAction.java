/*
 * Contract for one kind of notification action: recognizing an action string, building its intent,
 * and naming it for analytics.
 */
package com.cydanix.singlewikia.notification.actions;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

public interface NotificationAction {
	boolean isAction(@NonNull String action);
	Intent getActionIntent(@NonNull Context context, @NonNull String action);
	String getAnalyticsAction();
}
