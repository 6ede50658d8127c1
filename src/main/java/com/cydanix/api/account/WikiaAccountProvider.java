/*
 * Lets the api ask for the current sign-in state and user id without depending on a concrete
 * account source.
 */
package com.cydanix.api.account;

/**
 * Tells whether a user is signed in, and who.
 */
public interface WikiaAccountProvider {

    boolean isLoggedIn();

    String getLoggedInUserId();
}
