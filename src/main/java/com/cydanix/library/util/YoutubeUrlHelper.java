/*
 * Recognizes YouTube video URLs in long form (youtube.com, optional m. host, embed/ or watch?v=)
 * and short youtu.be form, and extracts the video id. Both patterns must match the whole string,
 * the long pattern is tried first, and the group constants pick the id group from whichever
 * matched.
 */
package com.cydanix.library.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeUrlHelper {

    /**
     * Group 7 captures the text after the optional embed/ or watch?v= prefix. The reluctant .+?
     * leaves trailing &amp;-separated query parameters to group 8.
     */
    private static final Pattern LONG_PATTERN = Pattern.compile(
            "(http(s)?://)?(www.)?((m.)?youtube.com/)(embed/|watch\\?v=)?([a-zA-Z0-9].+?)(&.+)?"
    );

    private static final Pattern SHORT_PATTERN = Pattern.compile(
            "(http(s)?://)?(www.)?(youtu.be/)([a-zA-Z0-9].+)(\\?)?(/)?"
    );

    /**
     * Capturing-group indexes of the id in each pattern; they must change if groups are added
     * before it.
     */
    private static final int LONG_GROUP = 7;
    private static final int SHORT_GROUP = 5;

    private YoutubeUrlHelper() {
        //no instance
    }

    public static boolean isYoutubeUrl(String url) {
        return LONG_PATTERN.matcher(url).matches() || SHORT_PATTERN.matcher(url).matches();
    }

    /**
     * Example: a youtube.com watch?v=abc123&t=10 URL yields "abc123". Returns null when neither
     * pattern matches.
     */
    public static String getYoutubeVideoId(String url) {
        String id = null;
        Matcher longMatcher = LONG_PATTERN.matcher(url);
        Matcher shortMatcher;
        if (longMatcher.matches()) {
            id = longMatcher.group(LONG_GROUP);
        } else {
            shortMatcher = SHORT_PATTERN.matcher(url);
            if (shortMatcher.matches()) {
                id = shortMatcher.group(SHORT_GROUP);
            }
        }
        return id;
    }
}
