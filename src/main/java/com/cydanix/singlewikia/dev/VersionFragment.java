/*
 * Developer screen that shows the app and library versions and lets the user clear stored
 * preferences, toggle service production mode and A/B tests, sign out or connect an account, and
 * overwrite the saved country. The account manager is fetched in onAttach, before the view exists,
 * so the listeners and onResume can use it. onResume registers this fragment for account callbacks
 * and onPause unregisters it, so sign-out results arrive only while the screen is in the
 * foreground. The login buttons are recomputed from the account manager when the view is created,
 * on resume, after a successful connect, and after a successful account removal.
 */
package com.cydanix.singlewikia.dev;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.cydanix.abtests.AbTest;
import com.cydanix.api.WikiaApi;
import com.cydanix.api.model.GeoIp;
import com.cydanix.api.model.profile.UserProfile;
import com.cydanix.library.task.RemoveRandomCaches;
import com.cydanix.library.ui.ConnectActivity;
import com.cydanix.library.util.CountryPreferences;
import com.cydanix.library.util.Utils;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.login.helper.ProfileHelper;
import com.cydanix.singlewikia.lego.R;

/**
 * Implements the account callback so that a finished sign-out either refreshes the buttons or
 * reports a failure.
 */
public class VersionFragment extends DevelopFragment implements WikiaAccountManager.OnAccountManagerCallback {
    WikiaAccountManager accountManager;
    DebugPreferences debugPreferences;
    private Button addButton;
    private Button removeButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        accountManager = WikiaAccountManager.get(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_version, container, false);
        TextView textAppVersion = (TextView) view.findViewById(R.id.app_version);
        TextView textLibraryVersion = (TextView) view.findViewById(R.id.library_version);
        Button clearPrefsData = (Button) view.findViewById(R.id.clear_prefs_data);
        Switch serviceProductionModeSwitch = (Switch) view.findViewById(R.id.service_production_switch);
        Switch abTestsSwitch = (Switch) view.findViewById(R.id.ab_tests_enabled_switch);

        textAppVersion.setText(getString(R.string.app_version_label, "2.4"));
        textLibraryVersion.setText(getString(R.string.library_version_label, Utils.getLibraryVersionName()));
        // The production switch's change listener is installed further down, before any click can
        // happen, so unchecking it here also switches the API client and the debug preferences to
        // non-production if production mode was on.
        clearPrefsData.setOnClickListener(v -> {
            RemoveRandomCaches.removeCacheInBackground(getActivity());
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().clear().apply();
            serviceProductionModeSwitch.setChecked(false);
            toast(R.string.prefs_cleared);
        });

        debugPreferences = new DebugPreferences(getActivity());
        // The switch is set from the stored flag before its listener is attached, so restoring the
        // state does not call the API. Each later toggle updates both the live API client and the
        // stored flag.
        serviceProductionModeSwitch.setChecked(debugPreferences.isServiceInProductionMode());
        serviceProductionModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            WikiaApi.get().setServiceProductionMode(isChecked);
            debugPreferences.setServiceProductionMode(isChecked);
        });
        // The same order applies here: read the current A/B state first, then attach the listener
        // that persists changes.
        abTestsSwitch.setChecked(AbTest.isAbTestsEnabled(getContext()));
        abTestsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> AbTest.setAbTestsEnabled(getContext(), isChecked));
        removeButton = (Button) view.findViewById(R.id.remove_account);
        // Signs out of both the Facebook session and the app account. The result comes back
        // through onAccountRemoved rather than from this call.
        removeButton.setOnClickListener(v -> {
            LoginManager.getInstance().logOut();
            accountManager.logOut();
        });
        addButton = (Button) view.findViewById(R.id.facebook_login);
        addButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ConnectActivity.class);
            // onActivityResult checks the same request code to refresh the buttons after a
            // successful connect.
            startActivityForResult(intent, ConnectActivity.REQUEST_CODE);
        });
        view.findViewById(R.id.set_japan).setOnClickListener((l) -> {
            setCountryData("Japan", "jp", "as");
            Toast.makeText(getActivity(), "Country set to Japan", Toast.LENGTH_SHORT).show();
        });
        view.findViewById(R.id.reset_country).setOnClickListener((l) -> {
            setCountryData("Poland", "pl", "eu");
            Toast.makeText(getActivity(), "Country set to Poland", Toast.LENGTH_SHORT).show();
        });

        // This must run after both button fields are assigned above, because refreshLoginButtons
        // dereferences them.
        refreshLoginButtons();
        return view;
    }

    /**
     * Builds a GeoIp from a country name, a two-letter code and a continent code (for example
     * Japan, jp, as) and saves it, replacing the stored country.
     */
    final void setCountryData(String name, String code2, String continentCode) {
        GeoIp geoIp = new GeoIp(name, code2, continentCode);
        new CountryPreferences(getActivity()).saveGeoIp(geoIp);
    }

    @Override
    public void onDestroyView() {
        // The button references are released together with the view. refreshLoginButtons uses
        // them, so it must only run while a view exists.
        addButton = null;
        removeButton = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLoginButtons();
        accountManager.addAccountManagerCallback(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        accountManager.removeAccountManagerCallback(this);
    }

    /**
     * Enables exactly one of the two buttons. When logged in, the remove button is enabled and
     * labelled "label - username". When logged out, the add button is enabled and the remove label
     * is reset.
     */
    private void refreshLoginButtons() {
        WikiaAccountManager accountManager = WikiaAccountManager.get(getActivity());
        final boolean loggedIn = accountManager.isLoggedIn();

        removeButton.setEnabled(loggedIn);
        addButton.setEnabled(!loggedIn);
        if (loggedIn) {
            String removeAccountLabel = getString(R.string.login_remove_account);
            UserProfile userProfile = ProfileHelper.getUserProfile(accountManager.getAccountForLoggedUser());

            removeButton.setText(removeAccountLabel + " - " + userProfile.getUsername());
        } else {
            removeButton.setText(R.string.login_remove_account);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled connect leaves the buttons unchanged here. onResume refreshes them anyway
        // when the fragment returns.
        if (requestCode == ConnectActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            refreshLoginButtons();
        }
    }

    private void toast(int resString) {
        toast(getString(resString));
    }

    private void toast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAccountRemoved(Account account, boolean success) {
        if (success) {
            refreshLoginButtons();
        } else {
            // A failed removal leaves the account in place, so the buttons are not refreshed.
            Toast.makeText(getActivity(), R.string.sign_out_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Nothing to do here; a successful connect is picked up in onActivityResult.
     */
    @Override
    public void onAccountCreated() {

    }
}
