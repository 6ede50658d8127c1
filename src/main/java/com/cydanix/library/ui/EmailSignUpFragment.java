/*
 * Registration screen built on the shared login fragment. It configures its inputs, footer link
 * and button text, then on the register tap checks the username and sends a registration request
 * off the UI thread. The request result goes to the account interface's login-finished task on the
 * UI thread. A successful login also records an email registration event.
 */
package com.cydanix.library.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import bolts.Task;

import com.cydanix.api.request.RegistrationRequest;
import com.cydanix.library.R;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.Utils;
import com.cydanix.library.validator.InputValidator;

import java.util.Locale;

public class EmailSignUpFragment extends LoginFragment {


    private View.OnClickListener registerClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            enableLargeButton(false);
            TrackerUtil.registerUser();
            register();
        }
    };

    private View.OnClickListener signInClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switchToScreen(LoginActivity.SCREEN_MODE_SIGN_IN);
        }
    };

    /**
     * Reads the username at validation time, so the password is checked against the current
     * username text.
     */
    private InputValidator.RejectMatchingInputProvider<String> passwordRejectMatchingProvider = new InputValidator.RejectMatchingInputProvider<String>() {
        @Override
        public String getRejectedInputValue() {
            return EmailSignUpFragment.this.usernameInput.getInput();
        }
    };

    @Override
    protected boolean hasTermsOfUseText() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On recreation, the inherited bundle is replaced by the saved state.
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        actionBarActivity.setTitle(R.string.register_with_email);
    }

    @Override
    protected boolean hasTermsCheckbox() {
        String countryCode = countryPreferences.getCountryCode();
        // Locale.JAPAN's country is "JP". The match ignores case, and a null country code yields
        // false, so the checkbox appears only for Japan.
        return Locale.JAPAN.getCountry().equalsIgnoreCase(countryCode);
    }

    @Override
    protected void setUpInputFields() {

        addInputs(true, true, true, true);
        // The username gets server-side checking, and the password is rejected when it matches the
        // username.
        usernameInput.enableServerCheck();
        passwordInput.setRejectOnMatchingInputProvider(passwordRejectMatchingProvider);
    }

    @Override
    protected int getLargeButtonTextId() {
        return R.string.register;
    }

    @Override
    protected int getFooterQuestionTextId() {
        return R.string.already_have_account;
    }

    @Override
    protected int getFooterLinkTextId() {
        return R.string.sign_in;
    }

    @Override
    protected View.OnClickListener getFooterLinkOnClickListener() {
        return signInClick;
    }

    @Override
    protected View.OnClickListener getLargeButtonOnClickListener() {
        return registerClick;
    }

    final void register() {
        String username = usernameInput.getInput();
        // An invalid username only triggers the input's validation display, and nothing is sent.
        if (isInvalidUserName(username)) {
            usernameInput.performValidation();
        } else {
            // Closing is disabled and the loading view is shown before the request starts.
            setClosingEnabled(false);
            showView(VIEW_LOADING);
            String email = emailInput.getInput();
            String password = passwordInput.getInput();
            String date = Utils.getRegistrationFormattedDateFrom(birthdayInput.getCalendar());

            // The request runs on the Bolts background executor and its continuation runs on the
            // UI thread. The language sent is the default locale's language code, for example
            // "en".
            Task
                    .call(new RegistrationRequest(email, username, password, date, isMarketingChecked(), Locale.getDefault().getLanguage())
                            .callable(), Task.BACKGROUND_EXECUTOR)
                    .continueWith(accountInterface.getLoginFinishedTask(username, this), Task.UI_THREAD_EXECUTOR);
        }
    }

    private boolean isInvalidUserName(String username) {
        // Invalid means leading or trailing whitespace: "alice " has length 6 but trims to 5, so
        // it is rejected. An empty string passes this check.
        return username.length() != username.trim().length();
    }

    @Override
    public void onSuccessfulLogin(String userName, String jwtToken) {
        super.onSuccessfulLogin(userName, jwtToken);
        TrackerUtil.registrationSuccess("email");
    }
}
