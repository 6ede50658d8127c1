/*
 * A process-wide singleton, created eagerly, whose debug flag is read from WikiaApi on each call
 * rather than stored.
 */
package com.cydanix.login;

import com.cydanix.api.WikiaApi;

/**
 * Settings of the login library; it runs in debug mode when the API does.
 */
public class WikiaLogin {

    private static final WikiaLogin INSTANCE = new WikiaLogin();

    private WikiaLogin() {
    }

    public static WikiaLogin get() {
        return INSTANCE;
    }

    public boolean isDebugMode() {
        return WikiaApi.get().isDebugMode();
    }
}
