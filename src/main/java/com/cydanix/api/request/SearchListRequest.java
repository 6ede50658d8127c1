/*
 * Searches one wiki for articles and categories. The constructor maps the domain for the current
 * environment. getBaseUrl fixes the search controller, the list method and the namespaces. query
 * and batch store extra URL parameters that are appended when the request is sent.
 */
package com.cydanix.api.request;

import com.cydanix.api.Controller;
import com.cydanix.api.Method;
import com.cydanix.api.UrlBuilder;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.SearchListResponse;

import java.lang.reflect.Type;

public class SearchListRequest extends SimpleGsonRequest<SearchListRequest, SearchListResponse> {

    private static final String PARAM_QUERY = "query";
    private static final String PARAM_NAMESPACES = "namespaces";
    private static final String PARAM_BATCH = "batch";

    private String domain;

    public SearchListRequest(String domain) {
        super(HttpMethod.GET);
        this.domain = getUrlForEnvironment(domain);
    }

    @Override
    protected SearchListRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        return new UrlBuilder(domain,
                "/wikia.php")
                .controller(Controller.SEARCH)
                .method(Method.LIST)
                .param(PARAM_NAMESPACES, NAMESPACE_ARTICLE + "," + NAMESPACE_CATEGORY)
                .build();

    }

    public SearchListRequest batch(int batch) {
        // A zero or negative batch adds nothing, so no batch parameter is sent; batch(2) sends
        // batch=2.
        if (batch > 0) {
            addParam(PARAM_BATCH, batch);
        }
        return self();
    }

    public SearchListRequest query(String query) {
        // A query that StringUtils.isEmpty rejects is dropped by addParam. Calling query twice
        // stores two query parameters rather than replacing the first.
        addParam(PARAM_QUERY, query);
        return self();
    }

    @Override
    protected Type getResponseType() {
        return SearchListResponse.class;
    }
}
