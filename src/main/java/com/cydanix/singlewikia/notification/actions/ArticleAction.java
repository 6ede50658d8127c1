/*
 * Turns an action of the form "urlart/<title>/<domain>" into an intent that opens that article.
 * The title and domain are read from the pattern's groups. The domain gets an HTTP scheme and is
 * looked up in WikiPreferences to find its WikiData.
 */
package com.cydanix.singlewikia.notification.actions;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.cydanix.api.util.UrlUtil;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.utils.StringUtils;
import com.cydanix.library.util.IntentActions;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.util.PatternUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleAction implements NotificationAction {
	/**
	 * Neither segment may contain a slash. Because matches() must cover the whole string, the
	 * reluctant quantifiers still take everything up to the end. For example,
	 * "urlart/Main_Page/somewiki" gives title "Main_Page" and domain "somewiki".
	 */
	private static final Pattern ARTICLE_ACTION = Pattern.compile("urlart/([^/]+?)/([^/]+?)");
	private static final int GROUP_ARTICLE_TITLE = 1;
	private static final int GROUP_WIKI_DOMAIN = 2;
	/**
	 * ArticleActionHelper uses this prefix to build actions this class recognizes.
	 */
	public static final String ARTICLE_ACTION_SCHEME = "urlart";

	private WikiPreferences wikiPreferences;

	public ArticleAction() {
	}

	@VisibleForTesting
	protected ArticleAction(WikiPreferences wikiPreferences) {
		this.wikiPreferences = wikiPreferences;
	}

	@Override
	public boolean isAction(@NonNull String action) {
		return ARTICLE_ACTION.matcher(action).matches();
	}

	@Override
	public Intent getActionIntent(@NonNull Context context, @NonNull String action) {
		Matcher articleActionMatcher = PatternUtil.checkMatcher(ARTICLE_ACTION.matcher(action));
		String articleTitlePart = articleActionMatcher.group(GROUP_ARTICLE_TITLE);
		String wikiDomainPart = UrlUtil.addHttpScheme(articleActionMatcher.group(GROUP_WIKI_DOMAIN));
		// Created on first use when the no-argument constructor was used; the test constructor
		// injects it instead.
		if (wikiPreferences == null) {
			wikiPreferences = new WikiPreferences(context);
		}
		WikiData wikiData = wikiPreferences.getWikiDataForDomain(wikiDomainPart);
		// The raw title and the title with underscores replaced are both handed to the article
		// intent.
		return IntentActions.getArticleIntent(context, wikiData, articleTitlePart,
				StringUtils.replaceUnderscores(articleTitlePart)).setPackage(context.getPackageName())
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	}

	@Override
	public String getAnalyticsAction() {
		return "article";
	}
}
