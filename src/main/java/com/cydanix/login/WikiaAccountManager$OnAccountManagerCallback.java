package com.cydanix.login;

import android.accounts.Account;

public interface WikiaAccountManager$OnAccountManagerCallback {

    void onAccountCreated();

    /**
     * isSuccess is false when removal failed, was cancelled or threw.
     */
    void onAccountRemoved(Account account, boolean isSuccess);
}
