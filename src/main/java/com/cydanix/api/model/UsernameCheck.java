/*
 * Reads the username availability answer from a login-style response. Availability is the base
 * success flag, and the error text comes from the first error that concerns the username field.
 */
package com.cydanix.api.model;

import com.cydanix.api.response.BaseLoginResponse;

public class UsernameCheck extends BaseLoginResponse {

    private static final String KEY_USERNAME = "username";

    public boolean isAvailable() {
        return isSuccess();
    }

    public String getErrorDescription() {
        if (hasErrors()) {
            for (LoginError e : getErrors()) {
                // Only errors whose field is exactly "username" count; the first match wins, and
                // with no match the result is an empty string.
                if (KEY_USERNAME.equals(e.getField())) {
                    return e.getDescription();
                }
            }
        }

        return "";
    }
}
