/*
 * Opens a discussion thread list from an action "dis/<siteId>/tab/<tab>", sorted according to the
 * tab. The discussions module must be enabled and a forum payload must exist for the site id.
 * Otherwise the home-screen intent from the base class is returned.
 */
package com.cydanix.singlewikia.notification.actions;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.cydanix.api.model.config.WikiConfigurationResponse;
import com.cydanix.api.request.discussion.ThreadListRequest;
import com.cydanix.commons.model.WikiData;
import com.cydanix.singlewikia.config.WikiConfig;
import com.cydanix.singlewikia.module.ConfigHelper;
import com.cydanix.singlewikia.module.DiscussionsModule;
import com.cydanix.singlewikia.module.ModuleType;
import com.cydanix.singlewikia.util.IntentHelper;
import com.cydanix.singlewikia.util.PatternUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ThreadListAction extends DiscussionAction {
	/**
	 * Case-insensitive, so "DIS/7/TAB/Trending" also matches. Only "trending" and "latest" are
	 * accepted tabs.
	 */
	private static final Pattern TAB_PATTERN = Pattern.compile("dis/([0-9]+)/tab/(trending|latest)", Pattern.CASE_INSENSITIVE);
	private static final int GROUP_SITE_ID = 1;
	private static final int GROUP_TAB = 2;
	private ConfigHelper configHelper;

	public ThreadListAction(List<WikiConfig> wikiConfigs, ConfigHelper configHelper) {
		super(wikiConfigs);
		this.configHelper = configHelper;
	}

	@Override
	public boolean isAction(@NonNull String action) {
		return TAB_PATTERN.matcher(action).matches();
	}

	@Override
	public Intent getActionIntent(@NonNull Context context, @NonNull String action) {
		Matcher matcher = PatternUtil.checkMatcher(TAB_PATTERN.matcher(action));
		Intent intent;

		if (!configHelper.isModuleEnabled(ModuleType.DISCUSSIONS)) {
			intent = getErrorIntent(context);
		} else {
			// The tab is mapped to a sort type before the site's forum is looked up.
			ThreadListRequest.SortType sortType = getSortType(matcher.group(GROUP_TAB));
			String siteId = matcher.group(GROUP_SITE_ID);
			DiscussionsModule module = (DiscussionsModule) configHelper.getModule(ModuleType.DISCUSSIONS);
			WikiConfigurationResponse.ForumPayload forumPayload = module.getForumPayloadForSiteId(siteId);

			if (!isForumAvailable(forumPayload)) {
				intent = getErrorIntent(context);
			} else {
				// Supplies the language code. A site id with no matching wiki uses the first
				// wiki's data.
				WikiData data = getWikiDataForSiteId(siteId);

				// The payload's own site id is passed, not the parsed string. The three flags are
				// combined in one call, with the same effect as ThreadListAction's sibling chained
				// calls.
				intent = IntentHelper.getThreadListsIntent(context,
						data.getLanguageCode(),
						forumPayload.getDomain(),
						forumPayload.getSiteId(),
						sortType)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_SINGLE_TOP
								| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			}
		}

		return intent;
	}

	@Override
	public String getAnalyticsAction() {
		return "discussion";
	}

	/**
	 * Returns TRENDING only when the tab equals, ignoring case, the value of SortType.TRENDING.
	 * Any other tab becomes CREATION_DATE.
	 */
	private ThreadListRequest.SortType getSortType(String tab) {
		return ThreadListRequest.SortType.TRENDING.getValue().equalsIgnoreCase(tab)
				? ThreadListRequest.SortType.TRENDING
				: ThreadListRequest.SortType.CREATION_DATE;
	}
}
