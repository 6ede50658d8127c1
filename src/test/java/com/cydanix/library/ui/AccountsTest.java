/*
 * Exercises account flows against the stub server: email sign-up, field validation, sign-in
 * through ConnectActivity, rate limiting, blocked users, Facebook token login and the system
 * authenticator. LoginActivity fields are found by their hint text with input and filled with
 * type. They are validated only after settle advances the main looper past the typing pause. The
 * submit button is then waited on until enabled, or clicked. Outcomes are checked on both sides:
 * the Store for server state, and WikiaAccountManager or AccountManager for the local account.
 */
package com.cydanix.library.ui;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cydanix.api.model.GeoIp;
import com.cydanix.library.R;
import com.cydanix.library.account.AccountAuthenticator;
import com.cydanix.library.account.AccountAuthenticatorService;
import com.cydanix.library.util.CountryPreferences;
import com.cydanix.library.view.LoginInput;
import com.cydanix.login.AccountHelper;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.login.WikiaLoginIntent;
import com.cydanix.testing.AppTest;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginResult;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.DateFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.Date;

import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountsTest extends AppTest {

    private Context context;
    private WikiaAccountManager accounts;

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
        accounts = WikiaAccountManager.get(context);
    }

    @Test
    public void signUpCreatesTheAccountOnTheServerAndInAccountManager() {
        FragmentActivity activity = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.getSignUpIntent(context)).setup().get();
        type(input(activity, R.string.email_address), "newbuilder@example.com");
        type(input(activity, R.string.username), "NewBuilder");
        type(input(activity, R.string.password), "secret12");
        // Sets the birthday through the date callback directly, with no picker view, since no
        // dialog is opened.
        input(activity, R.string.birthday).onDateSet(null, 1990, 0, 1);
        settle();
        // The button is checked only after settle has let the delayed validators run over every
        // field.
        waitFor(() -> activity.findViewById(R.id.button_text).isEnabled());

        activity.findViewById(R.id.button_text).performClick();
        // isLoggedIn turning true marks that the account exists locally; settle then runs what the
        // activity posted before finishing.
        waitFor(accounts::isLoggedIn);
        settle();

        // The Store must now hold the user with the typed e-mail, and the local logged-in id must
        // be the id the Store gave that user.
        Store.User user = store().userByName("NewBuilder");
        assertEquals("newbuilder@example.com", user.email);
        assertEquals(user.id, accounts.getLoggedInUserId());
        assertEquals("NewBuilder", accounts.getAccountForLoggedUser().getUsername());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void signUpInEuropeLeavesTheMarketingBoxUntickedAndItsCheckMarkShows() {
        CountryPreferences countries = new CountryPreferences(context);
        // after the launch's own look-up the reader is placed in Germany
        waitFor(() -> !countries.getCountryCode().isEmpty());
        // Because of the wait above, the launch's own look-up has already saved its result, so it
        // cannot overwrite this German, EU result afterwards.
        countries.saveGeoIp(new GeoIp("Germany", "DE", "EU"));
        FragmentActivity activity = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.getSignUpIntent(context)).setup().get();
        CheckBox marketing = (CheckBox) activity.findViewById(R.id.marketing_checkbox);
        // In the EU the marketing box is shown but starts unticked.
        assertTrue(marketing.isShown());
        assertFalse(marketing.isChecked());
        // The tint list is private to the drawable's constant state, so it is read by reflection;
        // no tint, or a tint whose default colour is not fully transparent, both count as a
        // visible check mark.
        ColorStateList tint = ReflectionHelpers.getField(marketing.getButtonDrawable().getConstantState(), "mTintList");
        assertTrue(tint == null || Color.alpha(tint.getDefaultColor()) > 0);
    }

    @Test
    public void fieldErrorsShowAtTheirFields() {
        FragmentActivity activity = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.getSignUpIntent(context)).setup().get();
        // the live check: the server knows the name
        type(input(activity, R.string.username), "Brickmaster");
        // an emptied field
        type(input(activity, R.string.password), "x");
        // A non-empty value followed by an empty one leaves the password field emptied after an
        // edit; the expected error is invalid_password.
        type(input(activity, R.string.password), "");
        settle();
        // Waits for the username error, which depends on the server's answer, before checking both
        // fields.
        waitFor(() -> error(input(activity, R.string.username)).length() > 0);
        assertEquals(context.getString(R.string.username_unavailable), error(input(activity, R.string.username)));
        assertEquals(context.getString(R.string.invalid_password), error(input(activity, R.string.password)));

        // what the server refuses on sending: an address in use
        type(input(activity, R.string.email_address), "plainfan@example.com");
        type(input(activity, R.string.username), "FreshName");
        type(input(activity, R.string.password), "secret12");
        input(activity, R.string.birthday).onDateSet(null, 1990, 0, 1);
        settle();
        waitFor(() -> activity.findViewById(R.id.button_text).isEnabled());
        // This e-mail passes the live checks but the server refuses it on sending, so the error
        // must land on the e-mail field and no login may happen.
        activity.findViewById(R.id.button_text).performClick();
        waitFor(() -> error(input(activity, R.string.email_address)).length() > 0);
        assertEquals(context.getString(R.string.email_already_exists), error(input(activity, R.string.email_address)));
        assertFalse(accounts.isLoggedIn());
    }

    @Test
    public void signInLogsInAndReturnsTheLoginBundleToItsCaller() {
        Bundle callerBundle = new Bundle();
        // The caller's bundle travels with the login intent and must come back in
        // ConnectActivity's result.
        callerBundle.putString("threadId", "3001");
        FragmentActivity connect = Robolectric.buildActivity(ConnectActivity.class,
                WikiaLoginIntent.getLoginIntent(context, callerBundle)).setup().get();
        // The sign-in link is a clickable span inside the text, not a button, so clickSpan invokes
        // it directly.
        clickSpan((TextView) connect.findViewById(R.id.sign_in));
        Intent signIn = shadowOf(connect).getNextStartedActivityForResult().intent;

        FragmentActivity login = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
        type(input(login, R.string.username), "PlainFan");
        type(input(login, R.string.password), "plainpass1");
        settle();
        login.findViewById(R.id.button_text).performClick();
        waitFor(accounts::isLoggedIn);
        settle();
        assertEquals("1002", accounts.getLoggedInUserId());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // Forwards LoginActivity's result to ConnectActivity, which must then finish with
        // RESULT_OK and return the original bundle.
        shadowOf(connect).receiveResult(signIn, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertTrue(connect.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(connect).getResultCode());
        assertEquals("3001", WikiaLoginIntent.getLoginBundle(shadowOf(connect).getResultIntent()).getString("threadId"));
    }

    @Test
    public void repeatedFailedSignInsEndInTheTooManyRequestsMessage() {
        FragmentActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.getSignInIntent(context)).setup().get();
        type(input(login, R.string.username), "StudCollector");
        type(input(login, R.string.password), "wrongpass1");
        settle();
        // sent from the keyboard: the button ignores a click within a second of the last one
        for (int i = 0; i < 6; i++) {
            // The dialog shown before each attempt is kept so the wait can tell when the answer's
            // new dialog appears.
            Dialog before = ShadowDialog.getLatestDialog();
            input(login, R.string.password).getEditText().onEditorAction(EditorInfo.IME_ACTION_SEND);
            waitFor(() -> ShadowDialog.getLatestDialog() != before);
            // Attempts i = 0 to 4 must show access_denied; the sixth, i = 5, must show
            // too_many_requests.
            assertEquals(context.getString(i < 5 ? R.string.access_denied : R.string.too_many_requests),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            // Dismissing before the next attempt keeps each attempt's dialog separate.
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertFalse(accounts.isLoggedIn());
    }

    @Test
    public void blockedUsersSignInShowsTheBlockWithItsReason() {
        FragmentActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.getSignInIntent(context)).setup().get();
        type(input(login, R.string.username), "BannedBuilder");
        type(input(login, R.string.password), "banned123");
        settle();
        login.findViewById(R.id.button_text).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Store.Block block = store().userByName("BannedBuilder").block;
        // Formats the Store's ISO instant with a medium date and short time in the default locale
        // and time zone; the dialog's text must match that format exactly.
        String until = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                .format(Date.from(Instant.parse(block.expires)));
        assertEquals(context.getString(R.string.blocked_with_expiration, until, block.id, block.reason),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(accounts.isLoggedIn());
        // A blocked sign-in must leave no account of the app's type in the system AccountManager.
        assertEquals(0, AccountManager.get(context).getAccountsByType(AccountHelper.getAccountType()).length);
    }

    @Test
    public void facebookTokenLogsInWhenKnownAndLeadsToFacebookSignUpWhenNot() {
        FragmentActivity connect = Robolectric.buildActivity(ConnectActivity.class,
                WikiaLoginIntent.getLoginIntent(context)).setup().get();
        ConnectFragment fragment = (ConnectFragment) connect.getSupportFragmentManager().findFragmentByTag(ConnectFragment.TAG);
        // the Facebook SDK's login screen is there to start; its answer is handed over below
        connect.findViewById(R.id.connect_facebook).performClick();
        Intent login = shadowOf(connect).getNextStartedActivityForResult().intent;
        // Only checks that the Facebook login activity resolves through the manifest; it is never
        // run.
        assertNotNull(context.getPackageManager().resolveActivity(login, 0));

        // An unknown token sends the reader to LoginActivity in Facebook sign-up mode without
        // logging in; the default -1 makes a missing extra fail the comparison.
        fragment.handleFacebookLoginResult(facebookLogin("fb-token-new"));
        waitFor(() -> shadowOf(connect).peekNextStartedActivityForResult() != null);
        Intent signUp = shadowOf(connect).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals(LoginActivity.SCREEN_MODE_FB_SIGN_UP, signUp.getIntExtra(LoginActivity.KEY_SCREEN_MODE, -1));
        assertFalse(accounts.isLoggedIn());

        // The Store links this token to user 1003, so it logs straight in.
        fragment.handleFacebookLoginResult(facebookLogin("fb-token-mike"));
        waitFor(accounts::isLoggedIn);
        assertEquals("1003", accounts.getLoggedInUserId());
    }

    @Test
    public void authenticatorsAddAccountIntentOpensSignUp() throws Exception {
        // the system finds the authenticator through the manifest
        assertEquals(AccountAuthenticatorService.class.getName(), context.getPackageManager().queryIntentServices(
                new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(context.getPackageName()), 0)
                .get(0).serviceInfo.name);
        // The reply bundle carries an intent under KEY_INTENT, which must open LoginActivity on
        // the email sign-up fragment with a birthday field.
        Bundle reply = new AccountAuthenticator(context).addAccount(null, AccountHelper.getAccountType(),
                "Full access", null, null);
        Intent intent = reply.getParcelable(AccountManager.KEY_INTENT);

        FragmentActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(EmailSignUpFragment.class.getSimpleName()));
        assertNotNull(input(activity, R.string.birthday));
    }

    private static LoginResult facebookLogin(String token) {
        AccessToken accessToken = new AccessToken(token, "YOUR_FACEBOOK_APP_ID", "fb-user",
                Collections.singleton("public_profile"), null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                null, null, null);
        // Also made the SDK's current token, so code that reads it there sees the same token as
        // the result.
        AccessToken.setCurrentAccessToken(accessToken);
        return new LoginResult(accessToken, Collections.singleton("public_profile"), Collections.<String>emptySet());
    }

    /** The input whose hint is the given text. */
    static LoginInput input(Activity activity, int hint) {
        ViewGroup inputs = (ViewGroup) activity.findViewById(R.id.inputs_container);
        for (int i = 0; i < inputs.getChildCount(); i++) {
            LoginInput input = (LoginInput) inputs.getChildAt(i);
            // Compares with the hint's string value, so an input without a hint gives the text
            // null and never matches; every child of the container is cast to LoginInput.
            if (activity.getString(hint).equals(String.valueOf(input.getEditText().getHint()))) {
                return input;
            }
        }
        // Fails with the missing hint's text when no input matches.
        throw new AssertionError("no input " + activity.getString(hint));
    }

    static void type(LoginInput input, String text) {
        // Only sets the text; no looper time passes, so callers run settle before reading
        // validation results.
        input.getEditText().setText(text);
    }

    static String error(LoginInput input) {
        return ((TextView) input.findViewById(R.id.tv_signup_error_message)).getText().toString();
    }

    /** Runs the validators, which wait for a pause in typing. */
    static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static void clickSpan(TextView view) {
        android.text.Spanned text = (android.text.Spanned) view.getText();
        // Clicks the first ClickableSpan; the view's text must be Spanned and hold at least one,
        // otherwise this throws.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(view);
    }
}
