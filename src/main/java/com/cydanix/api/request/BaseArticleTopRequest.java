/*
 * Shared base for requests to the articles controller's top method on the environment's wikia.php,
 * with expand=true always set. Subclasses supply only self() and the response type. Every setter
 * adds a query parameter and returns self(), so chains keep the subclass type.
 */
package com.cydanix.api.request;

import com.cydanix.api.Controller;
import com.cydanix.api.Method;
import com.cydanix.api.UrlBuilder;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.BaseResponse;

/**
 * RequestT is the concrete subclass, so that self() and every setter return it rather than this
 * base type.
 */
public abstract class BaseArticleTopRequest<RequestT extends SimpleGsonRequest<RequestT, ResponseT>, ResponseT extends BaseResponse> extends SimpleGsonRequest<RequestT, ResponseT> {
    private static final String PARAM_WIDTH = "width";
    private static final String PARAM_HEIGHT = "height";
    private static final String PARAM_NAMESPACE = "namespaces";
    private static final String PARAM_EXPAND = "expand";
    private static final String PARAM_LIMIT = "limit";
    private static final String PARAM_ABSTRACT = "abstract";
    private static final String PARAM_CATEGORY = "category";

    private String domain;

    public BaseArticleTopRequest(String environment) {
        super(HttpMethod.GET);
        domain = getUrlForEnvironment(environment);
    }

    /**
     * The method is public here, unlike the protected getBaseUrl of the other requests, so callers
     * can read the URL directly.
     */
    @Override
    public String getBaseUrl() {
        return new UrlBuilder(domain, "/wikia.php").
                controller(Controller.ARTICLES)
                .method(Method.TOP)
                .param(PARAM_EXPAND, "true")
                .build();
    }

    /**
     * The three namespace setters all write the same "namespaces" parameter, so a chain should
     * call only one of them.
     */
    public RequestT categoryNamespace() {
        addParam(PARAM_NAMESPACE, NAMESPACE_CATEGORY);
        return self();
    }

    public RequestT articleNamespace() {
        addParam(PARAM_NAMESPACE, NAMESPACE_ARTICLE);
        return self();
    }

    public RequestT articleAndCategoryNamespace() {
        // Article and category namespaces together, as a comma-separated value.
        addParam(PARAM_NAMESPACE, NAMESPACE_ARTICLE + "," + NAMESPACE_CATEGORY);
        return self();
    }

    public RequestT imageSize(int width, int height) {
        addParam(PARAM_WIDTH, width);
        addParam(PARAM_HEIGHT, height);
        return self();
    }

    public RequestT limit(int limit) {
        addParam(PARAM_LIMIT, limit);
        return self();
    }

    /**
     * Sends an abstract length of 0, which asks for no abstract text.
     */
    public RequestT abstractEmpty() {
        return abstractLength(0);
    }

    public RequestT abstractLength(int length) {
        addParam(PARAM_ABSTRACT, length);
        return self();
    }

    public RequestT category(String category) {
        addParam(PARAM_CATEGORY, category);
        return self();
    }
}
