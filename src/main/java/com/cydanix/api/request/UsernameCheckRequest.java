/*
 * Checks a proposed username by POSTing it as a form field to the auth service's
 * /username/validation path; the reply becomes a UsernameCheck. The host depends on production
 * mode through getUrlBuilder.
 */
package com.cydanix.api.request;

import com.cydanix.api.model.UsernameCheck;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.BaseRequest.Service;
import com.cydanix.api.request.base.SimpleGsonRequest;

import java.lang.reflect.Type;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class UsernameCheckRequest extends SimpleGsonRequest<UsernameCheckRequest, UsernameCheck> {

    private static final String KEY_USERNAME = "username";

    private final String username;

    public UsernameCheckRequest(String username) {
        super(HttpMethod.POST);
        this.username = username;
    }

    @Override
    protected UsernameCheckRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        return getUrlBuilder(Service.AUTH, "/username/validation").build();
    }

    @Override
    protected Type getResponseType() {
        return UsernameCheck.class;
    }

    @Override
    protected RequestBody createRequestBody() {
        // The username is the only form field. The URL carries no parameters unless a caller adds
        // them with param.
        return new FormBody.Builder().add(KEY_USERNAME, username).build();
    }
}
