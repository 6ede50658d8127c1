/*
 * Sets up the shared login form for returning users: username and password inputs, no checkboxes
 * or terms text, a sign-in button, and a footer link that switches to the sign-up screen. Signing
 * in disables the button and closing, shows the loading view, and runs the login request on a
 * background thread. The result goes to the task that the hosting activity builds for the entered
 * username, and that task runs on the UI thread.
 */
package com.cydanix.library.ui;

import android.view.View;

import bolts.Task;

import com.cydanix.api.request.LoginRequest;
import com.cydanix.library.R;
import com.cydanix.library.tracker.TrackerUtil;

/**
 * Sign-in with username and password; the session goes through the activity's login-finished task.
 */
public class SignInFragment extends LoginFragment {

    /**
     * The listeners are kept in fields, so the getters below return the same instance every time
     * the base class asks.
     */
    private View.OnClickListener signInClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            performSignInAction();
        }
    };

    private View.OnClickListener registerClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switchToScreen(LoginActivity.SCREEN_MODE_SIGN_UP);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        actionBarActivity.setTitle(R.string.welcome_back);
    }

    @Override
    protected void setUpInputFields() {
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
    protected View.OnClickListener getFooterLinkOnClickListener() {
        return registerClick;
    }

    @Override
    protected int getLargeButtonTextId() {
        return R.string.sign_in;
    }

    @Override
    protected View.OnClickListener getLargeButtonOnClickListener() {
        return signInClick;
    }

    @Override
    protected void performSignInAction() {
        // The button and closing are locked before the request starts, so a second tap or a
        // dismissal cannot start another login while this one is running.
        enableLargeButton(false);
        setClosingEnabled(false);
        TrackerUtil.signIn();
        showView(VIEW_LOADING);
        // The username is read once, so the request and the login-finished task receive the same
        // value even if the field changes during the request.
        final String username = usernameInput.getInput();
        Task.call(new LoginRequest(username, passwordInput.getInput()).callable(), Task.BACKGROUND_EXECUTOR)
                .continueWith(accountInterface.getLoginFinishedTask(username, this), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onSuccessfulLogin(String username, String authToken) {
        super.onSuccessfulLogin(username, authToken);
        // Tracked after the base class has handled the login, and tagged "email" as the sign-in
        // method.
        TrackerUtil.signInSuccess("email");
    }
}
