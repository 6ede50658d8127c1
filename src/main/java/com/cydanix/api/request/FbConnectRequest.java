/*
 * Sends a form POST to the auth service that links a Facebook access token to an existing user for
 * a given Facebook app id. The user id appears both in a header and in the URL path. The token
 * travels only in the form body. The reply is parsed as BaseLoginResponse.
 */
package com.cydanix.api.request;

import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.BaseRequest.Service;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.BaseLoginResponse;

import java.lang.reflect.Type;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class FbConnectRequest extends SimpleGsonRequest<FbConnectRequest, BaseLoginResponse> {
    private static final String KEY_TOKEN = "fb_access_token";
    private static final String X_WIKIA_USER_ID = "X-Wikia-UserId";
    private final String token;
    private final String userId;
    private final String fbAppId;

    public FbConnectRequest(String token, String fbAppId, String userId) {
        super(HttpMethod.POST);
        this.token = token;
        this.fbAppId = fbAppId;
        this.userId = userId;
        // The header is added in the constructor, so it is part of the request before any chained
        // call or send.
        header(X_WIKIA_USER_ID, this.userId);
    }

    @Override
    protected Type getResponseType() {
        return BaseLoginResponse.class;
    }

    @Override
    protected RequestBody createRequestBody() {
        // The form has exactly one field, the Facebook access token.
        return new FormBody.Builder()
                .add(KEY_TOKEN, token)
                .build();
    }

    @Override
    protected FbConnectRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        // With user "42" and app "99", the path is "/users/42/facebook_app_id/99".
        return getUrlBuilder(Service.AUTH, "/users/" + userId + "/facebook_app_id/" + fbAppId).build();
    }
}
