/*
 * Wraps the blocking API requests used to resolve deep links: a page's namespace from its title, a
 * user id from a username, user attributes from an id, and the thread that holds a discussion
 * post. Each method runs its request on the calling worker thread and logs an IOException or
 * ParseResponseException to Crashlytics. Instead of throwing, it returns a failure value:
 * NAMESPACE_UNKNOWN, Integer.MIN_VALUE or null.
 */
package com.cydanix.singlewikia.deeplink;

import android.support.annotation.WorkerThread;

import com.cydanix.api.exception.ParseResponseException;
import com.cydanix.api.request.PageInfoRequest;
import com.cydanix.api.request.UserInfoRequest;
import com.cydanix.api.request.discussion.PermalinkRequest;
import com.cydanix.api.request.profile.UserAttributesRequest;
import com.cydanix.api.response.PageInfoResponse;
import com.cydanix.api.response.UserInfoResponse;
import com.cydanix.api.response.discussion.PostListResponse;
import com.cydanix.api.response.profile.UserAttributesResponse;
import com.cydanix.commons.utils.StringUtils;
import com.cydanix.tracker.logger.CrashlyticsLogger;

import java.io.IOException;

public class DataProvider {
    private static final String TAG = DataProvider.class.getCanonicalName();

    /**
     * These are the namespace numbers compared against the page info result. DeepLinkParser sends
     * 0 and 500 to the article screen and 14 to the category grid. Any other value, including -1
     * after a failed request, goes to the web view.
     */
    public static final int NAMESPACE_ARTICLE = 0;
    public static final int NAMESPACE_BLOG = 500;
    public static final int NAMESPACE_CATEGORY = 14;
    public static final int NAMESPACE_UNKNOWN = -1;

    @WorkerThread
    public int getNamespaceForDomainAndPageTitle(String domain, String pageTitle) {
        PageInfoRequest request = new PageInfoRequest(domain, pageTitle);
        PageInfoResponse response;
        try {
            response = request.call();
        } catch (ParseResponseException | IOException e) {
            String message = String.format("Could not get page info for domain: %s and page title: %s", domain, pageTitle);
            CrashlyticsLogger.log(TAG, message, e);
            return NAMESPACE_UNKNOWN;
        }
        // The title is passed to the response with underscores replaced, so a URL title Foo_Bar is
        // looked up as Foo Bar.
        return response.getNamespaceForTitle(StringUtils.replaceUnderscores(pageTitle));
    }

    @WorkerThread
    public int getUserIdForUsername(String domain, String username){
        UserInfoRequest request = new UserInfoRequest(domain, username);
        UserInfoResponse response;
        try {
            response = request.call();
        } catch (ParseResponseException | IOException e) {
            CrashlyticsLogger.log(TAG, "Could not get user info for username:  " + username, e);
            // Integer.MIN_VALUE marks failure, and callers test for exactly this value.
            return Integer.MIN_VALUE;
        }
        return response.getUserId(username);
    }

    @WorkerThread
    public UserAttributesResponse getUserAttributes(String userId) {
        UserAttributesResponse response = null;
        try {
            response = new UserAttributesRequest(userId).call();
        } catch (ParseResponseException | IOException e) {
            CrashlyticsLogger.log(TAG, "Could not get user attributes for user", e);
        }
        // A response that parsed but does not report success is treated like a request error, and
        // both yield null.
        if (response != null && response.isSuccess()) {
            return response;
        } else {
            return null;
        }
    }

    @WorkerThread
    public String getThreadIdForPostId(String siteId, String postId) {
        PostListResponse response = null;
        String threadId = null;
        try {
            // limit(1) asks for a single post and viewableOnly(false) lifts the viewable-only
            // filter, since only the first post's thread id is read.
            response = new PermalinkRequest(siteId, postId).limit(1).viewableOnly(false).call();
        } catch (ParseResponseException | IOException e) {
            CrashlyticsLogger.log(TAG, "Could not get threadId for post", e);
        }

        // threadId stays null when the call failed or was unsuccessful, and callers check for
        // empty or null.
        if (response != null && response.isSuccess()) {
            threadId = response.getFirstPost().getThreadId();
        }

        return threadId;
    }

}
