/*
 * Gson target with a single URL field, which is null if the key is missing.
 */
package com.cydanix.api.response;

/**
 * Where the current article styles and scripts can be downloaded from.
 */
public class ResourceResponse extends BaseResponse {

    private String url;

    public String getUrl() {
        return url;
    }
}
