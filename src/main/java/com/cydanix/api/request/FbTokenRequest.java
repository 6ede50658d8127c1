/*
 * Exchanges a Facebook access token for a session with a form POST to the auth service's
 * "/facebook/token" path. The reply is parsed as AuthSession.
 */
package com.cydanix.api.request;

import com.cydanix.api.model.AuthSession;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.BaseRequest.Service;
import com.cydanix.api.request.base.SimpleGsonRequest;

import java.lang.reflect.Type;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class FbTokenRequest extends SimpleGsonRequest<FbTokenRequest, AuthSession> {
    private static final String KEY_TOKEN = "fb_access_token";
    private final String token;

    public FbTokenRequest(String token) {
        super(HttpMethod.POST);
        this.token = token;
    }

    @Override
    protected Type getResponseType() {
        return AuthSession.class;
    }

    @Override
    protected RequestBody createRequestBody() {
        // The token is the only form field, under the name "fb_access_token". There is no user id
        // or app id.
        return new FormBody.Builder()
                .add(KEY_TOKEN, token)
                .build();
    }

    @Override
    protected FbTokenRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        // getUrlBuilder resolves the auth service host, so only the path is given here.
        return getUrlBuilder(Service.AUTH, "/facebook/token").build();
    }
}
