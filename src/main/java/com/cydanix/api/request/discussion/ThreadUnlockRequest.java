/*
 * Unlocks a thread by sending DELETE to the thread path with the UNLOCK suffix. There is no body,
 * and the reply is ignored.
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.request.base.SimpleRequest;
import com.cydanix.api.response.BaseAuthResponse;

import javax.annotation.Nonnull;

public class ThreadUnlockRequest extends SimpleRequest<ThreadUnlockRequest, BaseAuthResponse> {

	private final String siteId;
	private final String threadId;

	public ThreadUnlockRequest(@Nonnull String siteId, @Nonnull String threadId) {
		// Unlike the PUT moderation requests, this one uses DELETE. The @Nonnull arguments are not
		// checked at runtime.
		super(BaseRequest.HttpMethod.DELETE);
		this.siteId = siteId;
		this.threadId = threadId;
	}

	@Override
	protected ThreadUnlockRequest self() {
		return this;
	}

	@Override
	protected String getBaseUrl() {
		String path = siteId + "/threads/" + threadId + ModerationType.UNLOCK.getPath();
		return getUrlBuilder(BaseRequest.Service.DISCUSSION, path).build();
	}

	@Override
	protected BaseAuthResponse tryParseResponse(String body) {
		return new BaseAuthResponse();
	}
}
