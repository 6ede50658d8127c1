/*
 * Gson target; either value may be null when its key is missing.
 */
package com.cydanix.api.model.profile;

/**
 * One name/value property of a user, as the user attribute service lists them.
 */
public class UserAttribute {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
