/*
 * Wraps one Android Account and reads and writes its access token and user fields through
 * AccountManager. Nothing is cached, so each getter returns the currently stored value.
 * initAccount stores the token under the "Full access" token type along with the user id. The
 * username and a serialized profile are kept under their own user-data keys. The constructor is
 * package-private.
 */
package com.cydanix.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class WikiaAccount {

    private static final String FULL_ACCESS = "Full access";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_USER_PROFILE = "user_profile";

    private final AccountManager accountManager;
    private Account account;

    WikiaAccount(Context context, Account account) {
        accountManager = AccountManager.get(context);
        this.account = account;
    }

    public void initAccount(String accessToken, String userId) {
        accountManager.setAuthToken(account, FULL_ACCESS, accessToken);
        accountManager.setUserData(account, KEY_USER_ID, userId);
    }

    public String getUserId() {
        return accountManager.getUserData(account, KEY_USER_ID);
    }

    public String getAccessToken() {
        // peekAuthToken returns only the stored token without asking the authenticator, or null if
        // none is stored.
        return accountManager.peekAuthToken(account, FULL_ACCESS);
    }

    public void setUsername(String username) {
        accountManager.setUserData(account, KEY_USERNAME, username);
    }

    public String getUsername() {
        return accountManager.getUserData(account, KEY_USERNAME);
    }

    public void setSerializedUserProfile(String userProfile) {
        accountManager.setUserData(account, KEY_USER_PROFILE, userProfile);
    }

    public String getSerializedUserProfile() {
        return accountManager.getUserData(account, KEY_USER_PROFILE);
    }
}
