/*
 * Builds a GET request for a wiki app's configuration from the mobile configurations service. The
 * app tag in the path is derived from the Android package name passed in. Some tags are remapped
 * by a fixed table before use. The reply is parsed as WikiConfigurationResponse.
 */
package com.cydanix.api.request;

import com.cydanix.api.model.config.WikiConfigurationResponse;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.BaseRequest.Service;
import com.cydanix.api.request.base.SimpleGsonRequest;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ConfigurationRequest extends SimpleGsonRequest<ConfigurationRequest, WikiConfigurationResponse> {
    // App tags that differ from the last segment of the package name
    private static final Map<String, String> APP_EXCEPTIONS = new HashMap<>();

    static {
        APP_EXCEPTIONS.put("arrowandtheflash", "arrowflash");
        APP_EXCEPTIONS.put("thewalkingdead", "walkingdead");
    }

    private final String packageName;

    public ConfigurationRequest(String packageName) {
        super(HttpMethod.GET);
        this.packageName = packageName;
    }

    @Override
    protected ConfigurationRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        // Example: "com.cydanix.singlewikia.thewalkingdead" gives the path
        // "/platform/android/app/walkingdead".
        String path = "/platform/android/app/" + getAppTag();
        // getUrlBuilder picks the host for the given service. Only the path after it is built
        // here.
        return getUrlBuilder(Service.MOBILE_CONFIGURATIONS, path).build();
    }

    @Override
    protected Type getResponseType() {
        return WikiConfigurationResponse.class;
    }

    /**
     * Takes the text after the last dot. A name with no dot gives lastIndexOf -1, so the whole
     * name is used. The table lookup then replaces the tag only when it matches a key exactly.
     */
    private String getAppTag() {
        final int lastIndexOf = packageName.lastIndexOf(".");
        String appTag = packageName.substring(lastIndexOf + 1);
        if (APP_EXCEPTIONS.containsKey(appTag)) {
            appTag = APP_EXCEPTIONS.get(appTag);
        }
        return appTag;
    }
}
