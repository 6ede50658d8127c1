/*
 * Fetches one page through the curated content controller's page method on the environment's
 * wikia.php. The page is chosen with a chained setter. The reply is parsed as Page.
 */
package com.cydanix.api.request;

import com.cydanix.api.Controller;
import com.cydanix.api.Method;
import com.cydanix.api.UrlBuilder;
import com.cydanix.api.model.Page;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.SimpleGsonRequest;

import java.lang.reflect.Type;

public class PageRequest extends SimpleGsonRequest<PageRequest, Page> {
    private static final String PARAM_PAGE = "page";

    private String domain;

    public PageRequest(String environment) {
        super(HttpMethod.GET);
        domain = getUrlForEnvironment(environment);
    }

    @Override
    protected PageRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        // This request uses the same controller as CuratedContentRequest, but the page method
        // instead of list.
        return new UrlBuilder(domain, "/wikia.php")
                .controller(Controller.CURATED_CONTENT)
                .method(Method.PAGE)
                .build();
    }

    /**
     * The page name is passed as given, and without this call no page parameter is sent.
     */
    public PageRequest page(String page) {
        addParam(PARAM_PAGE, page);
        return this;
    }

    @Override
    protected Type getResponseType() {
        return Page.class;
    }
}
