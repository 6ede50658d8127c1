/*
 * Gson target whose status code is not part of the JSON.
 */
package com.cydanix.api.response;

/**
 * Base of every parsed answer; the HTTP status is set by the request after parsing.
 */
public class BaseResponse {

    /**
     * Gson skips transient fields, so the status is never read from or written to JSON and stays 0
     * until it is set.
     */
    private transient int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * For example, 200 and 204 return true, while 304 returns false; an unset status of 0 also
     * returns false.
     */
    public boolean isSuccess() {
        return statusCode >= 200 && statusCode < 300;
    }
}
