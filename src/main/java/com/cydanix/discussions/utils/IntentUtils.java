/*
 * Builds Intents that carry discussion identifiers as extras under the KEY_ constants, so a
 * receiving screen reads them back with the same keys. Each Intent is limited to the caller's own
 * package through setPackage, so the custom action resolves only among this app's components. The
 * individual-thread builder is the base for the reply and exact-post variants, which keep its
 * action, package and ids and add one extra each.
 */
package com.cydanix.discussions.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.cydanix.api.request.discussion.ThreadListRequest.SortType;
import com.cydanix.api.util.Preconditions;

import javax.annotation.Nonnull;

public class IntentUtils {

    public static final String ACTION_THREADS_LIST = "com.cydanix.discussions.ui.VIEW_THREADS";
    public static final String ACTION_INDIVIDUAL_THREAD = "com.cydanix.discussions.ui.VIEW_INDIVIDUAL_THREAD";
    public static final String ACTION_DEEPLINK_INDIVIDUAL_THREAD = "com.cydanix.discussions.ui.VIEW_DEEPLINK_INDIVIDUAL_THREAD";

    public static final String KEY_REPLY = "reply";
    public static final String KEY_EDIT = "edit";
    /**
     * May hold null, because getThreadListsIntent puts the SortType it is given without a check.
     */
    public static final String KEY_OPEN_SORT_TYPE = "sortType";
    public static final String KEY_DISCUSSION_DOMAIN = "discussionDomain";
    public static final String KEY_SITE_ID = "siteId";
    public static final String KEY_THREAD_ID = "threadId";
    public static final String KEY_POST_ID = "postId";
    /**
     * Set to true only by getIndividualThreadAfterAddedReplyIntent; the other builders leave it
     * absent.
     */
    public static final String KEY_JUST_ADDED_REPLY = "just_added_reply";

    private IntentUtils() {
    }

    /**
     * The three values are put exactly as given, with no Preconditions calls as in the thread
     * builder; a null sortType is stored as a null extra.
     */
    public static Intent getThreadListsIntent(@Nonnull Context context,
                                              @Nonnull String discussionDomain,
                                              @Nonnull String siteId, @Nullable SortType sortType) {
        return new Intent(ACTION_THREADS_LIST)
                .setPackage(context.getPackageName())
                .putExtra(KEY_DISCUSSION_DOMAIN, discussionDomain)
                .putExtra(KEY_SITE_ID, siteId)
                .putExtra(KEY_OPEN_SORT_TYPE, sortType);
    }

    public static Intent getIndividualThreadIntent(@Nonnull Context context, @Nonnull String discussionDomain,
                                                   @Nonnull String siteId, @Nonnull String threadId) {
        // Each id is passed through Preconditions.checkNotNull as it is stored; both variant
        // builders start from this Intent, so they inherit these checks.
        return new Intent(ACTION_INDIVIDUAL_THREAD)
                .setPackage(context.getPackageName())
                .putExtra(KEY_DISCUSSION_DOMAIN, Preconditions.checkNotNull(discussionDomain))
                .putExtra(KEY_SITE_ID, Preconditions.checkNotNull(siteId))
                .putExtra(KEY_THREAD_ID, Preconditions.checkNotNull(threadId));
    }

    public static Intent getIndividualThreadAfterAddedReplyIntent(@Nonnull Context context,
                                                                  @Nonnull String discussionDomain,
                                                                  @Nonnull String siteId,
                                                                  @Nonnull String threadId) {
        // Only adds a true flag, so the receiver can tell this Intent from a plain thread Intent
        // with the same ids.
        return getIndividualThreadIntent(context, discussionDomain, siteId, threadId)
                .putExtra(KEY_JUST_ADDED_REPLY, true);
    }

    /**
     * postId comes before threadId in the parameters, and both are Strings, so swapping them at a
     * call site still compiles; postId itself is not passed through Preconditions.
     */
    public static Intent getExactPostIntent(@Nonnull Context context, @Nonnull String discussionDomain,
                                            @Nonnull String siteId, @Nonnull String postId, @Nonnull String threadId) {
        return getIndividualThreadIntent(context, discussionDomain, siteId, threadId)
                .putExtra(KEY_POST_ID, postId);
    }

}
