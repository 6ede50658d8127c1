/*
 * Fetches the game-guides resources list from the community host over plain HTTP and parses it
 * into a ResourceResponse. The host is chosen once in the constructor from the WikiaApi domain
 * prefix, so a prefix change made later does not affect an instance that already exists.
 */
package com.cydanix.api.request;

import com.cydanix.api.Controller;
import com.cydanix.api.Method;
import com.cydanix.api.UrlBuilder;
import com.cydanix.api.WikiaApi;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.ResourceResponse;

import java.lang.reflect.Type;

public class ResourceRequest extends SimpleGsonRequest<ResourceRequest, ResourceResponse> {

    private static final String COMMUNITY_URL = "community.cydanix.com";
    private String url;

    public ResourceRequest() {
        super(HttpMethod.GET);
        this.url = COMMUNITY_URL;
        final WikiaApi wikiaApi = WikiaApi.get();
        // A prefix containing "dev-" is ignored, so devbox setups still hit the plain community
        // host; any other prefix becomes a subdomain, e.g. "preview" gives
        // preview.community.cydanix.com.
        if (wikiaApi.hasDomainPrefix() && !wikiaApi.getDomainPrefix().contains(DEVBOX_PREFIX)) {
            this.url = wikiaApi.getDomainPrefix() + "." + COMMUNITY_URL;
        }
    }

    @Override
    protected Type getResponseType() {
        return ResourceResponse.class;
    }

    @Override
    protected ResourceRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        // The scheme is HTTP_SCHEME, so the built URL fails the HTTPS check in getRequestBuilder
        // and no access-token cookie is added.
        return new UrlBuilder(HTTP_SCHEME, url, "/wikia.php")
                .controller(Controller.GAME_GUIDES)
                .method(Method.RESOURCES)
                .build();
    }
}
