/*
 * Moderation request that has no body content and no answer to parse. The URL comes from the site
 * id, the thread id and the lock path of ModerationType. The parse step discards the body and
 * returns an empty BaseAuthResponse.
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.request.base.SimpleRequest;
import com.cydanix.api.response.BaseAuthResponse;

import javax.annotation.Nonnull;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Locks a thread by sending PUT to its lock path; ThreadUnlockRequest undoes it.
 */
public class ThreadLockRequest extends SimpleRequest<ThreadLockRequest, BaseAuthResponse> {

	private final String siteId;
	private final String threadId;

	/**
	 * Nonnull is only an annotation, so nothing here rejects a null id at runtime.
	 */
	public ThreadLockRequest(@Nonnull String siteId, @Nonnull String threadId) {
		super(BaseRequest.HttpMethod.PUT);
		this.siteId = siteId;
		this.threadId = threadId;
	}

	@Override
	protected ThreadLockRequest self() {
		return this;
	}

	@Override
	protected String getBaseUrl() {
		// For site "123" and thread "456", the path is "123/threads/456" followed by the lock
		// path.
		String path = siteId + "/threads/" + threadId + ModerationType.LOCK.getPath();
		return getUrlBuilder(BaseRequest.Service.DISCUSSION, path).build();
	}

	@Override
	protected RequestBody createRequestBody() {
		// PUT carries a body, so an empty form body is sent.
		return new FormBody.Builder().build();
	}

	/**
	 * The body is never read; the returned object carries no data beyond the status code.
	 */
	@Override
	protected BaseAuthResponse tryParseResponse(String body) {
		return new BaseAuthResponse();
	}
}
