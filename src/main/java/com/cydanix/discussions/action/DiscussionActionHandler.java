/*
 * Base click handling for discussion post items and reply buttons. It has no user-profile handling
 * of its own, so concrete subclasses supply it. A post click counts as the sorting test's
 * conversion and then opens the thread screen, while a reply click opens the reply screen
 * directly.
 */
package com.cydanix.discussions.action;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydanix.api.util.Preconditions;
import com.cydanix.discussions.abtest.DiscussionsSortingAbTest;
import com.cydanix.discussions.listener.OnPostItemClickedListener;
import com.cydanix.discussions.listener.OnReplyButtonClickedListener;
import com.cydanix.discussions.listener.OnUserProfileClickedListener;
import com.cydanix.discussions.ui.DiscussionsReplyActivity;
import com.cydanix.discussions.utils.IntentUtils;

public abstract class DiscussionActionHandler implements OnPostItemClickedListener, OnReplyButtonClickedListener, OnUserProfileClickedListener {

	@Override
	public void onPostItemClicked(
			@NonNull final Context context,
			@NonNull final String discussionDomain,
			@NonNull final String siteId,
			@Nullable final String threadId) {
		// checkNotNull fails on a null context before anything is reported or started. The
		// conversion is sent only if the sorting test is already initialized.
		DiscussionsSortingAbTest.get(Preconditions.checkNotNull(context)).reportConversionEvent();
		// threadId may be null and is passed unchanged into the intent builder.
		context.startActivity(IntentUtils.getIndividualThreadIntent(context, discussionDomain, siteId, threadId));
	}

	/**
	 * Unlike a post click, a reply click reports no test conversion.
	 */
	@Override
	public void onReplyButtonClicked(
			@NonNull final Context context,
			@NonNull final String discussionDomain,
			@NonNull final String siteId,
			@Nullable final String threadId,
			@NonNull final String trackingContext) {
		// The "button" argument is passed to the reply screen along with the tracking context.
		context.startActivity(DiscussionsReplyActivity.getAddReplyIntent(context, siteId, threadId, discussionDomain, false, trackingContext, "button"));
	}
}
