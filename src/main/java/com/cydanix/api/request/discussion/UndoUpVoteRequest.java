/*
 * Removes the caller's up-vote from a post by sending DELETE to "<siteId>/votes/post/<postId>".
 * That is the same URL that UpVoteRequest POSTs to, and here the reply body is ignored.
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.request.base.SimpleRequest;
import com.cydanix.api.response.BaseAuthResponse;

public class UndoUpVoteRequest extends SimpleRequest<UndoUpVoteRequest, BaseAuthResponse> {

	private final String siteId;
	private final String postId;

	public UndoUpVoteRequest(String siteId, String postId) {
		super(BaseRequest.HttpMethod.DELETE);
		this.siteId = siteId;
		this.postId = postId;
	}

	@Override
	protected UndoUpVoteRequest self() {
		return this;
	}

	@Override
	protected BaseAuthResponse tryParseResponse(String body) {
		// the response body is ignored
		return new BaseAuthResponse();
	}

	@Override
	protected String getBaseUrl() {
		final String url = siteId + "/votes/post/" + postId;
		return getUrlBuilder(BaseRequest.Service.DISCUSSION, url).build();
	}
}
