/*
 * Builds a PATCH request that updates a user's attributes on the USER_ATTRIBUTE service at
 * /user/{userId}. The attribute map is kept by reference and turned into a form-encoded body, one
 * field per entry, when createRequestBody runs. The reply is read as AttributePutResponse.
 */
package com.cydanix.api.request.profile;

import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.profile.AttributePutResponse;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class AttributePatchRequest extends SimpleGsonRequest<AttributePatchRequest, AttributePutResponse> {
  private final String userId;
  private final Map<String, String> attributes;

  public AttributePatchRequest(String userId, Map<String, String> attributes) {
    super(BaseRequest.HttpMethod.PATCH);
    this.userId = userId;
    // The map is stored as given, not copied, so changes made to it before the body is built
    // appear in the request.
    this.attributes = attributes;
  }

  @Override
  protected Type getResponseType() {
    return AttributePutResponse.class;
  }

  @Override
  protected RequestBody createRequestBody() {
    final FormBody.Builder bodyBuilder = new FormBody.Builder();

    // Each key becomes one form field holding its mapped value, in the map's iteration order; an
    // empty map yields an empty form body.
    for (String key : attributes.keySet()) {
      bodyBuilder.add(key, attributes.get(key));
    }

    return bodyBuilder.build();
  }

  @Override
  protected AttributePatchRequest self() {
    return this;
  }

  @Override
  protected String getBaseUrl() {
    return getUrlBuilder(BaseRequest.Service.USER_ATTRIBUTE, "/user/" + userId).build();
  }
}
