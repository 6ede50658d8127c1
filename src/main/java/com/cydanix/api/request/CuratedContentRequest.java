/*
 * Builds a GET request to the curated content controller's list method on the environment's
 * wikia.php. An optional section parameter narrows the list. The reply is parsed as
 * CuratedContentResponse.
 */
package com.cydanix.api.request;

import com.cydanix.api.Controller;
import com.cydanix.api.Method;
import com.cydanix.api.UrlBuilder;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.CuratedContentResponse;

import java.lang.reflect.Type;

public class CuratedContentRequest extends SimpleGsonRequest<CuratedContentRequest, CuratedContentResponse> {
    private static final String PARAM_SECTION = "section";

    private String domain;

    public CuratedContentRequest(String environment) {
        super(HttpMethod.GET);
        domain = getUrlForEnvironment(environment);
    }

    @Override
    protected CuratedContentRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        return new UrlBuilder(domain, "/wikia.php")
                .controller(Controller.CURATED_CONTENT)
                .method(Method.LIST)
                .build();
    }

    /**
     * Without a section call, the request carries no section parameter.
     */
    public CuratedContentRequest section(String section) {
        addParam(PARAM_SECTION, section);
        return this;
    }

    @Override
    protected Type getResponseType() {
        return CuratedContentResponse.class;
    }
}
