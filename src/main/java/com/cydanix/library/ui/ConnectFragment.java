/*
 * Shows a connect dialog that offers Facebook login, email sign-up and sign-in, and finishes the
 * host activity once the user is logged in or closes it. The Facebook path runs from the button to
 * LoginManager, whose result reaches the registered callback through onActivityResult. It then
 * optionally makes a Graph request for the email and exchanges the Facebook token for an
 * AuthSession in the background. Back on the UI thread it either creates the account and shows
 * success, or opens Facebook sign-up. The ViewAnimator's displayed child (content, loading,
 * success) is the state saved across recreation. The sign-up, sign-in and Facebook sign-up
 * activities all share request code 101.
 */
package com.cydanix.library.ui;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import bolts.Continuation;
import bolts.Task;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.cydanix.api.model.AuthSession;
import com.cydanix.api.request.FbTokenRequest;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.commons.utils.NetworkUtils;
import com.cydanix.commons.utils.NoSelectionLinkMovement;
import com.cydanix.commons.utils.ResourcesUtils;
import com.cydanix.commons.utils.TabletUtils;
import com.cydanix.library.R;
import com.cydanix.library.abtest.LoginAbTestManager;
import com.cydanix.library.account.ProfileManager;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.Utils;
import com.cydanix.login.WikiaAccountManager;

import org.json.JSONObject;

import java.util.Arrays;

public class ConnectFragment extends DialogFragment implements WikiaAccountManager.OnAccountManagerCallback {
    public static final String TAG = ConnectFragment.class.getSimpleName();

    private static final String KEY_CURRENT_VIEW = "current_view";
    private static final String KEY_FIELDS = "fields";
    private static final String EMAIL = "email";

    /**
     * Indexes passed to ViewAnimator.setDisplayedChild, so they must match the animator's child
     * order: buttons, progress, success.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_LOADING = 1;
    private static final int VIEW_SUCCESS = 2;
    /**
     * Milliseconds the success view stays on screen before the host activity is finished.
     */
    private static final int DELAY_MILLIS = 300;
    private static final String FB_CONNECTED = "fb_connected";

    /**
     * Captured once in onCreate and passed as the "orientation" extra to every LoginActivity
     * intent this fragment starts.
     */
    int orientation;

    private View closeButton;
    private ViewAnimator viewAnimator;
    private CallbackManager callbackManager;
    private Handler handler;
    /**
     * Set when Facebook login returns and cleared when the token exchange completes;
     * onSaveInstanceState reads it while an exchange is in flight.
     */
    private boolean facebookRequestRunning;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onViewCreated registers the Facebook callback with it; it only dispatches
        // once onActivityResult forwards results to it.
        callbackManager = CallbackManager.Factory.create();
        handler = new Handler();
        orientation = Utils.getOrientation(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_connect_wrapper, container, false);
        viewAnimator = (ViewAnimator) view.findViewById(R.id.view_animator);
        closeButton = view.findViewById(R.id.close_btn);
        setUpCloseButton();
        return view;
    }

    private void setUpCloseButton() {

        // When login is required, the button is hidden and gets no listener.
        boolean isLoginRequired = LoginAbTestManager.get(getActivity())
                .isLoginRequired();

        closeButton.setVisibility(isLoginRequired ? View.GONE : View.VISIBLE);

        if (!isLoginRequired) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrackerUtil.closeRegistrationLogin();
                    // Closing finishes the whole host activity rather than only dismissing the
                    // dialog.
                    getActivity().finish();
                }
            });
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back or a touch outside cancels the dialog: onCancel records the close, and onDismiss
        // finishes the activity.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Finishing happens only while Utils.isFragmentAdded reports the fragment as added.
        if (Utils.isFragmentAdded(this)) {
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // Restores the panel that was showing; a bundle without the key falls back to the
            // buttons.
            showView(savedInstanceState.getInt(KEY_CURRENT_VIEW, VIEW_CONTENT));
        }

        final LoginManager loginManager = LoginManager.getInstance();

        // Registered on the LoginManager singleton each time the view is created; the callbacks
        // fire only after onActivityResult passes the login result to callbackManager.
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {handleFacebookLoginResult(loginResult);
            }

            @Override
            public void onCancel() {
                showView(VIEW_CONTENT);
                // Logging out after a cancel or error clears the Facebook session, so the next tap
                // starts a fresh login.
                loginManager.logOut();
            }

            @Override
            public void onError(FacebookException exception) {
                showFacebookError();
                loginManager.logOut();
            }
        });

        view.findViewById(R.id.connect_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection only a toast appears and the view stays on the buttons.
                if (NetworkUtils.isNetworkConnected(getActivity())) {
                    TrackerUtil.connectFacebook();
                    showView(VIEW_LOADING);
                    // Passing the fragment makes the Facebook login activity's result come back to
                    // this fragment's onActivityResult.
                    loginManager.logInWithReadPermissions(ConnectFragment.this, Arrays.asList(EMAIL, "public_profile"));
                } else {
                    Toast.makeText(getActivity(), R.string.unable_to_reach_server, Toast.LENGTH_LONG).show();
                }
            }
        });

        setUpSignUpButton(view);
        setUpSignInButton(view);
    }

    @Override
    public void onDestroyView() {
        // Drops a pending delayed finish so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null);
        viewAnimator = null;
        closeButton = null;
        callbackManager = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        WikiaAccountManager accountManager = WikiaAccountManager.get(getActivity());
        // If an account is already logged in when the fragment resumes, and it is not mid-logout,
        // there is nothing to connect, so the activity finishes.
        if (accountManager.isLoggedIn() && !accountManager.isLoggingOut()) {
            getActivity().finish();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        TrackerUtil.closeRegistrationLogin();
    }

    private void setUpSignUpButton(View view) {
        view.findViewById(R.id.sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerUtil.signUpEmail();
                Intent intent = LoginActivity.getSignUpIntent(getActivity());
                intent.putExtra("orientation", orientation);
                startActivityForResult(intent, 101);
                // On tablets this hides the dialog while the launched activity is on top;
                // onActivityResult shows it again on a non-OK result.
                setDialogVisible(false);
            }
        });
    }

    private void setUpSignInButton(View view) {
        TextView signIn = (TextView) view.findViewById(R.id.sign_in);
        signIn.setText(getSignInString());
        signIn.setMovementMethod(NoSelectionLinkMovement.getInstance());
    }

    @NonNull
    private SpannableString getSignInString() {
        final String signIn = getString(R.string.sign_in).toUpperCase();
        // Two spaces separate the prompt from the link. For example, "Have an account?" and "Sign
        // in" give "Have an account?  SIGN IN", so start is 18 and end is 25.
        String content = getString(R.string.already_have_account) + "  " + signIn;

        SpannableString span = new SpannableString(content);

        int start = content.indexOf(signIn);
        int end = start + signIn.length();

        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TrackerUtil.signinOpened();
                Intent intent = LoginActivity.getSignInIntent(getActivity());
                intent.putExtra("orientation", orientation);
                startActivityForResult(intent, 101);
                setDialogVisible(false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Styles the link with the dialog background and the general font colour, with no
                // underline; only the bold span below sets it apart.
                if (ds != null) {
                    ds.bgColor = getResources().getColor(R.color.dialog_background);
                    ds.setColor(ResourcesUtils.getColor(getActivity(), R.color.general_font));
                    ds.setUnderlineText(false);
                }
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return span;
    }

    final void handleFacebookLoginResult(final LoginResult loginResult) {
        facebookRequestRunning = true;
        // The email is fetched only if it was granted in this login; otherwise the exchange
        // proceeds with a null email.
        if (loginResult.getRecentlyGrantedPermissions().contains(EMAIL)) {
            performEmailRequest(loginResult.getAccessToken());
        } else {
            performFacebookRequest(loginResult.getAccessToken(), null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A token exchange still running is handled only by this instance, so the recreated one
        // starts from the buttons.
        outState.putInt(KEY_CURRENT_VIEW, facebookRequestRunning ? VIEW_CONTENT : viewAnimator.getDisplayedChild());
    }

    final void showFacebookError() {
        showView(VIEW_CONTENT);
        Toast.makeText(getActivity(), R.string.facebook_error, Toast.LENGTH_LONG).show();
    }

    private void performEmailRequest(final AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                String email = null;
                // A failed Graph call gives a null object, and the flow still continues to the
                // token exchange with a null email.
                if (object != null && object.has(EMAIL)) {
                    email = object.optString(EMAIL);
                }

                performFacebookRequest(accessToken, email);
            }
        });

        Bundle params = new Bundle();
        // Restricts the /me response to the email field.
        params.putString(KEY_FIELDS, EMAIL);
        request.setParameters(params);
        request.executeAsync();
    }

    final void performFacebookRequest(AccessToken accessToken, final String email) {
        // Exchanges the Facebook access token for an AuthSession on Bolts' background executor;
        // the continuation below runs on the UI thread.
        final Task<AuthSession> task = Task.call(new FbTokenRequest(accessToken 
                .getToken()).callable(), Task.BACKGROUND_EXECUTOR);

        task.continueWith(new Continuation<AuthSession, Void>() {
            @Override
            public Void then(Task<AuthSession> task) throws Exception {
                // Cleared before the added check, so the flag resets even when the fragment is no
                // longer added.
                facebookRequestRunning = false;
                if (Utils.isFragmentAdded(ConnectFragment.this)) {
                    AuthSession response = task.getResult();
                    // Only a finished task with a successful, error-free session logs in; any
                    // other outcome opens Facebook sign-up, passing along whatever email was
                    // found.
                    if (BoltsUtils.isFinished(task)
                            && response.isSuccess()
                            && !response.hasErrors()) {
                        handleSuccessResponse(response);
                    } else {
                        startFbSignUpActivity(email);
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    final void handleSuccessResponse(AuthSession authSession) {
        // Passes this fragment as the account-manager callback, so a successful creation leads to
        // onAccountCreated loading the profile. A false return shows the Facebook error and the
        // buttons again.
        if (createWikiaAccount(authSession)) {
            TrackerUtil.signInFacebook();
            TrackerUtil.signInSuccess("facebook");
            showView(VIEW_SUCCESS);
            finishActivityWithDelay();
        } else {
            showFacebookError();
        }
    }

    private boolean createWikiaAccount(AuthSession res) {
        return WikiaAccountManager.get(getActivity())
                .createAccount(res.getUserId(), FB_CONNECTED, res.getAccessToken(), this);
    }

    final void startFbSignUpActivity(String email) {
        Intent intent = LoginActivity.getFbSignUpIntent(getActivity(), email);
        intent.putExtra("orientation", orientation);
        startActivityForResult(intent, 101);
    }

    private void finishActivityWithDelay() {
        // Posted on the fragment's handler so onDestroyView can cancel it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getActivity().finish();
            }
        }, DELAY_MILLIS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to callbackManager first, because the Facebook login activity's result
        // arrives here too; only code 101 is handled below.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // OK from a LoginActivity means the user is logged in. Anything else brings the dialog
            // back and leaves the loading panel for the buttons.
            if (resultCode == Activity.RESULT_OK) {
                getActivity().finish();
            } else {
                setDialogVisible(true);
                showView(VIEW_CONTENT);
            }
        }
    }

    @Override
    public void onAccountRemoved(Account removedAccount, boolean isLogout) {
        // no-op
    }

    @Override
    public void onAccountCreated() {
        // Uses the application context for the profile load.
        ProfileManager profileManager = ProfileManager.get(getActivity().getApplicationContext());
        profileManager.loadUserProfileAndSyncWithLocal();
    }

    final void setDialogVisible(boolean visible) {
        // Only tablet mode changes visibility; on other devices the call does nothing.
        if (TabletUtils.isInTabletMode(getActivity())) {
            Dialog dialog = getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                dialog.getWindow().getDecorView().setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    final void showView(int view) {
        // Expects one of the VIEW_ constants, and needs a created view because viewAnimator is
        // null after onDestroyView.
        viewAnimator.setDisplayedChild(view);
    }
}
