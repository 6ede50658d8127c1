/*
 * Builds a GET request for community data from the mobile applications service, on the Android
 * platform path. The reply is parsed as CommunityResponse.
 */
package com.cydanix.api.request;

import com.cydanix.api.UrlBuilder;
import com.cydanix.api.WikiaApi;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.BaseRequest.Service;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.CommunityResponse;

import java.lang.reflect.Type;

public class CommunityRequest extends SimpleGsonRequest<CommunityRequest, CommunityResponse> {

    public CommunityRequest() {
        super(HttpMethod.GET);
    }

    @Override
    protected CommunityRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        final String baseUrl = WikiaApi.get().isServiceInProductionMode() ? "services.cydanix.com/" : "services.wikia-dev.com/";
        return new UrlBuilder("https://", baseUrl + Service.MOBILE_APPLICATIONS.getPath(),
                "/platform/android").build();
    }

    @Override
    protected Type getResponseType() {
        return CommunityResponse.class;
    }
}
