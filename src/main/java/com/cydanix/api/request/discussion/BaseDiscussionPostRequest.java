/*
 * Base for discussion requests sent as POST, with the reply parsed as DiscussionPostResponse
 * unless a subclass overrides getResponseType. Subclasses provide the URL, the body and self().
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.discussion.DiscussionPostResponse;

import java.lang.reflect.Type;

public abstract class BaseDiscussionPostRequest
		extends SimpleGsonRequest<BaseDiscussionPostRequest, DiscussionPostResponse> {

	protected BaseDiscussionPostRequest() {
		super(BaseRequest.HttpMethod.POST);
	}

	@Override
	protected Type getResponseType() {
		return DiscussionPostResponse.class;
	}
}
