/*
 * Builds a GET request that fetches a user's attributes from the USER_ATTRIBUTE service at
 * /user/{userId}, the same path AttributePatchRequest targets, and reads the reply as
 * UserAttributesResponse.
 */
package com.cydanix.api.request.profile;

import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.profile.UserAttributesResponse;

import java.lang.reflect.Type;

public class UserAttributesRequest extends SimpleGsonRequest<UserAttributesRequest, UserAttributesResponse> {

  private String userId;

  public UserAttributesRequest(final String userId) {
    super(BaseRequest.HttpMethod.GET);
    this.userId = userId;
  }

  @Override
  protected UserAttributesRequest self() {
    return this;
  }

  @Override
  protected String getBaseUrl() {
    // The user id is concatenated without encoding, so it must already be valid inside a URL path.
    return getUrlBuilder(BaseRequest.Service.USER_ATTRIBUTE, "/user/" + userId).build();
  }

  @Override
  protected Type getResponseType() {
    return UserAttributesResponse.class;
  }
}
