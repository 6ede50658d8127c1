/*
 * Extracts the article title from a wikia.com article URL, returning other input unchanged.
 */
package com.cydanix.commons.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WikiaUrlHelper {

    private static final Pattern ARTICLE_WIKIA_PATTERN = Pattern
        .compile("(http(s)?://)?(www.)?([a-z\\.]+.wikia.com/wiki/)([^?/]*)(.*)?");

    private static final int ARTICLE_TITLE_GROUP = 5;

    private WikiaUrlHelper() {
        // hiding constructor
    }

    public static String getWikiaPageTitle(String url) {
        Matcher urlMatcher = ARTICLE_WIKIA_PATTERN.matcher(url);

        if (urlMatcher.matches()) {
            return urlMatcher.group(ARTICLE_TITLE_GROUP);
        } else {
            return url;
        }
    }
}
