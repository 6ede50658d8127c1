/*
 * Holds the values of a Facebook sign-up form. Every field except the language code is final and
 * fixed by the constructor. The language code starts as null and is set separately with
 * setLangCode, so code reading it before that call gets null.
 */
package com.cydanix.api.model;

/**
 * Form data of a sign-up through Facebook: the new account's fields plus the Facebook token.
 */
public class FbUser {

    private final String username;
    private final String password;
    private final String email;
    private final String birthdate;
    private final String token;
    private final boolean marketingAllowed;
    private String langCode;

    /**
     * No argument is checked, so any value may be null, including the token.
     */
    public FbUser(String username, String password, String email, String birthdate, String token,
                  boolean marketingAllowed) {
        this.username = username;
        this.password = password;
        this.email = email;
        this.birthdate = birthdate;
        this.token = token;
        this.marketingAllowed = marketingAllowed;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns the value given at construction, which never changes afterwards.
     */
    public boolean hasMarketingAllowed() {
        return marketingAllowed;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }
}
