/*
 * Base activity for login screens that reports its outcome back to the Android account framework.
 * onCreate picks up the framework's response from the intent. The login task's continuation calls
 * onLoginFinished, which stores the account on success or passes errors to the UI callback.
 * loginSucceeded sets the result and finishes, and finish then hands that result, or a cancel
 * error, to the framework once.
 */
package com.cydanix.library.account;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.model.AuthSession;
import com.cydanix.api.model.BlockedInfo;
import com.cydanix.api.model.LoginError;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.library.R;
import com.cydanix.login.AccountHelper;
import com.cydanix.login.WikiaAccountManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AuthenticatorActivity extends AppCompatActivity implements
	AccountInterface, WikiaAccountManager.OnAccountManagerCallback {

	public static final String KEY_ACCOUNT_TYPE = "accountType";
	public static final String KEY_AUTH_TYPE = "authType";

	/**
	 * Non-null only when the activity was started through the account framework; null when the
	 * activity is opened directly.
	 */
	private AccountAuthenticatorResponse accountAuthenticatorResponse = null;
	/**
	 * Set by loginSucceeded. If it is still null at finish, the framework receives a cancel error
	 * instead.
	 */
	private Bundle resultBundle = null;
	private boolean isBackButtonBlocked;
	private DialogInterface.OnClickListener closeDialogClick = new CloseDialogClickListener(this);

	public interface UiCallback {
		void onSuccessfulLogin(String username, String authToken);

		void onFailure(List<LoginError> errors);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Intent intent = getIntent();
		accountAuthenticatorResponse = intent.getParcelableExtra(AccountManager
			.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);

		if (accountAuthenticatorResponse != null) {
			accountAuthenticatorResponse.onRequestContinued();
		}
	}

	@Override
	public void finish() {
		if (accountAuthenticatorResponse != null) {
			if (resultBundle != null) {
				accountAuthenticatorResponse.onResult(resultBundle);
			} else {
				accountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
			}
			// Cleared so that a second finish call cannot answer the framework twice.
			accountAuthenticatorResponse = null;
		}
		super.finish();
	}

	@Override
	public boolean storeAuthSession(AuthSession authSession, String userName) {
		final WikiaAccountManager accountManager = WikiaAccountManager.get(this);
		return accountManager.createAccount(authSession.getUserId(), userName,
				authSession.getAccessToken(), this);
	}

	@Override
	public Continuation<AuthSession, Void> getLoginFinishedTask(String accountName, UiCallback callback) {
		return new LoginFinishedContinuation(this, accountName, callback);
	}

	/**
	 * A failed session maps to a blocked message, a too-many-requests error or the server's own
	 * errors, in that order of priority. A success with an empty token, or a failed account store,
	 * falls through to the failure path. If no errors were collected, a default is added: an
	 * unexpected server error when online, or an unreachable-server error when offline.
	 */
	final void onLoginFinished(Task<AuthSession> authSessionTask, final String accountName,
	                     UiCallback callback) {
		final ArrayList<LoginError> errors = new ArrayList<>();
		final AuthSession authSession = authSessionTask.getResult();
		if (BoltsUtils.isFinished(authSessionTask)) {
			if (!authSession.isSuccess()) {
				if (authSession.getBlockedInfo() != null) {
					final BlockedInfo blockedInfo = authSession.getBlockedInfo();
					final String description = getBlockedMessage(AuthenticatorActivity.this, blockedInfo);
					errors.add(new LoginError(ErrorCodes.BLOCKED, description));
				} else if (authSession.hasTooManyRequestsError()) {
					errors.add(new LoginError(ErrorCodes.TOO_MANY_REQUESTS, ErrorCodes
						.TOO_MANY_REQUESTS));
				} else {
					errors.addAll(authSession.getErrors());
				}
			} else if (!TextUtils.isEmpty(authSession.getAccessToken())
				&& storeAuthSession(authSession, accountName)) {
				callback.onSuccessfulLogin(accountName, authSession.getAccessToken());
				return;
			}
		}

		addDefaultError(errors);
		// Unblocks back on failure so the user can leave the screen. The success path returns
		// earlier and leaves the flag as it was.
		setBlockBackButton(false);
		callback.onFailure(errors);
	}

	/**
	 * The message with an expiry is used only when an expiry date is set. That date is formatted
	 * in the default locale with a medium date and a short time.
	 */
	public static String getBlockedMessage(@NonNull final Context context, @NonNull final BlockedInfo blockedInfo) {
		String message = context.getString(R.string.blocked_without_expiration, blockedInfo
						.getBlockId(),
				blockedInfo.getReason());

		if (blockedInfo.getExpireDate() != null) {
			final String formattedDate = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat
					.MEDIUM, SimpleDateFormat.SHORT)
					.format(blockedInfo.getExpireDate());

			message = context.getString(R.string.blocked_with_expiration, formattedDate,
					blockedInfo
							.getBlockId(),
					blockedInfo.getReason());
		}
		return message;
	}

	private void addDefaultError(ArrayList<LoginError> errors) {
		if (errors.isEmpty()) {
			errors.add(ErrorCodes.getDefaultLoginError(this));
		}
	}

	@Override
	public void loginCanceled() {
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	public void loginSucceeded(String accountName, String authToken) {
		final Intent intent = createAccountIntent(accountName, authToken);
		// Must run before finish, which sends this bundle to the framework.
		setAccountAuthenticatorResult(intent.getExtras());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void showErrorDialog(@StringRes int messageStringId) {
		new AlertDialog.Builder(this)
			.setMessage(messageStringId)
			.setPositiveButton(R.string.ok, closeDialogClick)
			.show();
	}

	@Override
	public void showErrorDialog(String message) {
		new AlertDialog.Builder(this)
			.setMessage(message)
			.setPositiveButton(R.string.ok, closeDialogClick)
			.show();
	}

	@Override
	public void setBlockBackButton(boolean value) {
		isBackButtonBlocked = value;
	}

	@Override
	public void onBackPressed() {
		// While blocked, back presses are ignored entirely rather than cancelling the login.
		if (!isBackButtonBlocked) {
			loginCanceled();
		}
	}

	private Intent createAccountIntent(String accountName, String authToken) {
		final Intent intent = new Intent();
		intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, accountName);
		intent.putExtra(AccountManager.KEY_AUTHTOKEN, authToken);
		intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, AccountHelper.getAccountType());
		return intent;
	}

	private void setAccountAuthenticatorResult(Bundle result) {
		resultBundle = result;
	}

	@Override
	public void onAccountCreated() {
		// Called back by WikiaAccountManager after createAccount. The profile load uses the
		// application context, not the activity.
		ProfileManager.get(getApplicationContext()).loadUserProfileAndSyncWithLocal();
	}
}
