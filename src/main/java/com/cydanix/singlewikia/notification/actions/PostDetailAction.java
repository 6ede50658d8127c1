/*
 * Opens one discussion thread from an action "dis/<siteId>/post/<threadId>". It falls back to the
 * home-screen intent when the discussions module is disabled or no forum exists for the site.
 */
package com.cydanix.singlewikia.notification.actions;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.cydanix.api.model.config.WikiConfigurationResponse;
import com.cydanix.discussions.utils.IntentUtils;
import com.cydanix.singlewikia.config.WikiConfig;
import com.cydanix.singlewikia.module.ConfigHelper;
import com.cydanix.singlewikia.module.DiscussionsModule;
import com.cydanix.singlewikia.module.ModuleType;
import com.cydanix.singlewikia.util.PatternUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PostDetailAction extends DiscussionAction {
	/**
	 * Matching is case-sensitive. Only digits are allowed for the site id, while anything follows
	 * "post/". Since matches() covers the whole string, the reluctant group takes the rest, and
	 * "dis/42/post/" matches with an empty thread id.
	 */
	private static final Pattern POST_PATTERN = Pattern.compile("dis/([0-9]+)/post/(.*?)");
	private static final int GROUP_SITE_ID = 1;
	private static final int GROUP_THREAD_ID = 2;
	private ConfigHelper configHelper;

	public PostDetailAction(List<WikiConfig> wikiConfigs, ConfigHelper configHelper) {
		super(wikiConfigs);
		this.configHelper = configHelper;
	}

	@Override
	public boolean isAction(@NonNull String action) {
		return POST_PATTERN.matcher(action).matches();
	}

	@Override
	public Intent getActionIntent(@NonNull Context context, @NonNull String action) {
		// The match is read before the module check, even though only the enabled branch uses its
		// groups.
		Matcher matcher = PatternUtil.checkMatcher(POST_PATTERN.matcher(action));
		Intent intent;

		if (!configHelper.isModuleEnabled(ModuleType.DISCUSSIONS)) {
			intent = getErrorIntent(context);
		} else {
			String siteId = matcher.group(GROUP_SITE_ID);
			String threadId = matcher.group(GROUP_THREAD_ID);
			// The module registered for DISCUSSIONS is cast to DiscussionsModule to look up the
			// forum for this site.
			DiscussionsModule module = (DiscussionsModule) configHelper.getModule(ModuleType.DISCUSSIONS);
			WikiConfigurationResponse.ForumPayload forumPayload = module.getForumPayloadForSiteId(siteId);

			if (!isForumAvailable(forumPayload)) {
				intent = getErrorIntent(context);
			} else {
				// The forum's domain and the parsed site and thread ids build the thread intent.
				// REORDER_TO_FRONT brings an existing instance forward rather than clearing the
				// stack above it.
				intent = IntentUtils.getIndividualThreadIntent(context, forumPayload.getDomain(), siteId, threadId)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
						.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			}
		}

		return intent;
	}

	@Override
	public String getAnalyticsAction() {
		return "post";
	}
}
