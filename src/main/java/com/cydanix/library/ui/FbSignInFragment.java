/*
 * Signs an existing account in with username and password, then links it to the current Facebook
 * session. performSignInAction runs a LoginRequest on a background thread. getLoginContinuation,
 * also on a background thread, turns the resulting AuthSession into either an FbConnectRequest
 * task or an error response. onLoginFinished handles the final BaseLoginResponse on the UI thread.
 * mAccessToken and loginResponse carry state between these steps. The fragment receives account
 * manager callbacks only between onResume and onPause, and onAccountRemoved shows the errors held
 * in loginResponse.
 */
package com.cydanix.library.ui;

import android.accounts.Account;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import bolts.Continuation;
import bolts.Task;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.cydanix.api.model.AuthSession;
import com.cydanix.api.model.LoginError;
import com.cydanix.api.request.FbConnectRequest;
import com.cydanix.api.request.LoginRequest;
import com.cydanix.api.response.BaseLoginResponse;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.library.R;
import com.cydanix.library.account.ErrorCodes;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.login.WikiaAccountManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FbSignInFragment extends FbLoginFragment implements WikiaAccountManager.OnAccountManagerCallback {

    /**
     * Set in onAttach and used for the logged-in check, logout and callback registration.
     */
    private WikiaAccountManager accountManager;
    /**
     * Last response seen by onLoginFinished; showError reads it and treats null as having no
     * errors.
     */
    private BaseLoginResponse loginResponse;

    /**
     * Session access token from the login step, written on a background thread in
     * getLoginContinuation and read on the UI thread by onLoginFinished.
     */
    String mAccessToken;

    @Override
    protected void setUpInputFields() {
        // Only the second and third input flags are set, and performSignInAction reads only
        // usernameInput and passwordInput.
        addInputs(false, true, true, false);
        enableActionSendForPasswordField();
    }

    @Override
    protected boolean hasMarketingCheckbox() {
        return false;
    }

    @Override
    protected boolean hasTermsCheckbox() {
        return false;
    }

    @Override
    protected int getSubtitleResId() {
        return R.string.facebook_connect_copy;
    }

    @Override
    protected boolean hasTermsOfUseText() {
        return false;
    }

    @Override
    protected int getFooterQuestionTextId() {
        return R.string.dont_have_account;
    }

    @Override
    protected int getFooterLinkTextId() {
        return R.string.register_now;
    }

    @Override
    protected int getLargeButtonTextId() {
        return R.string.sign_in;
    }

    @Override
    protected View.OnClickListener getFooterLinkOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchToScreen(LoginActivity.SCREEN_MODE_FB_SIGN_UP);
            }
        };
    }

    @Override
    protected View.OnClickListener getLargeButtonOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performSignInAction();
            }
        };
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Must be set before onResume, which registers this fragment with it.
        accountManager = WikiaAccountManager.get(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        mFbTitle.setText(R.string.connect_with_facebook);
        // Added here and removed in onPause, so account callbacks reach this fragment only while
        // it is resumed.
        accountManager.addAccountManagerCallback(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        accountManager.removeAccountManagerCallback(this);
    }

    @Override
    protected void performSignInAction() {
        // Closing stays off until onLoginFinished or the error callable turns it back on.
        setClosingEnabled(false);
        TrackerUtil.signInFacebook();

        showView(VIEW_LOADING);
        // Inputs are read now on the UI thread and captured as finals because the continuations
        // run later on other threads.
        final String username = usernameInput.getInput();
        final String password = passwordInput.getInput();

        // continueWith runs whether or not the earlier steps faulted, so onLoginFinished is always
        // reached and re-enables closing.
        Task.call(new LoginRequest(username, password).callable(), Task.BACKGROUND_EXECUTOR)
                .continueWithTask(getLoginContinuation(username), Task.BACKGROUND_EXECUTOR)
                .continueWith(getLoginFinishedTask(username), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Creates continuation that finishes the login
     * on the UI thread.
     */
    @NonNull
    private Continuation<BaseLoginResponse, Void> getLoginFinishedTask(final String username) {
        return new Continuation<BaseLoginResponse, Void>() {
            @Override
            public Void then(Task<BaseLoginResponse> task) {
                onLoginFinished(task, username);
                return null;
            }
        };
    }

    /**
     * Checks success of a task.
     * On success, finalizes fb connection.
     * On fail, logs out if logged in, otherwise shows an error.
     * @param task : task to check success on
     */
    final void onLoginFinished(Task<BaseLoginResponse> task, String username) {
        setClosingEnabled(true);
        // Kept before the check so showError can read it; getResult gives null for a faulted or
        // cancelled task.
        this.loginResponse = task.getResult();
        // All three must hold. For example, a finished task whose response reports success but
        // carries one error falls through to the failure branches.
        if (BoltsUtils.isFinished(task) && loginResponse.isSuccess() && !loginResponse.hasErrors()) {
            onSuccessfulLogin(username, mAccessToken);
            TrackerUtil.connectFacebookAccountsSuccess();
        } else if (accountManager.isLoggedIn()) {
            accountManager.logOut();
        } else {
            showError();
        }
    }

    /**
     * Shows errors from loginResponse, or an empty list if there is no response.
     */
    private void showError() {
        onFailure((loginResponse != null) ? loginResponse.getErrors() : new ArrayList<LoginError>());
    }

    @NonNull
    private Continuation<AuthSession, Task<BaseLoginResponse>> getLoginContinuation(final String username) {
        return new Continuation<AuthSession, Task<BaseLoginResponse>>() {
            @Override
            public Task<BaseLoginResponse> then(Task<AuthSession> task) throws Exception {
                // Null when the login task faulted, so isFinished is checked before it is
                // dereferenced.
                AuthSession authSessionResult = task.getResult();

                if (BoltsUtils.isFinished(task) && authSessionResult.isSuccess() && authSessionResult.hasAccessToken()) {
                    mAccessToken = authSessionResult.getAccessToken();
                    // The Facebook token comes from the SDK's current session and is sent together
                    // with the app id and the user id to link the accounts.
                    String facebookToken = AccessToken.getCurrentAccessToken().getToken();
                    // If storing the session fails, control falls through to the error path with
                    // the session's own errors.
                    if (accountInterface.storeAuthSession(authSessionResult, username)) {
                        TrackerUtil.connectFacebookAccounts();
                        return Task.call(new FbConnectRequest(facebookToken, FacebookSdk.getApplicationId(), authSessionResult.getUserId()).callable());
                    }
                }

                // Reached whenever any check above fails; a null session yields an empty list,
                // which the error callable replaces with a default error.
                List<LoginError> errors = (authSessionResult != null) ? authSessionResult.getErrors() : new ArrayList<LoginError>();

                // Wraps the errors in a task so that both branches return Task<BaseLoginResponse>
                // to the UI-thread step.
                return Task.call(getErrorCallable(errors));
            }
        };
    }

    /**
     * Creates a callable that returns BaseLoginResponse with given errors.
     * If there are no errors provided defaults are used. Sets closing of
     * the screen back enabled.
     *
     * @param errors : list of errors to use
     * @return a BaseLoginResponse with given errors
     */
    final Callable<BaseLoginResponse> getErrorCallable(final List<LoginError> errors) {
        return new Callable<BaseLoginResponse>() {
            @Override
            public BaseLoginResponse call() throws Exception {
                BaseLoginResponse baseLoginResponse = new BaseLoginResponse();
                // Mutates the caller's list; an empty list gets exactly one default error, so
                // onFailure always has something to show.
                if (errors.isEmpty()) {
                    errors.add(ErrorCodes.getDefaultLoginError(getActivity()));
                }
                baseLoginResponse.setErrors(errors);
                // Runs on whichever thread executes the callable; onLoginFinished later sets
                // closing enabled again.
                setClosingEnabled(true);
                return baseLoginResponse;
            }
        };
    }

    @Override
    public void onSuccessfulLogin(String username, String authToken) {
        super.onSuccessfulLogin(username, authToken);
        TrackerUtil.signInSuccess("facebook");
    }

    @Override
    public void onAccountCreated() {
        // ignore
    }

    @Override
    public void onAccountRemoved(Account removedAccount, boolean successfully) {
        // Shows the errors stored in loginResponse, or an empty list when no response has arrived
        // yet.
        showError();
    }
}
