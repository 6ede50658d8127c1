/*
 * Static helpers for the discussion screens. Two linear searches return an item's index by post
 * id, one in a thread list and one in a post list. A persisted flag in the default shared
 * preferences decides whether the community guidelines are shown, and one call turns that flag on.
 * A formatter builds the guidelines link from a domain.
 */
package com.cydanix.discussions.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cydanix.api.model.discussion.Post;
import com.cydanix.api.model.discussion.Thread;

import java.util.List;

public class DiscussionsUtils {

    public static final String ANONYMOUS_USER = "Anonymous";

    private static final String COMMUNITY_GUIDELINES_URL = "%s/d/g";
    public static final String KEY_COMMUNITY_GUIDELINES_CLOSED = "community_discussion_guidelines_closed";

    private DiscussionsUtils() {
    }

    /**
     * Matches against each thread's first post and returns the zero-based index of the first
     * match. Returns -1 when nothing matches or the list is empty; a null postId throws here
     * because it is the receiver of equals.
     */
    public static int getPostPositionInThreadList(List<Thread> items, String postId) {
        int index = 0;

        for (Thread thread : items) {
            if (postId.equals(thread.getFirstPost().getId())) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public static int getPostPositionInPostList(List<Post> posts, String postId) {
        int index = 0;
        for (Post post : posts) {
            if (post.getId().equals(postId)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * A missing key reads as false, so the guidelines show until disableCommunityGuidelines stores
     * true.
     */
    public static boolean isShowCommunityGuidelines(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return !prefs.getBoolean(KEY_COMMUNITY_GUIDELINES_CLOSED, false);
    }

    public static void disableCommunityGuidelines(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(KEY_COMMUNITY_GUIDELINES_CLOSED, true).apply();
    }

    /**
     * The domain is inserted before the fixed path, so "example.com" becomes "example.com/d/g".
     */
    public static String getCommunityGuidelinesUrl(String discussionsDomain) {
        return String.format(COMMUNITY_GUIDELINES_URL, discussionsDomain);
    }
}
