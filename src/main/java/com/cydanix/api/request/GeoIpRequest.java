/*
 * Asks the geo-IP service for the caller's location with a plain GET to "/location". The reply is
 * parsed as GeoIp.
 */
package com.cydanix.api.request;

import com.cydanix.api.model.GeoIp;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.BaseRequest.Service;
import com.cydanix.api.request.base.SimpleGsonRequest;

import java.lang.reflect.Type;

public class GeoIpRequest extends SimpleGsonRequest<GeoIpRequest, GeoIp> {

    public GeoIpRequest() {
        super(HttpMethod.GET);
    }

    @Override
    protected Type getResponseType() {
        return GeoIp.class;
    }

    @Override
    protected GeoIpRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        // No parameters are sent.
        return getUrlBuilder(Service.GEOIP, "/location")
                .build();
    }
}
