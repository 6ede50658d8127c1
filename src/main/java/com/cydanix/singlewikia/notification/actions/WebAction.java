/*
 * Opens a web page in the app's web view from an action "web/<url>". The action is recognized only
 * when the text after "web/" is a whole match for Patterns.WEB_URL.
 */
package com.cydanix.singlewikia.notification.actions;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.cydanix.api.Patterns;
import com.cydanix.api.util.UrlUtil;
import com.cydanix.commons.utils.IntentUtils;
import com.cydanix.singlewikia.util.PatternUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebAction implements NotificationAction {
	private static final Pattern ACTION_PATTERN = Pattern.compile("web/(.+)");
	private static final int GROUP_URL = 1;

	@Override
	public boolean isAction(@NonNull String action) {
		// A string passes only when both the prefix pattern and the URL pattern match in full.
		// "web/" with no text fails the first pattern.
		final Matcher matcher = ACTION_PATTERN.matcher(action);
		if (matcher.matches()) {
			final String url = matcher.group(GROUP_URL);
			return Patterns.WEB_URL.matcher(url).matches();
		} else {
			return false;
		}
	}

	@Override
	public Intent getActionIntent(@NonNull Context context, @NonNull String action) {
		final String urlPart = PatternUtil.checkMatcher(ACTION_PATTERN.matcher(action)).group(GROUP_URL);
		// The URL part is matched again here, and group() returns the text of that whole match.
		final Matcher matcher = PatternUtil.checkMatcher(Patterns.WEB_URL.matcher(urlPart));
		// Adds an HTTP scheme to the URL before opening it.
		final String url = UrlUtil.addHttpScheme(matcher.group());

		return IntentUtils.getWebViewIntent(context, url, false);
	}

	@Override
	public String getAnalyticsAction() {
		return "externalsite";
	}
}
