/*
 * Registers a new account tied to a Facebook token. newInstance stores the token and email in the
 * arguments, and onCreate reads them back. setUpInputFields pre-fills the email and makes the
 * password field's send action submit. performSignUpAction builds an FbUser from the three inputs,
 * a fixed birth date, the token and the marketing choice. It posts the user on a background thread
 * and hands the result to accountInterface's login-finished continuation on the UI thread, with
 * this fragment as the callback. The footer link switches to the Facebook sign-in screen.
 */
package com.cydanix.library.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import bolts.Task;

import com.cydanix.api.model.FbUser;
import com.cydanix.api.request.FbPostUsersRequest;
import com.cydanix.api.util.StringUtils;
import com.cydanix.library.R;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.validator.InputValidator;

import java.util.Locale;

public class FbSignUpFragment extends FbLoginFragment {

    private static final String KEY_EMAIL = "email";
    private static final String KEY_TOKEN = "token";
    /**
     * Sent as the birth date with every sign-up; no birth date comes from the inputs.
     */
    private static final String DEFAULT_BIRTHDATE = "1970-01-01";

    private String mToken;
    private String mEmail;

    /**
     * Values go through the arguments bundle so that onCreate can read them again when the
     * fragment is recreated.
     */
    public static FbSignUpFragment newInstance(String mToken, String mEmail) {
        FbSignUpFragment fragment = new FbSignUpFragment();

        Bundle arguments = new Bundle();
        arguments.putString(KEY_TOKEN, mToken);
        arguments.putString(KEY_EMAIL, mEmail);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Either value can be null; the email is used only when it is non-empty.
        mToken = arguments.getString(KEY_TOKEN);
        mEmail = arguments.getString(KEY_EMAIL);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both checkboxes are tinted here, so they must already exist once the base onViewCreated
        // returns.
        termsCheckbox.setCompatButtonTint(R.color.facebook_blue);
        marketingCheckbox.setCompatButtonTint(R.color.facebook_blue);
    }

    @Override
    protected void setUpInputFields() {
        addInputs(true, true, true, false);
        usernameInput.enableServerCheck();
        // The provider below reads usernameInput at validation time, so the password is compared
        // with the username as currently typed.
        passwordInput.setRejectOnMatchingInputProvider(passwordRejectMatchingProvider);

        passwordInput.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEND);
        passwordInput.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send submits only when every field is valid. Otherwise focus moves to the large
                // button, and returning false leaves the key event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND && areAllFieldsValid()) {
                    performSignUpAction();
                    return true;
                } else {
                    largeButton.requestFocus();
                    return false;
                }
            }
        });

        // The Facebook email is pre-filled only when it is non-empty; null or "" leaves the field
        // untouched.
        if(!StringUtils.isEmpty(mEmail)){
            emailInput.getEditText().setText(mEmail);
        }
    }

    protected InputValidator.RejectMatchingInputProvider<String> passwordRejectMatchingProvider
            = new InputValidator.RejectMatchingInputProvider<String>() {
        @Override
        public String getRejectedInputValue() {
            return usernameInput.getInput();
        }
    };

    @Override
    protected boolean hasTermsCheckbox() {
        String countryCode = countryPreferences.getCountryCode();
        // True only for a country code equal to "JP" ignoring case: "jp" gives true, while "US" or
        // null gives false.
        return Locale.JAPAN.getCountry().equalsIgnoreCase(countryCode);
    }

    @Override
    protected int getSubtitleResId() {
        return R.string.facebook_register_copy;
    }

    @Override
    protected boolean hasTermsOfUseText() {
        return true;
    }

    @Override
    protected int getFooterQuestionTextId() {
        return R.string.already_have_account;
    }

    @Override
    protected int getFooterLinkTextId() {
        return R.string.connect_it;
    }

    @Override
    protected int getLargeButtonTextId() {
        return R.string.register;
    }

    @Override
    protected View.OnClickListener getFooterLinkOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchToScreen(LoginActivity.SCREEN_MODE_FB_SIGN_IN);
            }
        };
    }

    @Override
    protected View.OnClickListener getLargeButtonOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performSignUpAction();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        mFbTitle.setText(R.string.register_with_facebook);
    }

    final void performSignUpAction() {
        setClosingEnabled(false);
        TrackerUtil.registerFacebook();
        // The button and closing stay disabled while the request runs; the continuation supplied
        // by accountInterface receives this fragment to report the outcome.
        largeButton.setEnabled(false);
        showView(VIEW_LOADING);
        final String email = emailInput.getInput();
        final String username = usernameInput.getInput();
        final String password = passwordInput.getInput();
        FbUser user = new FbUser(username, password, email, DEFAULT_BIRTHDATE, mToken, isMarketingChecked());
        // Language code from the device default locale, for example "en" for an English locale.
        user.setLangCode(Locale.getDefault().getLanguage());
        Task.call(new FbPostUsersRequest(user).callable(), Task.BACKGROUND_EXECUTOR)
                .continueWith(accountInterface.getLoginFinishedTask(username, this), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onSuccessfulLogin(String username, String authToken) {
        // The success events are tracked after the base class has handled the login.
        super.onSuccessfulLogin(username, authToken);
        TrackerUtil.registerFacebookSuccess();
        TrackerUtil.registrationSuccess("facebook");
    }
}
