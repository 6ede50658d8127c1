/*
 * Queries page information for a single title with a GET to the environment's api.php. The title
 * and every parameter are put in the base URL, so no setters are needed. The reply is parsed as
 * PageInfoResponse.
 */
package com.cydanix.api.request;

import com.cydanix.api.UrlBuilder;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.PageInfoResponse;

import java.lang.reflect.Type;

public class PageInfoRequest extends SimpleGsonRequest<PageInfoRequest, PageInfoResponse> {

    private static final String PARAM_ACTION = "action";
    private static final String PARAM_TITLES = "titles";
    private static final String PARAM_PROP = "prop";
    private static final String PARAM_FORMAT = "format";

    private static final String VALUE_JSON = "json";
    private static final String VALUE_QUERY = "query";
    private static final String VALUE_INFO = "info";

    private String domain;

    private final String title;

    public PageInfoRequest(String environment, String title) {
        super(HttpMethod.GET);
        domain = getUrlForEnvironment(environment);
        // The title is kept so that getBaseUrl can place it in the "titles" parameter when the URL
        // is built.
        this.title = title;
    }

    @Override
    protected PageInfoRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        // With title "Main Page" the query carries action=query, titles=Main Page, prop=info and
        // format=json, and any encoding is left to UrlBuilder.
        return new UrlBuilder(domain, "/api.php")
                .param(PARAM_ACTION, VALUE_QUERY)
                .param(PARAM_TITLES, title)
                .param(PARAM_PROP, VALUE_INFO)
                .param(PARAM_FORMAT, VALUE_JSON)
                .build();
    }

    @Override
    protected Type getResponseType() {
        return PageInfoResponse.class;
    }
}
