/*
 * Fetches a single fixed JSON feed with a GET request and parses it as FandomResponse. No
 * parameters or service lookup are involved.
 */
package com.cydanix.api.request;

import com.cydanix.api.model.fandom.FandomResponse;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.SimpleGsonRequest;

import java.lang.reflect.Type;

public class FandomRequest extends SimpleGsonRequest<FandomRequest, FandomResponse> {

    public FandomRequest() {
        super(HttpMethod.GET);
    }

    @Override
    protected Type getResponseType() {
        return FandomResponse.class;
    }

    @Override
    protected FandomRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        // The full URL is returned as a literal, so it does not change with the environment or
        // service mode.
        return "https://mobile-apps-fandom-feed.nocookie.net/mobile-apps-fandom-feed/fandom-android.json";
    }
}
