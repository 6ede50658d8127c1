/*
 * Adapts onLoginFinished to a Bolts continuation by holding the activity, account name and UI
 * callback until the login task completes. It always returns null.
 */
package com.cydanix.library.account;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.model.AuthSession;

class LoginFinishedContinuation implements Continuation<AuthSession, Void> {
	final AuthenticatorActivity activity;
	final String username;
	final AuthenticatorActivity.UiCallback callback;

	LoginFinishedContinuation(AuthenticatorActivity activity, String username, AuthenticatorActivity.UiCallback callback) {
		this.activity = activity;
		this.username = username;
		this.callback = callback;
	}

	@Override
	public Void then(Task<AuthSession> task) {
		activity.onLoginFinished(task, username, callback);
		return null;
	}
}
