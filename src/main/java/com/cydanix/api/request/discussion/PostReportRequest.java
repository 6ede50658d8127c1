/*
 * Reports a post. It reuses the moderation URL shape, "<siteId>/posts/<postId>" plus the suffix of
 * the given type. Unlike the base, it sends a JSON Report body and ignores the reply.
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.model.discussion.Report;
import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.response.BaseAuthResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostReportRequest extends BaseModerationRequest {
	private final String postId;

	public PostReportRequest(String siteId, String postId, ModerationType moderationType) {
		super(siteId, moderationType);
		this.postId = postId;
	}

	@Override
	protected PostReportRequest self() {
		return this;
	}

	@Override
	protected String getBaseUrl() {
		final String path = siteId + "/posts/" + postId + moderationType.getPath();
		return getUrlBuilder(BaseRequest.Service.DISCUSSION, path).build();
	}

	@Override
	protected RequestBody createRequestBody() {
		return RequestBody.create(
			MediaType.parse("application/json"),
			gson.toJson(new Report("1"))
		);
	}

	@Override
	protected BaseAuthResponse tryParseResponse(String resp) {
		// the response body is ignored
		return new BaseAuthResponse();
	}
}
