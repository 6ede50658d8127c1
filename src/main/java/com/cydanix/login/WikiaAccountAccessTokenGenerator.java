/*
 * Supplies the current account's access token to the API layer. It returns null instead of
 * throwing when no account exists.
 */
package com.cydanix.login;

import android.content.Context;

import com.cydanix.api.AccessTokenFactory;
import com.cydanix.login.exception.UserNotLoggedInException;

public class WikiaAccountAccessTokenGenerator implements AccessTokenFactory.OnGenerateAccessTokenListener {

    private final Context context;

    public WikiaAccountAccessTokenGenerator(Context context) {
        this.context = context;
    }

    @Override
    public String onGenerateAccessToken() {
        try {
            return WikiaAccountManager.get(context).getAccount().getAccessToken();
        } catch (UserNotLoggedInException e) {
            return null;
        }
    }
}
