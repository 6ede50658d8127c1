package com.cydanix.api.model;

/**
 * Holds one login error: a description plus the name of the field it concerns, kept in a nested
 * Additional object. UsernameCheck matches that field name to pick the username error.
 */
public class LoginError {

    static class Additional {

        private String mField;

        public Additional(String field) {
            this.mField = field;
        }

        public String getField() {
            return mField;
        }
    }

    private Additional mAdditional;
    private String mDescription;

    public LoginError(String field, String description) {
        mAdditional = new Additional(field);
        this.mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getField() {
        // Delegates to the nested object, which the constructor always creates.
        return mAdditional.getField();
    }
}
