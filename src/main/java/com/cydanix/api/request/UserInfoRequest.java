/*
 * Looks up one user by name through the wiki's MediaWiki api.php endpoint and parses the JSON into
 * a UserInfoResponse. The domain is mapped for the environment in the constructor. Every query
 * parameter, the username included, is fixed in getBaseUrl rather than added through addParam.
 */
package com.cydanix.api.request;

import com.cydanix.api.UrlBuilder;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.UserInfoResponse;

import java.lang.reflect.Type;

public class UserInfoRequest extends SimpleGsonRequest<UserInfoRequest, UserInfoResponse> {

    private static final String PARAM_ACTION = "action";
    private static final String PARAM_FORMAT = "format";
    private static final String PARAM_LIST = "list";
    private static final String PARAM_USUSERS = "ususers";

    private static final String VALUE_JSON = "json";
    private static final String VALUE_USERS = "users";
    private static final String VALUE_QUERY = "query";

    private final String username;
    private String domain;

    public UserInfoRequest(String domain, String username) {
        super(HttpMethod.GET);
        this.domain = getUrlForEnvironment(domain);
        this.username = username;
    }

    @Override
    protected UserInfoRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        // Builds action=query, list=users, ususers=<username> and format=json. The username
        // bypasses addParam, so the empty-value filter there does not apply to it.
        return new UrlBuilder(domain,
                "/api.php")
                .param(PARAM_ACTION, VALUE_QUERY)
                .param(PARAM_LIST, VALUE_USERS)
                .param(PARAM_USUSERS, username)
                .param(PARAM_FORMAT, VALUE_JSON)
                .build();
    }

    @Override
    protected Type getResponseType() {
        return UserInfoResponse.class;
    }
}
