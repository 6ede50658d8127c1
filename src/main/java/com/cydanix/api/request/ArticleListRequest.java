package com.cydanix.api.request;

import com.cydanix.api.Controller;
import com.cydanix.api.Method;
import com.cydanix.api.UrlBuilder;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.ArticlesResponse;

import java.lang.reflect.Type;

/**
 * Builds a GET request that lists articles through the articles controller's list method on the
 * environment's wikia.php. Every request carries expand=true and both the article and category
 * namespaces, fixed in the base URL. The category, offset, image size and abstract length are
 * optional query parameters added by chained setters before the call. The reply is parsed as
 * ArticlesResponse.
 */
public class ArticleListRequest extends SimpleGsonRequest<ArticleListRequest, ArticlesResponse> {
    private static final String PARAM_EXPAND = "expand";
    private static final String PARAM_NAMESPACES = "namespaces";
    private static final String PARAM_CATEGORY = "category";
    private static final String PARAM_OFFSET = "offset";
    private static final String PARAM_HEIGHT = "height";
    private static final String PARAM_WIDTH = "width";
    private static final String PARAM_ABSTRACT = "abstract";

    private String domain;

    public ArticleListRequest(String environment) {
        super(HttpMethod.GET);
        domain = getUrlForEnvironment(environment);
    }

    @Override
    protected ArticleListRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        // The namespaces value joins the two inherited namespace constants with a comma, so both
        // kinds of page come back in one list.
        return new UrlBuilder(domain, "/wikia.php").
                controller(Controller.ARTICLES)
                .method(Method.LIST)
                .param(PARAM_EXPAND, "true")
                .param(PARAM_NAMESPACES, NAMESPACE_ARTICLE + "," + NAMESPACE_CATEGORY)
                .build();
    }

    public ArticleListRequest abstractEmpty() {
        return abstractLength(0);
    }

    public ArticleListRequest abstractLength(int length) {
        addParam(PARAM_ABSTRACT, length);
        return this;
    }

    public ArticleListRequest imageSize(int width, int height) {
        addParam(PARAM_WIDTH, width);
        addParam(PARAM_HEIGHT, height);
        return this;
    }

    public ArticleListRequest category(String category) {
        addParam(PARAM_CATEGORY, category);
        return this;
    }

    /**
     * The offset is a string and is sent unchanged, so a value taken from a previous
     * ArticlesResponse can be passed back to fetch the next page.
     */
    public ArticleListRequest offset(String offset) {
        addParam(PARAM_OFFSET, offset);
        return this;
    }

    @Override
    protected Type getResponseType() {
        return ArticlesResponse.class;
    }
}
