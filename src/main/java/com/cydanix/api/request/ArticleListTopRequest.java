/*
 * Top-articles request whose reply is parsed as ArticleListResponse. It uses the base class's URL
 * and setters unchanged.
 */
package com.cydanix.api.request;

import com.cydanix.api.response.ArticleListResponse;

import java.lang.reflect.Type;

public class ArticleListTopRequest extends BaseArticleTopRequest<ArticleListTopRequest, ArticleListResponse> {

    public ArticleListTopRequest(String environment) {
        super(environment);
    }

    @Override
    protected ArticleListTopRequest self() {
        return this;
    }

    @Override
    protected Type getResponseType() {
        return ArticleListResponse.class;
    }
}
