/*
 * Adds a side navigation drawer to a toolbar activity and ties it to the toolbar's home button and
 * to back navigation. Preferences are loaded in onCreate, but the drawer layout, container and
 * toggle are only assigned when showNavigationButton runs. The lifecycle, options, first-launch
 * and back methods all use those fields, so a subclass must call showNavigationButton before they
 * run. The toggle's listener reports drawer open and close events and hides the keyboard on open.
 */
package com.cydanix.singlewikia.ui;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;

import com.cydanix.commons.ui.BaseToolbarActivity;
import com.cydanix.commons.utils.KeyboardUtils;
import com.cydanix.library.DrawerHolderCallback;
import com.cydanix.library.abtest.LoginAbTestManager;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.singlewikia.lego.R;

public abstract class NavigationDrawerActivity extends BaseToolbarActivity implements DrawerHolderCallback {
    /**
     * Preference key that records whether the drawer has been opened automatically yet; a missing
     * value reads as true, meaning it has not.
     */
    private static final String KEY_FIRST_LAUNCH = "first_launch";

    private SharedPreferences mPreferences;
    private DrawerLayout mDrawerLayout;
    private View mDrawerContainer;
    private ActionBarDrawerToggle mDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Looks up the drawer views and builds the toggle that links the drawer to the toolbar's
     * navigation icon, with open and close accessibility strings.
     */
    private void initializeNavigationDrawer() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerContainer = findViewById(R.id.drawer_fragment);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, getToolbar(), R.string.drawer_open,
            R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                TrackerUtil.drawerClosed();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Hides the keyboard so it does not stay over the open drawer.
                KeyboardUtils.hideKeyboard(NavigationDrawerActivity.this);
                TrackerUtil.drawerOpened();
                // Reports a side-menu ad impression for the current wiki's domain each time the
                // drawer opens.
                TrackerUtil.sideMenuGGAd("impression", getWikiData().getDomain());
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Navigation icon taps that the toggle does not handle as drawer toggles go through
        // onBackPressed.
        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    @LayoutRes
    protected int getLayoutResource() {
        return R.layout.activity_base_navigation_drawer;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDrawerLayout.setFocusableInTouchMode(false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the activity's state is restored, so the toolbar indicator matches whether
        // the drawer is open.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button toggles the drawer: it closes it when open, otherwise opens it, and
        // consumes the event either way.
        if (item.getItemId() == android.R.id.home) {
            if (mDrawerLayout.isDrawerOpen(mDrawerContainer)) {
                closeDrawer();
            }
            else {
                mDrawerLayout.openDrawer(mDrawerContainer);
            }
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void showNavigationButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Enables the home-as-up button first, then builds the drawer and toggle that handle its
        // taps.
        initializeNavigationDrawer();
    }

    protected void showDrawerOnFirstLaunch() {
        boolean firstLaunch = mPreferences.getBoolean(KEY_FIRST_LAUNCH, true);
        boolean isLoginRequired = LoginAbTestManager.get(this).isLoginRequired();
        boolean userIsLoggedIn = WikiaAccountManager.get(this).isLoggedIn();
        // Opens only on first launch and only when login is not required or the user is logged in.
        // For example, on first launch with login required and no login, the drawer stays closed
        // and the flag stays true, so the check runs again next time.
        if (firstLaunch && (!isLoginRequired || userIsLoggedIn)) {
            mDrawerLayout.openDrawer(mDrawerContainer);
            // Clears the flag so the drawer opens automatically at most once; apply writes in the
            // background.
            mPreferences.edit().putBoolean(KEY_FIRST_LAUNCH, false).apply();
            TrackerUtil.autoDrawerOpened();
        }
    }

    @Override
    public void closeDrawer() {
        mDrawerLayout.closeDrawer(mDrawerContainer);
    }

    protected boolean isDrawerOpen() {
        return mDrawerLayout.isDrawerOpen(mDrawerContainer);
    }

    @Override
    protected void goBack() {
        if (this.isDrawerOpen()) {
            this.closeDrawer();
        }
        else {
            super.goBack();
        }
    }
}
