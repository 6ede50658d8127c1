/*
 * Edits an existing post by POSTing JSON to "<siteId>/posts/<postId>". The JSON is an EditPost
 * made from the title, body and optional OpenGraph, and the reply is parsed as EditPostResponse
 * instead of the base class's DiscussionPostResponse.
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.model.discussion.EditPost;
import com.cydanix.api.model.opengraph.OpenGraph;
import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.response.discussion.EditPostResponse;
import com.cydanix.api.util.Preconditions;

import java.lang.reflect.Type;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditPostRequest extends BaseDiscussionPostRequest {

	private final String siteId;
	private final String postId;
	private final String title;
	private final String body;
	@Nullable
	private final OpenGraph openGraph;

	/**
	 * siteId, postId and body are checked for null at construction, so a bad argument fails here
	 * and not while the URL or body is built. title and openGraph may be null and are passed on
	 * unchanged.
	 */
	public EditPostRequest(
			@Nonnull String siteId, @Nonnull String postId, @Nullable String title, @Nonnull String body, @Nullable OpenGraph openGraph) {
		this.siteId = Preconditions.checkNotNull(siteId);
		this.postId = Preconditions.checkNotNull(postId);
		this.title = title;
		this.body = Preconditions.checkNotNull(body);
		this.openGraph = openGraph;
	}

	@Override
	protected Type getResponseType() {
		return EditPostResponse.class;
	}

	@Override
	protected EditPostRequest self() {
		return this;
	}

	@Override
	protected String getBaseUrl() {
		return getUrlBuilder(BaseRequest.Service.DISCUSSION, siteId + "/posts/" + postId).build();
	}

	@Override
	protected RequestBody createRequestBody() {
		// A new EditPost is serialized with the inherited gson on each call, so the body always
		// reflects the final field values.
		return RequestBody.create(
				MediaType.parse("application/json"),
				gson.toJson(new EditPost(title, body, openGraph))
		);
	}
}
