/*
 * Declares what a login screen offers the login flow: storing a session, building the continuation
 * run when login ends, reporting cancel or success, showing errors, and blocking back.
 */
package com.cydanix.library.account;

import android.support.annotation.StringRes;

import bolts.Continuation;

import com.cydanix.api.model.AuthSession;

public interface AccountInterface {
	boolean storeAuthSession(AuthSession authSession, String userName);

	Continuation<AuthSession, Void> getLoginFinishedTask(String userName, AuthenticatorActivity.UiCallback
		uiCallback);

	void loginCanceled();

	void loginSucceeded(String accountName, String authToken);

	void showErrorDialog(@StringRes int messageStringId);

	void showErrorDialog(String message);

	void setBlockBackButton(boolean value);
}
