/*
 * Adds a check for one status code to the base response.
 */
package com.cydanix.api.response;

import java.net.HttpURLConnection;

/**
 * Answer of a request made for the signed-in user; 401 means the token was refused.
 */
public class BaseAuthResponse extends BaseResponse {

    /**
     * Returns true only for status 401; any other status, including 403, returns false.
     */
    public boolean isUnauthorized() {
        return getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED;
    }
}
