/*
 * Static helpers for URL strings: UTF-8 percent-encoding and decoding, building and trimming URLs,
 * pulling out titles, hosts and image filenames, and classifying article, video, user-profile and
 * discussion links on the two accepted .com domains. Each isX check runs matches() over the whole
 * string, while the paired getter runs find() through group(), so a getter can pull an ID out of a
 * longer URL that its check would reject. The discussion patterns share one ID sub-pattern, which
 * fixes the group numbers kept in the constants below.
 */
package com.cydanix.api.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okhttp3.HttpUrl;

public class UrlUtil {
    public static final String HTTPS_SCHEME = "https://";
    public static final String HTTP_SCHEME = "http://";
    public static final String WWW = "www.";

    private static final String DEFAULT_ENCODING = "UTF-8";

    private static final Pattern IMAGE_FILENAME_PATTERN = Pattern.compile("/([A-Za-z0-9_-]+\\.(png|jpg|jpeg|gif))", Pattern.CASE_INSENSITIVE);

    private static final String WIKIA_COM_REGEX = "(http(s)?://)?\\w+.(?:wikia|cydanix).com";
    private static final String WIKIA_COM_DISCUSSIONS_REGEX = "(http(s)?://)?[a-zA-Z0-9.-]+.(?:wikia|cydanix).com";
    /**
     * Optional slug pieces each ending in a hyphen, then the numeric ID; for /d/p/some-title-123
     * the greedy slug backtracks so the digit group gets 123.
     */
    private static final String ID_REGEX = "(([^/])+-)*(\\d+)";

    private static final Pattern ARTICLE_CATEGORY_URL_PATTERN = Pattern.compile(WIKIA_COM_REGEX + "/wiki/.*");
    private static final Pattern VIDEOS_URL_PATTERN = Pattern.compile(WIKIA_COM_REGEX + "/wiki/Special:Videos[/]?");
    private static final String WIKIA_COM_WIKI_REGEX = WIKIA_COM_REGEX + "/wiki/";

    /**
     * The sort suffix is optional, so its group is null for a forum URL with no latest or trending
     * part.
     */
    private static final Pattern DISCUSSION_URL_PATTERN = Pattern.compile(WIKIA_COM_DISCUSSIONS_REGEX + "/d/f/" + ID_REGEX + "/?(latest|trending)?");
    private static final Pattern DISCUSSION_THREAD_URL_PATTERN = Pattern.compile(WIKIA_COM_DISCUSSIONS_REGEX + "/d/p/" + ID_REGEX);
    private static final Pattern DISCUSSION_EDIT_THREAD_URL_PATTERN = Pattern.compile(WIKIA_COM_DISCUSSIONS_REGEX + "/d/p/" + ID_REGEX + "/edit");
    private static final Pattern DISCUSSION_REPLY_TO_THREAD_URL_PATTERN = Pattern.compile(WIKIA_COM_DISCUSSIONS_REGEX + "/d/p/" + ID_REGEX + "/reply");
    private static final Pattern DISCUSSION_EDIT_REPLY_URL_PATTERN = Pattern.compile(WIKIA_COM_DISCUSSIONS_REGEX + "/d/r/" + ID_REGEX + "/edit");
    /**
     * The username group takes everything after User:, including any further slashes or query
     * text.
     */
    private static Pattern USER_PROFILE_URL_PATTERN = Pattern.compile(WIKIA_COM_WIKI_REGEX + "User:(.+)");
    private static Pattern DISCUSSION_USER_URL_PATTERN = Pattern.compile(WIKIA_COM_DISCUSSIONS_REGEX + "/d/u/(\\w+)");

    private static final String WIKI_PATH_SCHEME = "/wiki/";

    /*
    Groups for the matcher for getting discussion information from URL:

    0: Full URL
    1: Scheme
    2: S at the end of HTTP
    3: Slug prefix from ID regex
    4: sub group from ID regex
    5: Post ID
    6: Sort type (latest|trending)
     */
    private static final int DISCUSSION_ID_GROUP = 5;
    private static final int DISCUSSION_SORT_TYPE_GROUP = 6;
    private static final int THREAD_ID_GROUP = 5;
    private static final int REPLY_ID_GROUP = 5;
    private static final int USER_ID_GROUP = 3;
    private static final int FILENAME_GROUP = 1;

    /**
     * Groups 1 and 2 belong to the optional scheme, so the username is group 3.
     */
    private static final int USERNAME_GROUP = 3;

    private UrlUtil() {

    }

    public static String encode(final String url) {
        try {
            // Null passes through as null, and spaces become plus signs. Every JVM must support
            // UTF-8, so the catch only turns the checked exception into an unchecked error.
            return url == null ? null : URLEncoder.encode(url, DEFAULT_ENCODING);
        } catch (UnsupportedEncodingException e) {
            // Should not occur
            throw new AssertionError(DEFAULT_ENCODING + " is not available");
        }
    }

    public static String decode(final String url) {
        try {
            // Plus signs decode to spaces, so a literal plus has to arrive as %2B to survive.
            return url == null ? null : URLDecoder.decode(url, DEFAULT_ENCODING);
        } catch (UnsupportedEncodingException e) {
            // Should not occur
            throw new AssertionError(DEFAULT_ENCODING + " is not available");
        }
    }

    /**
     * Gets the site image path.
     *
     * @param imagePath Image URL (ex. /images/c/c9/Puppies.jpg)
     * @return image URL
     */
    public static String getImageUrl(String baseUrl, String imagePath) {
        if (baseUrl == null || imagePath == null) {
            return null;
        }

        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }

        return baseUrl + imagePath;
    }

    public static String getTitleFromUrl(String url) {
        String title = decode(HttpUrl.parse(url).encodedPath());

        if (StringUtils.isEmpty(title)) {
            title = "";
        } else {
            if (title.startsWith(WIKI_PATH_SCHEME)) {
                title = title.substring(WIKI_PATH_SCHEME.length());
            }

            // A %3F in the path decodes to a question mark here, and the title is cut at that
            // point.
            if (title.contains("?")) {
                title = title.substring(0, title.indexOf("?"));
            }
        }

        return title;
    }

    public static String getDomainWithSchemeFromUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        String host = httpUrl.host();

        if (host.startsWith(UrlUtil.WWW)) {
            host = host.substring(UrlUtil.WWW.length());
        }

        return httpUrl.scheme() + "://" + host;
    }

    public static String removeScheme(String url) {
        url = url.replace(HTTP_SCHEME, "");
        url = url.replace(HTTPS_SCHEME, "");

        if (url.startsWith(WWW)) {
            return url.substring(WWW.length());
        } else {
            return url;
        }
    }

    public static String addHttpScheme(@Nonnull String url) {
        if (!url.startsWith(HTTP_SCHEME) && !url.startsWith(HTTPS_SCHEME)) {
            return HTTP_SCHEME + url;
        } else {
            return url;
        }
    }

    public static String removeTrailingSlash(@Nonnull String url) {
        // Only one slash is removed, so a.com// becomes a.com/.
        if (url.endsWith("/")) {
            return url.substring(0, url.length() - 1);
        } else {
            return url;
        }
    }

    public static boolean isArticleOrCategoryLink(String url) {
        return matches(ARTICLE_CATEGORY_URL_PATTERN, url);
    }

    public static boolean isDiscussionsThreadLink(String url) {
        // Because the whole string must match, the /edit and /reply forms of a thread URL return
        // false here.
        return matches(DISCUSSION_THREAD_URL_PATTERN, url);
    }

    @Nullable
    public static String getDiscussionsThreadId(String url) {
        // find() also succeeds on an /edit or /reply thread URL and returns the same ID.
        return group(DISCUSSION_THREAD_URL_PATTERN, url, THREAD_ID_GROUP);
    }

    public static boolean isDiscussionsEditThreadLink(String url) {
        return matches(DISCUSSION_EDIT_THREAD_URL_PATTERN, url);
    }

    @Nullable
    public static String getDiscussionsEditThreadId(String url) {
        return group(DISCUSSION_EDIT_THREAD_URL_PATTERN, url, THREAD_ID_GROUP);
    }

    public static boolean isDiscussionsReplyToThreadLink(String url) {
        return matches(DISCUSSION_REPLY_TO_THREAD_URL_PATTERN, url);
    }

    @Nullable
    public static String getDiscussionsReplyToThreadId(String url) {
        return group(DISCUSSION_REPLY_TO_THREAD_URL_PATTERN, url, THREAD_ID_GROUP);
    }

    public static boolean isDiscussionsEditReplyLink(String url) {
        return matches(DISCUSSION_EDIT_REPLY_URL_PATTERN, url);
    }

    @Nullable
    public static String getDiscussionsEditReplyId(String url) {
        return group(DISCUSSION_EDIT_REPLY_URL_PATTERN, url, REPLY_ID_GROUP);
    }

    public static boolean isDiscussionListLink(String url) {
        return matches(DISCUSSION_URL_PATTERN, url);
    }

    public static String getDiscussionListId(String url) {
        Matcher matcher = DISCUSSION_URL_PATTERN.matcher(url);
        String forumId = null;
        // Unlike group(), there is no null or empty check before the matcher is built.
        if (matcher.find()) {
            forumId = matcher.group(DISCUSSION_ID_GROUP);
        }

        return forumId;
    }

    public static String getDiscussionListSortType(String url) {
        Matcher matcher = DISCUSSION_URL_PATTERN.matcher(url);
        String sortType = null;
        if (matcher.find()) {
            // Null when the URL has no sort suffix or does not match at all.
            sortType = matcher.group(DISCUSSION_SORT_TYPE_GROUP);
        }

        return sortType;
    }

    public static boolean isVideosLink(String url) {
        return matches(VIDEOS_URL_PATTERN, url);
    }

    public static boolean isUserProfileLink(String url) {
        return matches(USER_PROFILE_URL_PATTERN, url);
    }

    /**
     * This method is responsible for getting username from the URL
     *
     * @param url the URL to extract from
     * @return username or null if URL does not match USER_PROFILE_URL_PATTERN
     */
    @Nullable
    public static String getUsernameFromUrl(String url) {
        return group(USER_PROFILE_URL_PATTERN, url, USERNAME_GROUP);
    }

    public static boolean isDiscussionUserProfileLink(String url) {
        return matches(DISCUSSION_USER_URL_PATTERN, url);
    }

    @Nullable
    public static String getDiscussionUserId(String url) {
        return group(DISCUSSION_USER_URL_PATTERN, url, USER_ID_GROUP);
    }

    @Nullable
    public static String getFilenameFromUrl(@Nonnull String url) {
        // find() scans for the first slash followed by a name and an image extension, so
        // /images/c/c9/Puppies.jpg yields Puppies.jpg. /images and /c9 fail because they lack an
        // extension.
        Matcher matcher = IMAGE_FILENAME_PATTERN.matcher(url);
        if (matcher.find()) {
            return matcher.group(FILENAME_GROUP);
        } else {
            return null;
        }
    }

    @Nonnull
    public static String getHostFromUrl(@Nullable String url) {
        final String hostname;

        if(url == null || url.isEmpty()) {
            hostname = "";
        } else {
            final HttpUrl httpUrl = HttpUrl.parse(url);
            hostname =  httpUrl == null ? "" : httpUrl.host().replaceFirst("www.", "");
        }

        return hostname;
    }

    private static boolean matches(Pattern pattern, String url) {
        // A null URL counts as no match, and the whole string must match.
        return url != null && pattern.matcher(url).matches();
    }

    private static String group(Pattern pattern, String url, int group) {
        // A null or empty URL returns null before any matching is tried.
        if (StringUtils.isEmpty(url)) {
            return null;
        }

        Matcher matcher = pattern.matcher(url);
        return matcher.find() ? matcher.group(group) : null;
    }
}
