/*
 * Hosts one login fragment, chosen by an integer screen mode, either as a dialog or inside a
 * container, depending on the boolean resource login_dialog_mode. The static intent builders put
 * the mode, and for Facebook sign-up an email, into extras. onCreate reads the mode from saved
 * state or the intent, restores or builds the fragment through loadFragmentData, and adds it only
 * when the fragment manager holds none under the current tag. Fragments call switchScreenMode to
 * swap in the fragment for another mode, and onResume finishes the activity once the account
 * manager reports a logged-in user.
 */
package com.cydanix.library.ui;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.Window;

import com.facebook.AccessToken;
import com.cydanix.commons.utils.StyleUtils;
import com.cydanix.library.R;
import com.cydanix.library.account.AuthenticatorActivity;
import com.cydanix.library.util.Utils;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.tracker.TrackableComponent;

public class LoginActivity extends AuthenticatorActivity implements LoginFragment.ScreenModeSwitcher, TrackableComponent {

    public static final String KEY_ORIENTATION = "orientation";
    public static final String KEY_SCREEN_MODE = "screen_mode";
    /**
     * Saved-state key for currentFragmentTag, so that a restore can look up the fragment the
     * framework re-created.
     */
    private static final String KEY_FRAGMENT_TAG = "tag";

    /**
     * Read only by getFragment, in the Facebook sign-up mode.
     */
    private static final String KEY_EMAIL = "email";

    /**
     * Any value other than 1, 2 or 3 falls to the default branch in getFragment, which builds the
     * email sign-up fragment.
     */
    public static final int SCREEN_MODE_SIGN_UP = 0;
    public static final int SCREEN_MODE_SIGN_IN = 1;
    public static final int SCREEN_MODE_FB_SIGN_UP = 2;
    public static final int SCREEN_MODE_FB_SIGN_IN = 3;

    /**
     * Chooses between show/dismiss and container transactions for the fragment, and makes onPause
     * suppress the exit transition.
     */
    private boolean dialogMode;

    /**
     * Set to the fragment's simple class name, so each fragment class gets its own tag, for
     * example "SignInFragment".
     */
    private String currentFragmentTag;
    private LoginFragment loginFragment;

    private int screenMode;

    // region intent shortcuts
    public static Intent getSignUpIntent(Context context) {
        return getLoginIntent(context, SCREEN_MODE_SIGN_UP);
    }

    public static Intent getSignInIntent(Context context) {
        return getLoginIntent(context, SCREEN_MODE_SIGN_IN);
    }

    public static Intent getFbSignInIntent(Context context) {
        return getLoginIntent(context, SCREEN_MODE_FB_SIGN_IN);
    }

    public static Intent getFbSignUpIntent(Context context, String email) {
        final Intent intent = getLoginIntent(context, SCREEN_MODE_FB_SIGN_UP);
        intent.putExtra(KEY_EMAIL, email);
        return intent;
    }

    public static Intent getLoginIntent(Context context, int screenMode) {
        // Both flag sets combine CLEAR_TOP and SINGLE_TOP, so an instance already in the task is
        // brought to the top instead of being stacked again; dialog mode also disables the launch
        // animation.
        final int dialogFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION;
        final int fullScreenFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

        boolean dialogMode = context.getResources().getBoolean(R.bool.login_dialog_mode);

        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(dialogMode ? dialogFlags : fullScreenFlags);
        intent.putExtra(KEY_SCREEN_MODE, screenMode);
        return intent;
    }
    // endregion intent shortcuts

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which is why this runs ahead of
        // super.onCreate and the layout.
        setRequestedOrientation(getOrientation());
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dialog_fragment);

        // On restore, the saved mode wins over the launch extra, so a mode changed through
        // switchScreenMode survives rotation.
        if (savedInstanceState != null) {  // restore data after rotation
            screenMode = savedInstanceState.getInt(KEY_SCREEN_MODE);
        } else { // start new instance
            screenMode = getIntent().getIntExtra(KEY_SCREEN_MODE, SCREEN_MODE_SIGN_UP);
        }

        dialogMode = getResources().getBoolean(R.bool.login_dialog_mode);

        FragmentManager fragmentManager = getSupportFragmentManager();

        loadFragmentData(fragmentManager, savedInstanceState);

        // After rotation the fragment manager has already re-created the fragment, so adding only
        // when nothing is found under the tag avoids a second copy.
        Fragment displayedFragment = fragmentManager.findFragmentByTag(currentFragmentTag);
        if (displayedFragment == null) {
            addFragment(fragmentManager, loginFragment, currentFragmentTag);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StyleUtils.setStatusBarColor(getWindow(), getStatusBarColor());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        WikiaAccountManager accountManager = WikiaAccountManager.get(this);

        // Checked on every resume, so the screen closes as soon as it comes back with an account
        // logged in.
        if (accountManager.isLoggedIn()) {
            finish();
        }
    }

    private int getOrientation() {
        int screenOrientation = Utils.getOrientation(this);

        // The extra overrides the current orientation from Utils; none of the builders above set
        // it, so their intents use the Utils value.
        return getIntent().getIntExtra(KEY_ORIENTATION, screenOrientation);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(KEY_FRAGMENT_TAG, currentFragmentTag);
        outState.putInt(KEY_SCREEN_MODE, screenMode);
    }

    @Override
    public String getTrackingName() {
        return "LoginActivity";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The action bar home button acts exactly like back.
        if (item.getItemId() == android.R.id.home) {
            handled = true;
            onBackPressed();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (dialogMode) {
            // Zero animation ids remove the exit transition, matching the NO_ANIMATION flag used
            // at launch in dialog mode.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void switchScreenMode(int newScreenMode) {
        // Stored first because loadFragmentData builds the new fragment from this field.
        this.screenMode = newScreenMode;

        FragmentManager fragmentManager = getSupportFragmentManager();

        if (dialogMode) {
            replaceDialogFragment(fragmentManager);
        } else {
            replaceFragment(fragmentManager);
        }
    }

    private void replaceDialogFragment(FragmentManager fragmentManager) {
        // The old dialog is dismissed before loadFragmentData overwrites loginFragment; after
        // that, no reference to it remains here.
        loginFragment.dismiss();
        loadFragmentData();
        loginFragment.show(fragmentManager, currentFragmentTag);
    }

    private void replaceFragment(FragmentManager fragmentManager) {
        loadFragmentData();
        // replace removes whatever fragment occupies the container, whatever its tag.
        fragmentManager.beginTransaction()
                .replace(R.id.dialog_fragment_root_container, loginFragment, currentFragmentTag)
                .commit();
    }

    /**
     * On restore, loginFragment is looked up by tag and is built anew if no fragment was saved
     * under it; onCreate then adds it again.
     */
    private void loadFragmentData(FragmentManager fragmentManager, Bundle savedInstanceState) {
        boolean isDataSaved = savedInstanceState != null;
        if (isDataSaved) {
            currentFragmentTag = savedInstanceState.getString(KEY_FRAGMENT_TAG);
            loginFragment = (LoginFragment) fragmentManager.findFragmentByTag(currentFragmentTag);
            if (loginFragment == null) {
                loadFragmentData();
            }
        } else {
            loadFragmentData();
        }
    }

    private void loadFragmentData() {
        loginFragment = getFragment();
        // The tag is derived from the class, so a restore finds the fragment under the same name
        // it was added with.
        currentFragmentTag = loginFragment.getClass().getSimpleName();
    }

    @Override
    public void onAccountRemoved(Account account, boolean wasRemoved) {
        // ignore
    }

    private LoginFragment getFragment() {
        LoginFragment fragment;
        switch (screenMode) {
            case SCREEN_MODE_SIGN_IN:
                fragment = new SignInFragment();
                break;
            case SCREEN_MODE_FB_SIGN_UP:
                // This mode reads the current Facebook access token directly, so a token must
                // exist whenever this fragment is built, including a rebuild after restore.
                fragment = FbSignUpFragment.newInstance(
                        AccessToken.getCurrentAccessToken().getToken(),
                        getIntent().getStringExtra(KEY_EMAIL));
                break;
            case SCREEN_MODE_FB_SIGN_IN:
                fragment = new FbSignInFragment();
                break;
            default:
                fragment = new EmailSignUpFragment();
        }
        return fragment;
    }

    private void addFragment(FragmentManager fragmentManager, LoginFragment fragment, String tag) {
        if (dialogMode) {
            // Dialog mode lets the fragment show itself; otherwise it goes into the root container
            // through a transaction.
            fragment.show(fragmentManager, tag);
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.dialog_fragment_root_container, fragment, tag).commit();
        }
    }

    @ColorInt
    protected int getStatusBarColor() {
        // Applied only on Lollipop and later, from onCreate.
        return StyleUtils.getColorDimmedByTwentyPercent(
                ContextCompat.getColor(this, R.color.actionbar_background));
    }
}
