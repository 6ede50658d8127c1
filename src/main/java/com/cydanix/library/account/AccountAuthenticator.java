/*
 * Answers the Android account framework's requests for this app's accounts. Adding an account, or
 * asking for a token when none is cached, returns an intent that opens LoginActivity in sign-up
 * mode. Updating credentials opens it in sign-in mode, and a cached token is returned directly.
 * Each login intent carries the account type, the token type and the framework's response object,
 * which AuthenticatorActivity reads to send its result back.
 */
package com.cydanix.library.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cydanix.library.R;
import com.cydanix.library.ui.LoginActivity;

public class AccountAuthenticator extends AbstractAccountAuthenticator {

	private final Context mContext;

	public AccountAuthenticator(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
		return null;
	}

	@Override
	public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String
			authTokenType, String[] requiredFeatures, Bundle options) {
		// Required features and options are ignored. The reply holds only an intent, so the caller
		// must start LoginActivity to finish adding the account.
		return createSignUpBundle(response, accountType, authTokenType);
	}

	@Override
	public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
	                                 Bundle options) {
		return null;
	}

	@Override
	public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String
			authTokenType, Bundle options) {
		final AccountManager accountManager = AccountManager.get(mContext);
		// peekAuthToken only reads the token cached by AccountManager and does not call back into
		// getAuthToken.
		final String authToken = accountManager.peekAuthToken(account, authTokenType);
		if (!TextUtils.isEmpty(authToken)) {
			return createAuthBundle(account.name, account.type, authToken);
		} else {
			// A missing or empty cached token sends the user to sign-up, not sign-in, even for an
			// existing account.
			return createSignUpBundle(response, account.type, authTokenType);
		}
	}

	@Override
	public String getAuthTokenLabel(String authTokenType) {
		// The same label is returned for every token type.
		return mContext.getResources().getString(R.string.authentication_label);
	}

	@Override
	public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String
			authTokenType, Bundle options) {
		// Always asks for a fresh sign-in, whatever the account's current token.
		return createSignInBundle(response, account.type, authTokenType);
	}

	@Override
	public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[]
			features) {
		return null;
	}

	private Bundle createAuthBundle(String name, String type, String authToken) {
		final Bundle bundle = new Bundle();
		bundle.putString(AccountManager.KEY_ACCOUNT_NAME, name);
		bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, type);
		bundle.putString(AccountManager.KEY_AUTHTOKEN, authToken);
		return bundle;
	}

	/**
	 * Differs from createSignInBundle only in the screen mode passed to LoginActivity.
	 */
	private Bundle createSignUpBundle(AccountAuthenticatorResponse accountAuthenticatorResponse,
	                           String accountType,
	                           String tokenType) {
		final Intent intent = getLoginActivityIntent(LoginActivity.SCREEN_MODE_SIGN_UP, accountType,
			 tokenType);
		// The response travels inside the intent so that AuthenticatorActivity can report the
		// result, or a cancel, to the framework when it finishes.
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
			accountAuthenticatorResponse);

		final Bundle reply = new Bundle();
		reply.putParcelable(AccountManager.KEY_INTENT, intent);

		return reply;
	}

	private Bundle createSignInBundle(AccountAuthenticatorResponse accountAuthenticatorResponse,
	                                  String accountType,
	                                  String tokenType) {
		final Intent intent = getLoginActivityIntent(LoginActivity.SCREEN_MODE_SIGN_IN, accountType,
			tokenType);
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
			accountAuthenticatorResponse);

		final Bundle reply = new Bundle();
		reply.putParcelable(AccountManager.KEY_INTENT, intent);

		return reply;
	}

	private Intent getLoginActivityIntent(int loginMode, String accountType, String authType) {
		final Intent intent = LoginActivity.getLoginIntent(mContext, loginMode);
		// The keys are defined on AuthenticatorActivity so that the login screen and this class
		// share the same names.
		intent.putExtra(AuthenticatorActivity.KEY_ACCOUNT_TYPE, accountType);
		intent.putExtra(AuthenticatorActivity.KEY_AUTH_TYPE, authType);
		return intent;
	}
}
