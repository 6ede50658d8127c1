/*
 * Starts a new thread in a forum by POSTing the NewThread as JSON to
 * "<siteId>/forums/<forumId>/threads". The reply is parsed as NewThreadResponse.
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.model.discussion.NewThread;
import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.response.discussion.NewThreadResponse;
import com.cydanix.api.util.Preconditions;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class NewThreadRequest extends BaseDiscussionPostRequest {

	private final String siteId;
	private final String forumId;
	private final NewThread thread;

	/**
	 * Both ids must be non-empty and thread non-null. Preconditions rejects bad input here, before
	 * any URL is built.
	 */
	public NewThreadRequest(@NotNull String siteId, @NotNull String forumId, @NotNull NewThread thread) {
		this.siteId = Preconditions.checkNotEmpty(siteId);
		this.forumId = Preconditions.checkNotEmpty(forumId);
		this.thread = Preconditions.checkNotNull(thread);
	}

	@Override
	protected Type getResponseType() {
		return NewThreadResponse.class;
	}

	@Override
	protected NewThreadRequest self() {
		return this;
	}

	@Override
	protected String getBaseUrl() {
		return getUrlBuilder(BaseRequest.Service.DISCUSSION, siteId + "/forums/" + forumId + "/threads").build();
	}

	@Override
	protected RequestBody createRequestBody() {
		// Only the NewThread is serialized. siteId and forumId travel in the path, not in the
		// body.
		return RequestBody.create(MediaType.parse("application/json"), gson.toJson(thread));
	}
}
