/*
 * Chooses the handler for a notification action string. It tries a fixed, ordered list and falls
 * back to DefaultAction when none matches.
 */
package com.cydanix.singlewikia.notification.actions;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cydanix.singlewikia.config.WikiConfig;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.module.ConfigHelper;

import java.util.Arrays;
import java.util.List;

public class NotificationActionFactory {
	private List<NotificationAction> actions;

	public NotificationActionFactory(Context context) {
		WikiPreferences wikiPreferences = new WikiPreferences(context);
		// Read once here; an empty list fails the state check in both discussion actions'
		// constructors.
		List<WikiConfig> wikiConfigs = wikiPreferences.getWikiConfigs();

		// One ConfigHelper is shared by both discussion actions.
		final ConfigHelper configHelper = new ConfigHelper(context, true);

		actions = Arrays.asList(
				new VideoAction(),
				new WebAction(),
				new ArticleAction(),
				new ThreadListAction(wikiConfigs, configHelper),
				new PostDetailAction(wikiConfigs, configHelper)
		);
	}

	/**
	 * The first action whose isAction returns true wins, so list order decides overlaps.
	 * "vid/youtube/x" goes to VideoAction and "dis/7/tab/latest" to ThreadListAction. An unmatched
	 * string gets a new DefaultAction.
	 */
	public NotificationAction createAction(@NonNull String action) {
		for (NotificationAction notificationAction : actions) {
			if (notificationAction.isAction(action)) {
				return notificationAction;
			}
		}
		return new DefaultAction();
	}
}
