/*
 * Registers a new user through the auth service's Facebook users endpoint. It sends a form POST
 * built from the fields of an FbUser. The reply is parsed as AuthSession.
 */
package com.cydanix.api.request;

import com.cydanix.api.model.AuthSession;
import com.cydanix.api.model.FbUser;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.BaseRequest.Service;
import com.cydanix.api.request.base.SimpleGsonRequest;

import java.lang.reflect.Type;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class FbPostUsersRequest extends SimpleGsonRequest<FbPostUsersRequest, AuthSession> {
    private static final String KEY_FB_TOKEN = "fb_access_token";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_BIRTHDATE = "birthdate";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_LANG_CODE = "langCode";
    private static final String KEY_MARKETING = "marketingallowed";

    /**
     * The body reads this object only when createRequestBody runs, so changes made to it before
     * the request is sent end up in the form.
     */
    private FbUser user;

    public FbPostUsersRequest(FbUser user) {
        super(HttpMethod.POST);
        this.user = user;
    }

    @Override
    protected Type getResponseType() {
        return AuthSession.class;
    }

    @Override
    protected RequestBody createRequestBody() {
        // Seven fields are sent, and each is read from the user object when the body is built.
        return new FormBody.Builder()
                .add(KEY_USERNAME, user.getUsername())
                .add(KEY_PASSWORD, user.getPassword())
                .add(KEY_BIRTHDATE, user.getBirthdate())
                .add(KEY_FB_TOKEN, user.getToken())
                .add(KEY_EMAIL, user.getEmail())
                .add(KEY_MARKETING, user.hasMarketingAllowed() ? "1" : "0")
                .add(KEY_LANG_CODE, user.getLangCode())
                .build();
    }

    @Override
    protected FbPostUsersRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        // The path is fixed, so all user data goes in the body and none goes in the URL.
        return getUrlBuilder(Service.AUTH, "/facebook/users").build();
    }
}
