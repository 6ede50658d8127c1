/*
 * Finds or creates the Android account for a username under the app's account type. The type
 * switches between a release and a debug value according to the login module's debug flag, which
 * keeps debug and release accounts separate.
 */
package com.cydanix.login;

import android.accounts.Account;
import android.accounts.AccountManager;

public class AccountHelper {

    private static final String ACCOUNT_TYPE = "com.cydanix";
    private static final String ACCOUNT_TYPE_DEBUG = "com.cydanix.debug";

    private AccountHelper() {
    }

    public static Account getAccountForUsername(AccountManager accountManager, String username) {
        Account[] accounts = accountManager.getAccountsByType(getAccountType());
        for (Account account : accounts) {
            if (account.name.equals(username)) {
                return account;
            }
        }
        // When no existing account matches, a new one is added with an empty password and no user
        // data.
        Account account = new Account(username, getAccountType());
        accountManager.addAccountExplicitly(account, "", null);
        return account;
    }

    public static String getAccountType() {
        return WikiaLogin.get().isDebugMode() ? ACCOUNT_TYPE_DEBUG : ACCOUNT_TYPE;
    }
}
