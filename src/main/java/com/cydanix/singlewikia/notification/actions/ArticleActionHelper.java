/*
 * Static helpers that read remote article actions "art/<id>/<title>" and turn a title plus Wiki
 * into the local "urlart/<title>/<domain>" form handled by ArticleAction.
 */
package com.cydanix.singlewikia.notification.actions;

import com.cydanix.api.model.Wiki;
import com.cydanix.api.util.UrlUtil;
import com.cydanix.singlewikia.util.PatternUtil;

import java.util.regex.Pattern;

public class ArticleActionHelper {
	/**
	 * Matching ignores case, and the id part needs a digit plus at least one more character. So
	 * "art/5/Page" fails while "art/12/Page" matches. The first group is greedy: "art/123/Foo/Bar"
	 * yields id "123/Foo" and title "Bar".
	 */
	private static final Pattern REMOTE_ARTICLE_ACTION = Pattern.compile("art/(\\d.+)/(.+)", Pattern.CASE_INSENSITIVE);
	private static final int GROUP_ID = 1;
	private static final int GROUP_ARTICLE = 2;

	private ArticleActionHelper() {
	}

	public static boolean isRemoteArticleAction(String action) {
		return REMOTE_ARTICLE_ACTION.matcher(action).matches();
	}

	public static String getWikiId(String action) {
		// Each getter matches the action again from the start instead of sharing a matcher.
		return PatternUtil.checkMatcher(REMOTE_ARTICLE_ACTION.matcher(action)).group(GROUP_ID);
	}

	public static String getArticleTitle(String action) {
		return PatternUtil.checkMatcher(REMOTE_ARTICLE_ACTION.matcher(action)).group(GROUP_ARTICLE);
	}

	public static String getLocalArticleAction(String articleTitle, Wiki wiki) {
		// The trailing slash is removed before the scheme is stripped, leaving the domain part
		// without slashes. The title must also be slash-free for ArticleAction's pattern to match
		// the result.
		String wikiUrl = UrlUtil.removeScheme(UrlUtil.removeTrailingSlash(wiki.getUrl()));
		return ArticleAction.ARTICLE_ACTION_SCHEME + "/" + articleTitle + "/" + wikiUrl;
	}
}
