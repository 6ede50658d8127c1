/*
 * Up-votes a post with a POST, inherited from BaseDiscussionPostRequest, to
 * "<siteId>/votes/post/<postId>". The body is empty and the reply is parsed as
 * DiscussionPostResponse.
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.request.base.BaseRequest;

import okhttp3.RequestBody;

public class UpVoteRequest extends BaseDiscussionPostRequest {

	private final String siteId;
	private final String postId;

	public UpVoteRequest(String siteId, String postId) {
		this.siteId = siteId;
		this.postId = postId;
	}

	@Override
	protected UpVoteRequest self() {
		return this;
	}

	@Override
	protected String getBaseUrl() {
		final String url = siteId + "/votes/post/" + postId;
		return getUrlBuilder(BaseRequest.Service.DISCUSSION, url).build();
	}

	@Override
	protected RequestBody createRequestBody() {
		// empty body without a content type
		return RequestBody.create(null, "");
	}
}
