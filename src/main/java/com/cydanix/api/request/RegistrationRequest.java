/*
 * Registers a new account by POSTing a form to the auth service's /users path and parsing the
 * reply as an AuthSession. The constructor fixes every field. createRequestBody turns the fields
 * into form data each time BaseRequest.createRequest runs. getBaseUrl picks the production or dev
 * services host through getUrlBuilder.
 */
package com.cydanix.api.request;

import com.cydanix.api.model.AuthSession;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.BaseRequest.Service;
import com.cydanix.api.request.base.SimpleGsonRequest;

import java.lang.reflect.Type;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class RegistrationRequest extends SimpleGsonRequest<RegistrationRequest, AuthSession> {

    private static final String KEY_EMAIL = "email";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_BIRTHDATE = "birthdate";
    private static final String KEY_MARKETING = "marketingallowed";
    private static final String KEY_LANG_CODE = "langCode";

    private final String email;
    private final String username;
    private final String password;
    private final String birthDate;
    private final Boolean marketingAllowed;
    private final String langCode;

    public RegistrationRequest(String email, String username, String password,
                               String birthDate, boolean marketingAllowed, String langCode) {
        super(HttpMethod.POST);
        this.email = email;
        this.username = username;
        this.password = password;
        this.birthDate = birthDate;
        this.marketingAllowed = marketingAllowed;
        this.langCode = langCode;
    }

    @Override
    protected RequestBody createRequestBody() {
        // All six fields are sent on every call. The body is rebuilt each time createRequest runs,
        // so one instance can be sent again with the same data.
        return new FormBody.Builder()
                .add(KEY_EMAIL, email)
                .add(KEY_USERNAME, username)
                .add(KEY_PASSWORD, password)
                .add(KEY_BIRTHDATE, birthDate)
                .add(KEY_MARKETING, marketingAllowed
                        ? "1"
                        : "0")
                .add(KEY_LANG_CODE, langCode)
                .build();
    }

    @Override
    protected RegistrationRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        // In production mode this targets host part "services.cydanix.com/auth" with path "/users"
        // over HTTPS. That HTTPS URL lets getRequestBuilder attach the access-token cookie.
        return getUrlBuilder(Service.AUTH, "/users").build();
    }

    @Override
    protected Type getResponseType() {
        return AuthSession.class;
    }
}
