/*
 * Creates a post by POSTing the NewPost, serialized with gson, to "<siteId>/posts". The site id is
 * read from the post itself.
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.model.discussion.NewPost;
import com.cydanix.api.request.base.BaseRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewPostRequest extends BaseDiscussionPostRequest {

	private final NewPost post;

	/**
	 * post is not checked. A null post fails later, when getBaseUrl calls getSiteId().
	 */
	public NewPostRequest(NewPost post) {
		this.post = post;
	}

	@Override
	protected NewPostRequest self() {
		return this;
	}

	@Override
	protected String getBaseUrl() {
		return getUrlBuilder(BaseRequest.Service.DISCUSSION, post.getSiteId() + "/posts").build();
	}

	@Override
	protected RequestBody createRequestBody() {
		return RequestBody.create(MediaType.parse("application/json"), gson.toJson(post));
	}
}
