package com.cydanix.api.request;

import com.cydanix.api.UrlBuilder;
import com.cydanix.api.WikiaApi;
import com.cydanix.api.model.Asset;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.SimpleGsonRequest;

import java.lang.reflect.Type;

/**
 * GET request for an asset path on the community host, always over http.
 */
public class AssetRequest extends SimpleGsonRequest<AssetRequest, Asset> {
    private static final String COMMUNITY_URL = "community.cydanix.com";
    private String url = COMMUNITY_URL;
    private final String path;

    public AssetRequest(String path) {
        super(HttpMethod.GET);
        WikiaApi wikiaApi = WikiaApi.get();
        // A domain prefix is applied only when one is set and does not contain "dev-". For
        // example, prefix "preview" gives "preview.community.cydanix.com", while "dev-x" keeps the
        // plain host.
        if (wikiaApi.hasDomainPrefix() && !wikiaApi.getDomainPrefix().contains("dev-")) {
            url = wikiaApi.getDomainPrefix() + "." + COMMUNITY_URL;
        }
        this.path = path;
    }

    @Override
    protected AssetRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        return new UrlBuilder("http://", url, path)
                .build();
    }

    @Override
    protected Type getResponseType() {
        return Asset.class;
    }
}
