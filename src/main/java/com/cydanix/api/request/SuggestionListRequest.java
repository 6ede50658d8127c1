/*
 * Asks one wiki's search-suggestions list for a query and parses the reply into a
 * SuggestionResponse. The domain is mapped for the environment once, in the constructor. Apart
 * from the controller and method, query supplies the only URL parameter.
 */
package com.cydanix.api.request;

import com.cydanix.api.Controller;
import com.cydanix.api.Method;
import com.cydanix.api.UrlBuilder;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.SuggestionResponse;

import java.lang.reflect.Type;

public class SuggestionListRequest
        extends SimpleGsonRequest<SuggestionListRequest, SuggestionResponse> {

    private static final String PARAM_QUERY = "query";
    private String domain;

    public SuggestionListRequest(String domain) {
        super(HttpMethod.GET);
        this.domain = getUrlForEnvironment(domain);
    }

    @Override
    protected SuggestionListRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        return new UrlBuilder(domain,
                "/wikia.php")
                .controller(Controller.SEARCH_SUGGESTIONS)
                .method(Method.LIST)
                .build();


    }

    public SuggestionListRequest query(String query) {
        // Each call appends another query parameter instead of replacing the previous one. A value
        // that StringUtils.isEmpty rejects is skipped.
        addParam(PARAM_QUERY, query);
        return self();
    }

    @Override
    protected Type getResponseType() {
        return SuggestionResponse.class;
    }
}
