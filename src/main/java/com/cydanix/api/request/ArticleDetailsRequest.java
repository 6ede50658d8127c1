/*
 * Builds a GET request for details of one or more articles, sent to the articles controller's
 * details method on the environment's wikia.php. The host is resolved once in the constructor, and
 * the chained setters add query parameters before the call. The JSON reply is parsed as
 * ArticlesDetailResponse.
 */
package com.cydanix.api.request;

import com.cydanix.api.Controller;
import com.cydanix.api.Method;
import com.cydanix.api.UrlBuilder;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.ArticlesDetailResponse;

import java.lang.reflect.Type;
import java.util.List;

public class ArticleDetailsRequest extends SimpleGsonRequest<ArticleDetailsRequest, ArticlesDetailResponse> {
    private static final String PARAM_WIDTH = "width";
    private static final String PARAM_HEIGHT = "height";
    private static final String PARAM_ABSTRACT = "abstract";
    private static final String PARAM_IDS = "ids";

    private String domain;

    public ArticleDetailsRequest(String environment) {
        super(HttpMethod.GET);
        domain = getUrlForEnvironment(environment);
    }

    @Override
    protected ArticleDetailsRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        return new UrlBuilder(domain, "/wikia.php")
                .controller(Controller.ARTICLES)
                .method(Method.DETAILS)
                .build();
    }

    /**
     * Width and height are always added as a pair, so a size is never sent with only one of them.
     */
    public ArticleDetailsRequest imageSize(int width, int height) {
        addParam(PARAM_WIDTH, width);
        addParam(PARAM_HEIGHT, height);
        return this;
    }

    /**
     * An abstract length of 0 asks for no abstract text.
     */
    public ArticleDetailsRequest abstractEmpty() {
        return abstractLength(0);
    }

    public ArticleDetailsRequest abstractLength(int length) {
        addParam(PARAM_ABSTRACT, length);
        return this;
    }

    public ArticleDetailsRequest id(int id) {
        addParam(PARAM_IDS, id);
        return this;
    }

    /**
     * Each id is followed by a comma, so the list [12, 34] becomes "12,34," with a trailing comma,
     * and an empty list sends an empty value.
     */
    public ArticleDetailsRequest ids(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (int i : ids) {
            sb.append(i).append(",");
        }
        addParam(PARAM_IDS, sb.toString());
        return this;
    }

    @Override
    protected Type getResponseType() {
        return ArticlesDetailResponse.class;
    }
}
