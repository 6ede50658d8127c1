/*
 * Base class for the dialog or embedded login screens: subclasses supply the texts, the
 * large-button and footer actions and the input fields, and this class wires them into one shared
 * layout. The host activity must be an AppCompatActivity that also implements ScreenModeSwitcher
 * and AccountInterface, since onAttach casts it to all three. onViewCreated finds the views and
 * runs the setup steps, then input validity and the terms checkbox decide whether the large button
 * is enabled. Login results arrive through onSuccessfulLogin and onFailure, which switch the
 * ViewAnimator between the input, loading and success children. One lastButtonClickTime is shared
 * by the large button, the footer link and the web-link spans, so a click on any of them blocks
 * the others for a second.
 */
package com.cydanix.library.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.cydanix.api.model.GeoIp;
import com.cydanix.api.model.LoginError;
import com.cydanix.commons.utils.IntentUtils;
import com.cydanix.commons.utils.NoSelectionLinkMovement;
import com.cydanix.commons.utils.StringUtils;
import com.cydanix.commons.utils.StyleUtils;
import com.cydanix.commons.utils.TextLinkMovement;
import com.cydanix.commons.view.WikiaCheckBox;
import com.cydanix.library.R;
import com.cydanix.library.account.AccountInterface;
import com.cydanix.library.account.AuthenticatorActivity;
import com.cydanix.library.account.ErrorCodes;
import com.cydanix.library.util.CountryPreferences;
import com.cydanix.library.util.GeoHelper;
import com.cydanix.library.view.HeightReportingScrollView;
import com.cydanix.library.view.LoginInput;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

/**
 * Acts as the AuthenticatorActivity UI callback, the click callback for the terms label and the
 * validity listener for every LoginInput it creates.
 */
public abstract class LoginFragment extends DialogFragment implements TextLinkMovement.OnTextClickedCallback,
    AuthenticatorActivity.UiCallback, LoginInput.InputValidityListener {

    /**
     * Debounce window in milliseconds, compared against lastButtonClickTime in
     * shouldBlockClickAction.
     */
    private static final long BUTTONS_CLICK_BLOCKING_TIME = 1000;

    protected static final String JP_PP_URL = "http://ja.fanpages.example/Privacy_Policy";
    protected static final String JP_TOS_URL = "http://ja.fanpages.example/Terms_of_Use";
    protected static final String TOS_URL = "http://www.fanpages.example/Terms_of_Use";
    /**
     * Child indexes of the ViewAnimator passed to setDisplayedChild, so they must follow the child
     * order in the layout.
     */
    protected static final int VIEW_INPUTS = 0;
    protected static final int VIEW_LOADING = 1;
    protected static final int VIEW_SUCCESS = 2;
    /**
     * Delay in milliseconds between showing the success child and reporting loginSucceeded to the
     * host.
     */
    private static final int SUCCESS_PAUSE_MS = 200;

    protected AppCompatActivity actionBarActivity;
    protected ScreenModeSwitcher screenModeSwitcher;
    protected LinearLayout inputContainer;
    protected Handler handler;
    protected Bundle bundle;
    protected TextView largeButton;
    protected Toolbar toolbar;
    protected AccountInterface accountInterface;
    protected WikiaCheckBox marketingCheckbox;
    protected TextView marketingCheckboxTv;
    protected WikiaCheckBox termsCheckbox;
    protected TextView termsCheckboxTv;
    protected CountryPreferences countryPreferences;
    protected HeightReportingScrollView scrollView;
    protected TextView footerTextView;
    protected LoginInput usernameInput;
    protected LoginInput birthdayInput;
    protected LoginInput emailInput;
    protected LoginInput passwordInput;
    /**
     * Attached to the terms checkbox so each toggle re-checks whether the large button may be
     * enabled.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            enableLargeButton(areAllFieldsValid());
        }
    };

    /**
     * In dialog mode the spacer never takes space; when embedded, INVISIBLE keeps its space while
     * hiding it, and a shorter scroll view hides the footer.
     */
    private HeightReportingScrollView.OnHeightChangedListener onHeightChangedListener = new HeightReportingScrollView.OnHeightChangedListener() {
        @Override
        public void onSmallerHeight() {
            footerSpacer.setVisibility(View.GONE);
            loginFooter.setVisibility(isDialogMode ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onLargerHeight() {
            footerSpacer.setVisibility(isDialogMode ? View.GONE : View.INVISIBLE);
            loginFooter.setVisibility(View.VISIBLE);
        }
    };

    // Ignores clicks that come too soon after the previous one
    private View.OnClickListener wrapperForLargeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!shouldBlockClickAction()) {
                // The time is stored before delegating, so any further click within the window is
                // dropped, even one that arrives while the subclass listener is running.
                lastButtonClickTime = System.currentTimeMillis();
                getLargeButtonOnClickListener().onClick(v);
            }
        }
    };

    View footerSpacer;
    private Drawable navUpIcon;
    private ActionBar actionBar;
    boolean isDialogMode;
    /**
     * Cleared for good by switchToScreen, so a dismissal caused by moving to another screen isn't
     * reported as a cancel.
     */
    private boolean failOnDismissal = true;

    private ViewAnimator viewAnimator;
    private TextView termsOfUse;
    private List<LoginInput> loginInputs = new ArrayList<>();
    LinearLayout loginFooter;
    /**
     * Starts at zero, so the first click is never blocked because the current time is far more
     * than 1000 ms past zero.
     */
    long lastButtonClickTime;

    @Override
    public void onSuccessfulLogin(String user, String authToken) {
        showSuccessIconAndFinish(user, authToken);
    }

    @Override
    public void onFailure(List<LoginError> errors) {
        showFailedLoginErrors(errors);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each cast throws ClassCastException if the host lacks that type, so the host contract is
        // enforced at attach time.
        actionBarActivity = (AppCompatActivity) activity;
        screenModeSwitcher = (ScreenModeSwitcher) activity;
        accountInterface = (AccountInterface) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the host activity after it is detached.
        actionBarActivity = null;
        screenModeSwitcher = null;
        accountInterface = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the activity's inflater rather than the one passed in; attachToRoot is false
        // because the fragment system adds the view itself.
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void
    onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must exist before setUpMarketingCheckbox, which reads the stored GeoIp through it.
        countryPreferences = new CountryPreferences(getActivity());
        viewAnimator = (ViewAnimator) view.findViewById(R.id.login_view_animator);
        inputContainer = (LinearLayout) view.findViewById(R.id.inputs_container);
        termsOfUse = (TextView) view.findViewById(R.id.tv_terms_of_use);
        largeButton = (TextView) view.findViewById(R.id.button_text);
        loginFooter = (LinearLayout) view.findViewById(R.id.login_footer);
        footerTextView = (TextView) view.findViewById(R.id.login_footer_text);
        toolbar = (Toolbar) view.findViewById(R.id.login_toolbar);
        scrollView = (HeightReportingScrollView) view.findViewById(R.id.login_scrollview);
        footerSpacer = view.findViewById(R.id.footer_spacer);
        marketingCheckbox = (WikiaCheckBox) view.findViewById(R.id.marketing_checkbox);
        marketingCheckboxTv = (TextView) view.findViewById(R.id.marketing_checkbox_label);
        termsCheckbox = (WikiaCheckBox) view.findViewById(R.id.terms_checkbox);
        termsCheckboxTv = (TextView) view.findViewById(R.id.terms_checkbox_label);

        // Every setup step uses the views found above, and several call subclass hooks.
        // setUpInputFields is expected to build inputs through addInputs, and setUpLargeButton
        // leaves the button disabled until the inputs report themselves valid.
        setUpMarketingCheckbox();
        setUpTermsCheckbox();
        setUpInputFields();
        setUpLargeButton();
        setUpFooter();
        setUpActionBar();
        setUpScrollView();
        handler = new Handler();
    }

    @Override
    public void onDestroyView() {
        // Detaches each input's listeners and drops any pending success callback, so nothing fires
        // into views that are being nulled below.
        for (LoginInput loginInput : loginInputs) {
            loginInput.removeListeners();
        }
        handler.removeCallbacksAndMessages(null);
        //Should set to null views that are kept as class fields to avoid leaks
        viewAnimator = null;
        inputContainer = null;
        termsOfUse = null;
        largeButton = null;
        loginFooter = null;
        footerTextView = null;
        toolbar = null;
        scrollView = null;
        footerSpacer = null;
        marketingCheckbox = null;
        marketingCheckboxTv = null;
        termsCheckbox = null;
        termsCheckboxTv = null;
        super.onDestroyView();
    }

    protected @StringRes
    abstract int getFooterQuestionTextId();

    protected @StringRes
    abstract int getFooterLinkTextId();

    protected abstract View.OnClickListener getFooterLinkOnClickListener();

    protected abstract int getLargeButtonTextId();

    protected abstract View.OnClickListener getLargeButtonOnClickListener();

    protected abstract void setUpInputFields();

    protected abstract boolean hasTermsCheckbox();

    protected abstract boolean hasTermsOfUseText();

    /**
     * The real checkbox state is read only while the box is shown; otherwise consent counts as
     * given.
     */
    protected boolean isMarketingChecked() {
        return hasMarketingCheckbox() ? marketingCheckbox.isChecked() : true;
    }

    protected boolean hasMarketingCheckbox() {
        GeoIp geoIp = countryPreferences.getGeoIp();
        // Reads the GeoIp again on each call, so the answer follows whatever CountryPreferences
        // currently stores.
        return GeoHelper.isEurope(geoIp) || GeoHelper.isJapan(geoIp) || GeoHelper.isCanada(geoIp);
    }

    private void setUpMarketingCheckbox() {
        GeoIp geoIp = countryPreferences.getGeoIp();
        int marketingCheckboxVisibility = hasMarketingCheckbox() ? View.VISIBLE : View.GONE;
        marketingCheckbox.setVisibility(marketingCheckboxVisibility);
        marketingCheckboxTv.setVisibility(marketingCheckboxVisibility);
        boolean preChecked = GeoHelper.isJapan(geoIp) || GeoHelper.isCanada(geoIp);
        // A box is pre-checked only when the region is Japan or Canada. Elsewhere it starts
        // unchecked. isMarketingChecked returns true whenever the box is hidden.
        marketingCheckbox.setChecked(preChecked);
    }

    private void setUpTermsCheckbox() {
        termsCheckbox.setVisibility(hasTermsCheckbox() ? View.VISIBLE : View.GONE);
        // The listener is attached even when the box is hidden; areAllFieldsValid then ignores its
        // state because hasTermsCheckbox is false.
        termsCheckbox.setOnCheckedChangeListener(onCheckedChangeListener);
        termsCheckboxTv.setVisibility(hasTermsCheckbox() ? View.VISIBLE : View.GONE);
        termsCheckboxTv.setText(getTermsCheckboxText());
        // TextLinkMovement reports taps on URL spans to onLinkClicked and taps elsewhere on the
        // label to onTextClicked.
        termsCheckboxTv.setMovementMethod(new TextLinkMovement(this));
    }

    /**
     * Builds the agreement label from one format with three inserted pieces and locates each piece
     * by its first occurrence. For example, a piece found at index 11 with length 5 gets spans
     * over [11, 16).
     */
    private SpannableString getTermsCheckboxText() {
        String terms = getString(R.string.terms_of_use);
        String privacy = getString(R.string.privacy_policy);
        String required = getString(R.string.required);
        String format = getString(R.string.i_agree_format, terms, privacy, required);
        SpannableString spannableString = new SpannableString(format);
        URLSpan urlSpan;
        ForegroundColorSpan colorSpan;
        int start;
        int end;
        start = format.indexOf(terms);
        end = start + terms.length();
        // Both links use the JP_ addresses whatever the detected region is.
        urlSpan = new URLSpan(JP_TOS_URL);
        spannableString.setSpan(urlSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        colorSpan = new ForegroundColorSpan(getLinkColor());
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        start = format.indexOf(privacy);
        end = start + privacy.length();
        urlSpan = new URLSpan(JP_PP_URL);
        spannableString.setSpan(urlSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        colorSpan = new ForegroundColorSpan(getLinkColor());
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The gray span for the required marker reaches one character before and one after it, so
        // the format must have a character on each side of that piece or the span indexes go out
        // of range.
        start = format.indexOf(required);
        end = start + required.length();
        colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.general_hint));
        spannableString.setSpan(colorSpan,
                start - 1,
                end + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    @Override
    public void onLinkClicked(String url) {
        // Opens the tapped link in the web view activity instead of an external browser.
        IntentUtils.startWebViewActivity(getActivity(), url, false);
    }

    @Override
    public void onTextClicked() {
        // Toggling fires onCheckedChangeListener, so a tap on the label also updates the large
        // button.
        termsCheckbox.toggle();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Runs before the view exists, so setUpScrollView and the height listener already see
        // dialog mode. ADJUST_RESIZE lets the scroll view shrink when the keyboard opens.
        isDialogMode = true;
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Saved input state held in bundle is applied once on the next resume and then cleared so
        // later resumes don't apply it again.
        if (bundle != null) {
            handleSavedInstanceState(bundle);
            bundle = null;
        }
        // Redone on every resume, so the statement follows the subclass's current answer from
        // hasTermsOfUseText.
        setUpTermsOfUseStatement();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reports a cancel only when the fragment is still added and not being removed, that is,
        // when the user closes the dialog, and not after switchToScreen.
        if (isAdded() && !isRemoving()) {
            if (failOnDismissal) {
                accountInterface.loginCanceled();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each input writes its own entries into the shared outState bundle.
        for (LoginInput loginInput : loginInputs) {
            loginInput.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending callbacks again in case any were posted after the view was destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Each input is inserted at index 0, so the screen shows them in reverse creation order. With
     * all four flags true, the display order is email, username, password, birthday, and each
     * field's nextFocused is the one below it. Fields that aren't requested keep any object
     * assigned to them by an earlier call.
     */
    protected void addInputs(boolean email, boolean username, boolean password, boolean birthday) {
        inputContainer.removeAllViews();
        loginInputs.clear();

        LayoutInflater layoutInflater = LayoutInflater.from(actionBarActivity);
        View nextFocused = null;

        if (birthday) {
            birthdayInput = createLoginInput(layoutInflater, LoginInput.InputFieldType.BIRTHDAY, nextFocused);
            // The birthday input gets the activity's framework fragment manager, not this
            // fragment's support one.
            birthdayInput.setFragmentManager(getActivity().getFragmentManager());
            nextFocused = birthdayInput.getEditText();
        }

        if (password) {
            passwordInput = createLoginInput(layoutInflater, LoginInput.InputFieldType.PASSWORD, nextFocused);
            nextFocused = passwordInput.getEditText();
        }

        if (username) {
            usernameInput = createLoginInput(layoutInflater, LoginInput.InputFieldType.USERNAME, nextFocused);
            nextFocused = usernameInput.getEditText();
        }

        if (email) {
            emailInput = createLoginInput(layoutInflater, LoginInput.InputFieldType.EMAIL, nextFocused);
        }
    }

    private void setUpActionBar() {
        actionBarActivity.setSupportActionBar(toolbar);
        actionBar = actionBarActivity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The back icon is tinted with the action bar title color before it is put on the toolbar.
        navUpIcon = getResources().getDrawable(R.drawable.ic_menu_back);
        StyleUtils.setColorMask(getActivity(), navUpIcon, R.color.actionbar_title);
        toolbar.setNavigationIcon(navUpIcon);
    }

    private void setUpLargeButton() {
        largeButton.setText(getLargeButtonTextId());
        largeButton.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL));
        enableLargeButton(false);
    }

    /**
     * The debouncing wrapper is installed again on each call; it forwards to whatever
     * getLargeButtonOnClickListener returns at click time.
     */
    protected void enableLargeButton(boolean enable) {
        largeButton.setEnabled(enable);
        largeButton.setOnClickListener(wrapperForLargeClickListener);
    }

    protected void switchToScreen(int destinationScreen) {
        // The flag is cleared before the switch because the switch may dismiss this dialog, and
        // onDismiss must not report that as a cancel.
        failOnDismissal = false;
        screenModeSwitcher.switchScreenMode(destinationScreen);
    }

    private void setUpTermsOfUseStatement() {
        // Text is set only when the subclass wants the statement; visibility is updated either
        // way, so switching the answer to false hides it.
        if (hasTermsOfUseText()) {
            termsOfUse.setText(getTermsOfUseText());
            termsOfUse.setMovementMethod(LinkMovementMethod.getInstance());
        }
        termsOfUse.setVisibility(hasTermsOfUseText() ? View.VISIBLE : View.GONE);
    }

    private void setUpFooter() {
        String questionText = getString(getFooterQuestionTextId());
        // The link text is upper-cased and set three spaces after the question, and the clickable
        // span is placed on its first occurrence in the combined string.
        String linkText = getString(getFooterLinkTextId()).toUpperCase();
        String toDisplay = String.format("%s   %s", questionText, linkText);
        SpannableString footerText = new SpannableString(toDisplay);

        int start = toDisplay.indexOf(linkText);
        int end = start + linkText.length();
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The listener is fetched at click time; when it is null the click does nothing
                // and the debounce time isn't updated.
                final View.OnClickListener footerLinkOnClickListener = getFooterLinkOnClickListener();
                if (!shouldBlockClickAction() && footerLinkOnClickListener != null) {
                    lastButtonClickTime = System.currentTimeMillis();
                    footerLinkOnClickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The background is painted with the dialog color and the underline removed, so
                // the link shows only as colored text.
                ds.bgColor = getResources().getColor(R.color.dialog_background);
                ds.setUnderlineText(false);
                ds.setColor(getLinkColor());
            }
        };

        footerText.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        footerTextView.setText(footerText);
        footerTextView.setMovementMethod(NoSelectionLinkMovement.getInstance());
    }

    /**
     * Example: with a last click at 5000 ms, a click at 5999 gives 999 < 1000 and is blocked,
     * while one at 6000 is allowed.
     */
    final boolean shouldBlockClickAction() {
        return (System.currentTimeMillis() - lastButtonClickTime) < BUTTONS_CLICK_BLOCKING_TIME;
    }

    private void setUpScrollView() {
        scrollView.addOnHeightChangedListener(onHeightChangedListener);
        // Dialog mode hides the spacer from the start instead of waiting for the first height
        // callback.
        if (isDialogMode) {
            footerSpacer.setVisibility(View.GONE);
        }
    }

    @Override
    public void validityUpdated() {
        enableLargeButton(areAllFieldsValid());
    }

    /**
     * With no inputs, only the terms checkbox decides the result, and the answer is true when no
     * terms box is shown.
     */
    protected boolean areAllFieldsValid() {
        for (LoginInput loginInput : loginInputs) {
            if (!loginInput.isInputCurrentlyValid()) {
                return false;
            }
        }
        return hasTermsCheckbox() ? termsCheckbox.isChecked() : true;
    }

    protected void enableActionSendForPasswordField() {
        // Needs passwordInput, so it must be called after addInputs has created a password field.
        passwordInput.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        passwordInput.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean actionHandled = false;
                // Returning false on other actions lets the editor's default handling run after
                // focus moves to the large button.
                if (actionId == EditorInfo.IME_ACTION_SEND && areAllFieldsValid()) {
                    performSignInAction();
                    actionHandled = true;
                } else {
                    largeButton.requestFocus();
                }
                return actionHandled;
            }
        });
    }

    /**
     * Subclasses override this to act on the keyboard Send action from the password field.
     */
    protected void performSignInAction() {
        // by default do nothing
    }

    private LoginInput createLoginInput(LayoutInflater layoutInflater, LoginInput.InputFieldType inputFieldType, View nextFocused) {
        // Inflated without attaching so it can be inserted at the top of the container; it is also
        // tracked in loginInputs for validity, state saving and listener cleanup.
        LoginInput loginInput = (LoginInput) layoutInflater.inflate(R.layout.login_input, inputContainer, false);
        loginInput.setInputFieldType(inputFieldType);
        loginInput.setNextFocused(nextFocused);
        inputContainer.addView(loginInput, 0);
        loginInputs.add(loginInput);
        loginInput.setInputValidityListener(this);
        return loginInput;
    }


    /**
     * Returns the screen to the inputs and marks per-field errors before anything else, so field
     * errors show even on the early exits. An invalid Facebook token ends the activity with a
     * toast, and an error on the "blocked" field shows its description as a dialog. Both of those
     * paths return before the large button is re-enabled.
     */
    private void showFailedLoginErrors(List<LoginError> loginErrors) {
        int errorMessageId = 0;
        showView(VIEW_INPUTS);
        parseFieldErrors(loginErrors);

        for (LoginError loginError : loginErrors) {
            if (ErrorCodes.isFbInvalidTokenError(loginError)) {
                getActivity().finish();
                Toast.makeText(getActivity(), R.string.facebook_error, Toast.LENGTH_LONG).show();
                return;
            }
        }

        for (LoginError loginError : loginErrors) {
            if ("blocked".equals(loginError.getField())) {
                accountInterface.showErrorDialog(loginError.getDescription());
                return;
            }
        }

        String errorDescription = ErrorCodes.getErrorDescription(loginErrors);
        int localizedErrorId = ErrorCodes.getLocalizedErrorId(errorDescription);
        // If the combined description has no localized text, a generic server error message is
        // shown instead.
        errorMessageId = localizedErrorId == ErrorCodes.NO_ERROR ? R.string.unexpected_server_error : localizedErrorId;

        accountInterface.showErrorDialog(errorMessageId);
        enableLargeButton(true);
    }

    private void showSuccessIconAndFinish(String user, String authToken) {
        // The host is told of success only after the pause. The post is cancelled if the view or
        // the fragment is destroyed first.
        showView(VIEW_SUCCESS);
        handler.postDelayed(
            getSuccessPauseRunnable(user, authToken),
            SUCCESS_PAUSE_MS);
    }

    protected void showView(int viewId) {
        viewAnimator.setDisplayedChild(viewId);
    }

    private void parseFieldErrors(List<LoginError> loginErrors) {
        // An input is changed only when a matching error is found for its field name.
        setErrorMessage(emailInput, "email", loginErrors);
        setErrorMessage(usernameInput, "username", loginErrors);
        setErrorMessage(passwordInput, "password", loginErrors);
    }

    private void setErrorMessage(LoginInput input, String fieldName, List<LoginError> errors) {
        int errorId = getErrorResId(errors, fieldName);
        if (errorId != ErrorCodes.NO_ERROR) {
            input.setImmediateErrorMessage(errorId);
            input.showErrorMessage();
        }
    }

    private int getErrorResId(List<LoginError> errors, String fieldName) {
        // Walks the list from the end, so when several errors name the same field the last one
        // wins. Returns NO_ERROR when no error matches, which callers treat as "leave this field
        // alone".
        for (ListIterator<LoginError> iterator = errors.listIterator(errors.size());
             iterator.hasPrevious(); ) {
            LoginError loginError = iterator.previous();
            if (loginError.getField().equals(fieldName)) {
                return ErrorCodes.getLocalizedErrorId(loginError.getDescription());
            }
        }
        return ErrorCodes.NO_ERROR;
    }

    private Runnable getSuccessPauseRunnable(final String user, final String authToken) {
        return new Runnable() {
            @Override
            public void run() {
                // Hands the account name and token to the host after the success view has been
                // shown for SUCCESS_PAUSE_MS.
                accountInterface.loginSucceeded(user, authToken);
            }
        };
    }

    private void handleSavedInstanceState(Bundle savedInstanceState) {
        // Every current input reads its own entries back from the bundle that onSaveInstanceState
        // filled.
        for (LoginInput loginInput : loginInputs) {
            loginInput.restoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Shares the debounce with the other buttons and opens the URL in the web view activity from
     * the tapped view's context.
     */
    protected ClickableSpan getClickableSpan(final String url) {
        return new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if (!shouldBlockClickAction()) {
                    lastButtonClickTime = System.currentTimeMillis();
                    IntentUtils.startWebViewActivity(textView.getContext(), url, false);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The paint is updated only when one is supplied: active-element color and no
                // underline.
                if (ds != null) {
                    ds.setColor(getResources().getColor(R.color.active_element));
                    ds.setUnderlineText(false);
                }
            }
        };
    }

    /**
     * Returns null when the terms checkbox carries the agreement, so the two texts are never built
     * together. Otherwise the terms piece of the formatted statement is made clickable, linking to
     * the general terms page.
     */
    protected SpannableString getTermsOfUseText() {
        if (hasTermsCheckbox()) {
            return null;
        }
        String format = getString(R.string.you_agree_to);
        String termOfUse = getString(R.string.terms_of_use);
        format = String.format(Locale.getDefault(), format, termOfUse);
        int termOfUseStart = StringUtils.safeIndexOf(format, termOfUse);
        int termOfUseEnd = termOfUseStart + termOfUse.length();
        SpannableString spannableString = new SpannableString(format);
        spannableString.setSpan(getClickableSpan(TOS_URL), termOfUseStart, termOfUseEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * The host's back button is blocked whenever cancelling is off; the touch-outside and
     * cancelable settings apply only when a dialog exists.
     */
    protected void setClosingEnabled(boolean canCancel) {
        accountInterface.setBlockBackButton(!canCancel);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canCancel);
            dialog.setCancelable(canCancel);
        }
    }

    protected
    @ColorInt
    int getLinkColor() {
        // Shared by the terms label spans and the footer link, so all of them use the same
        // active-element color.
        return getResources().getColor(R.color.active_element);
    }

    /**
     * Listener interface for creating/switching to appropriate components
     * which represent login flow screens.
     */
    interface ScreenModeSwitcher {

        /**
         * This method should change all current ui components into the ones corresponding
         * to another login flow screen.
         *
         * @param destinationScreen id of destination screen
         */
        void switchScreenMode(int destinationScreen);
    }
}
