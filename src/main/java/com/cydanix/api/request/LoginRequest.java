/*
 * Logs in with a username and password through a form POST to the auth service's "/token" path.
 * The reply is parsed as AuthSession.
 */
package com.cydanix.api.request;

import com.cydanix.api.model.AuthSession;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.BaseRequest.Service;
import com.cydanix.api.request.base.SimpleGsonRequest;

import java.lang.reflect.Type;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class LoginRequest extends SimpleGsonRequest<LoginRequest, AuthSession> {
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_GRANT_TYPE = "grant_type";

    private final String username;
    private final String password;

    public LoginRequest(String username, String password) {
        super(HttpMethod.POST);
        this.username = username;
        this.password = password;
    }

    @Override
    protected LoginRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        return getUrlBuilder(Service.AUTH, "/token").build();
    }

    @Override
    protected Type getResponseType() {
        return AuthSession.class;
    }

    @Override
    protected RequestBody createRequestBody() {
        // grant_type is always "password", which is the token grant that takes a username and
        // password directly. The two credential fields use literal names equal to KEY_USERNAME and
        // KEY_PASSWORD.
        return new FormBody.Builder()
                .add(KEY_GRANT_TYPE, "password")
                .add("username", username)
                .add("password", password)
                .build();
    }
}
