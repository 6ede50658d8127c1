/*
 * Base for actions that open discussions. It holds the wiki configurations and supplies a
 * home-screen fallback intent, a forum-payload null check, and a lookup from site id to WikiData.
 */
package com.cydanix.singlewikia.notification.actions;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.cydanix.api.model.config.WikiConfigurationResponse;
import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.model.WikiData;
import com.cydanix.singlewikia.config.WikiConfig;
import com.cydanix.singlewikia.ui.HomeWikiActivity;

import java.util.List;

public abstract class DiscussionAction implements NotificationAction {
	private final List<WikiConfig> wikiConfigs;

	public DiscussionAction(List<WikiConfig> wikiConfigs) {
		// A non-empty list guarantees getWikiDataForSiteId's fallback to element 0 can always
		// succeed.
		Preconditions.checkState(!wikiConfigs.isEmpty());

		this.wikiConfigs = wikiConfigs;
	}

	protected boolean isForumAvailable(WikiConfigurationResponse.ForumPayload forumPayload) {
		return forumPayload != null;
	}

	protected Intent getErrorIntent(@NonNull Context context) {
		Intent intent = new Intent(context, HomeWikiActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

	/**
	 * Compares siteId with each wiki id in string form, so "42" matches a wiki with id 42. With no
	 * match, the first config's data is returned. siteId must not be null.
	 */
	protected WikiData getWikiDataForSiteId(String siteId) {
		for (WikiConfig wikiConfig : wikiConfigs) {
			WikiData wikiData = wikiConfig.getWikiData();
			if (siteId.equals(String.valueOf(wikiData.getId()))) {
				return wikiData;
			}
		}

		return wikiConfigs.get(0).getWikiData();
	}
}
