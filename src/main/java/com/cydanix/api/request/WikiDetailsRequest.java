/*
 * Fetches details for one or more wikis by ID from the wikis controller on the main www host and
 * parses them into a WikiResponse. The constructor applies the same domain-prefix rule as
 * ResourceRequest. Each id call appends another ids parameter to the stored list.
 */
package com.cydanix.api.request;

import com.cydanix.api.Controller;
import com.cydanix.api.Method;
import com.cydanix.api.UrlBuilder;
import com.cydanix.api.WikiaApi;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.WikiResponse;

import java.lang.reflect.Type;

public class WikiDetailsRequest extends SimpleGsonRequest<WikiDetailsRequest, WikiResponse> {

    private static final String BASE_URL = "www.cydanix.com";
    private static final String PARAM_FORMAT = "format";
    private String url;
    private static final String PARAM_IDS = "ids";

    public WikiDetailsRequest() {
        super(HttpMethod.GET);
        this.url = "www.cydanix.com";
        final WikiaApi wikiaApi = WikiaApi.get();
        if (wikiaApi.hasDomainPrefix() && !wikiaApi.getDomainPrefix().contains(DEVBOX_PREFIX)) {
            this.url = wikiaApi.getDomainPrefix() + "." + BASE_URL;
        }
    }

    @Override
    protected Type getResponseType() {
        return WikiResponse.class;
    }

    @Override
    protected WikiDetailsRequest self() {
        return this;
    }

    @Override
    public String getBaseUrl() {
        // The scheme is plain HTTP, so getRequestBuilder attaches no access-token cookie.
        return new UrlBuilder(HTTP_SCHEME, url, "/wikia.php")
                .controller(Controller.WIKIS)
                .method(Method.DETAILS)
                .param(PARAM_FORMAT, "json")
                .build();
    }

    public WikiDetailsRequest id(String id) {
        // Calling id twice sends two separate ids parameters rather than one combined value. A
        // String that StringUtils.isEmpty rejects adds nothing.
        addParam(PARAM_IDS, id);
        return self();
    }

    public WikiDetailsRequest id(int id) {
        addParam(PARAM_IDS, id);
        return self();
    }
}
