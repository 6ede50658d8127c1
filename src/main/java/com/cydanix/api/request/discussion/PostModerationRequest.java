/*
 * Moderates one post with the PUT and empty body from BaseModerationRequest. For example, siteId
 * "s", postId "p" and DELETE target "s/posts/p/delete".
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.request.base.BaseRequest;

public class PostModerationRequest extends BaseModerationRequest {
	private final String postId;

	public PostModerationRequest(String siteId, String postId, ModerationType moderationType) {
		super(siteId, moderationType);
		this.postId = postId;
	}

	@Override
	protected PostModerationRequest self() {
		return this;
	}

	@Override
	protected String getBaseUrl() {
		final String path = siteId + "/posts/" + postId + moderationType.getPath();
		return getUrlBuilder(BaseRequest.Service.DISCUSSION, path).build();
	}
}
