/*
 * Moderates a whole thread through BaseModerationRequest's PUT with an empty body. For example,
 * siteId "s", threadId "t" and LOCK target "s/threads/t/lock".
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.request.base.BaseRequest;

public class ThreadModerationRequest extends BaseModerationRequest {
	private final String threadId;

	public ThreadModerationRequest(String siteId, String threadId, ModerationType moderationType) {
		super(siteId, moderationType);
		this.threadId = threadId;
	}

	@Override
	protected ThreadModerationRequest self() {
		return this;
	}

	@Override
	protected String getBaseUrl() {
		final String path = siteId + "/threads/" + threadId + moderationType.getPath();

		return getUrlBuilder(BaseRequest.Service.DISCUSSION, path).build();
	}
}
