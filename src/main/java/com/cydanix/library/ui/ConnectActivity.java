/*
 * Hosts the connect fragment, either as a dialog or inside a container, depending on a boolean
 * resource. It reports the login A/B test start, and when it finishes with the user logged in it
 * returns RESULT_OK with the login result intent, then submits the test events.
 */
package com.cydanix.library.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.cydanix.commons.utils.StyleUtils;
import com.cydanix.library.R;
import com.cydanix.library.abtest.LoginAbTestManager;
import com.cydanix.library.util.Utils;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.login.WikiaLoginIntent;

public class ConnectActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 101;
    private boolean isDialogMode;
    private Bundle loginBundle;
    private LoginAbTestManager loginAbTestManager;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(Utils.getOrientation(this));
        setContentView(R.layout.activity_dialog_fragment);

        loginBundle = WikiaLoginIntent.getLoginBundle(getIntent());
        isDialogMode = getResources().getBoolean(R.bool.login_dialog_mode);

        // After recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            addFragment(new ConnectFragment(), ConnectFragment.TAG);
        }

        loginAbTestManager = LoginAbTestManager.get(this);
        loginAbTestManager.reportTestStarted();

        // Setting the status bar color requires API 21 or higher.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            StyleUtils.setStatusBarColor(getWindow(), getStatusBarColor());
        }
    }

    private void addFragment(final ConnectFragment fragment, final String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (isDialogMode) {
            fragment.show(fragmentManager, tag);
        } else {
            fragmentManager
                    .beginTransaction()
                    .add(R.id.dialog_fragment_root_container, fragment, tag)
                    .commit();
        }
    }

    @Override
    public void finish() {
        // If the user is not logged in, no result is set, so the caller gets the default result.
        if (WikiaAccountManager.get(this).isLoggedIn()) {
            setResult(Activity.RESULT_OK, WikiaLoginIntent.getLoginResultIntent(loginBundle));
            loginAbTestManager.reportConversionEvent();
        }
        // Test events are submitted on every finish, whether or not a conversion was reported.
        loginAbTestManager.submitEvents();

        super.finish();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (isDialogMode) {
            // In dialog mode, the transition animation is turned off when the activity pauses.
            overridePendingTransition(0, 0);
        }
    }

    @ColorInt
    private int getStatusBarColor() {
        return StyleUtils.getColorDimmedByTwentyPercent(ContextCompat.getColor(this, R.color.wikia_faniverse));
    }

}
