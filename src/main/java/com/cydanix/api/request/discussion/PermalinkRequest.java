/*
 * Loads the post list around one post through the permalink path. It reuses PostListRequest's
 * fields and its buildUrl, so the responseGroup and sortDirection parameters are added as well.
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.response.discussion.PostListResponse;

import java.lang.reflect.Type;

import javax.annotation.Nonnull;

public class PermalinkRequest extends PostListRequest {

	public PermalinkRequest(@Nonnull String siteId, @Nonnull String postId) {
		super(siteId, postId);
	}

	@Override
	protected PermalinkRequest self() {
		return this;
	}

	@Override
	protected String getBaseUrl() {
		// itemId holds the postId passed to the constructor. For example, "s" and "p" give
		// "s/permalinks/posts/p".
		return buildUrl(siteId + "/permalinks/posts/" + itemId);
	}

	@Override
	protected Type getResponseType() {
		return PostListResponse.class;
	}
}
