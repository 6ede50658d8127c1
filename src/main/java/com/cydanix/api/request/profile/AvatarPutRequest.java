/*
 * Builds a PUT request that uploads a user's avatar image to the USER_AVATAR service at
 * /user/{userId}/avatar. It keeps the user id and a local file path. createRequestBody wraps that
 * file in a multipart form part named "file", and the reply is read as AvatarPutResponse.
 */
package com.cydanix.api.request.profile;

import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.profile.AvatarPutResponse;

import java.io.File;
import java.lang.reflect.Type;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AvatarPutRequest extends SimpleGsonRequest<AvatarPutRequest, AvatarPutResponse> {
  /**
   * Content type declared for the file part whatever format the file actually has.
   */
  private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");

  private final String userId;
  private final String avatarPath;

  public AvatarPutRequest(final String userId, final String avatarPath) {
    super(BaseRequest.HttpMethod.PUT);
    this.userId = userId;
    this.avatarPath = avatarPath;
  }

  @Override
  protected Type getResponseType() {
    return AvatarPutResponse.class;
  }

  @Override
  protected RequestBody createRequestBody() {
    // Only the path is captured here; OkHttp reads the file's bytes when the body is written, so
    // the file must still exist at that point.
    return new MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addPart(
            Headers.of("Content-Disposition", "form-data; name=\"file\""),
            RequestBody.create(MEDIA_TYPE_JPEG, new File(avatarPath)))
        .build();
  }

  @Override
  protected AvatarPutRequest self() {
    return this;
  }

  @Override
  protected String getBaseUrl() {
    return getUrlBuilder(BaseRequest.Service.USER_AVATAR, "/user/" + userId + "/avatar").build();
  }
}
