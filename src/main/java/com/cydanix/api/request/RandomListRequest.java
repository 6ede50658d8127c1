/*
 * Top-articles request whose reply is parsed as RandomListResponse. The URL and setters come
 * unchanged from the base class.
 */
package com.cydanix.api.request;

import com.cydanix.api.response.RandomListResponse;

import java.lang.reflect.Type;

public class RandomListRequest extends BaseArticleTopRequest<RandomListRequest, RandomListResponse> {

    public RandomListRequest(String environment) {
        super(environment);
    }

    @Override
    protected RandomListRequest self() {
        return this;
    }

    @Override
    protected Type getResponseType() {
        return RandomListResponse.class;
    }
}
