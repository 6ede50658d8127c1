/*
 * Carries one profile attribute's name and value as parsed from an authenticated response.
 */
package com.cydanix.api.response.profile;

import com.cydanix.api.response.BaseAuthResponse;

public class AttributePutResponse extends BaseAuthResponse {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
