/*
 * Shared base for moderation actions. Each is sent as PUT with an empty form body and answered
 * with a BaseAuthResponse. Subclasses build the URL from siteId and the path suffix of
 * moderationType.
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.BaseAuthResponse;

import java.lang.reflect.Type;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public abstract class BaseModerationRequest extends SimpleGsonRequest<BaseModerationRequest, BaseAuthResponse> {
	protected final String siteId;
	protected final ModerationType moderationType;

	public BaseModerationRequest(String siteId, ModerationType moderationType) {
		super(BaseRequest.HttpMethod.PUT);
		this.siteId = siteId;
		this.moderationType = moderationType;
	}

	/**
	 * The body carries no fields, because the action is named only by the URL path. An empty
	 * FormBody still gives the PUT a body.
	 */
	@Override
	protected RequestBody createRequestBody() {
		return new FormBody.Builder().build();
	}

	@Override
	protected Type getResponseType() {
		return BaseAuthResponse.class;
	}
}
