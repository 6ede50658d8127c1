/*
 * Shows the settings as a plain list. The activity adds SettingsFragment once, and the fragment
 * inflates one row for each BaseSetting returned by getSettings. Taps are wired to performAction
 * and switches to onToggleClicked, and the rows follow the order of that list.
 */
package com.cydanix.singlewikia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cydanix.commons.ui.BaseToolbarActivity;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.setting.BaseSetting;
import com.cydanix.singlewikia.setting.SettingAbout;
import com.cydanix.singlewikia.setting.SettingLicense;
import com.cydanix.singlewikia.setting.SettingLimitTracking;
import com.cydanix.singlewikia.setting.SettingSignOut;

import java.util.Arrays;
import java.util.List;

/**
 * The settings list. It is the first screen of the back stack; settings that open a page (the
 * licence) push it on top, so back returns to the list.
 */
public class SettingsActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(new SettingsFragment(), SettingsFragment.TAG);
        }
    }

    /**
     * Returns new setting objects on each call, with labels taken from the current resources; the
     * rows appear in this order.
     */
    List<BaseSetting> getSettings() {
        return Arrays.asList(
                new SettingAbout(getString(R.string.about)),
                new SettingLicense(getString(R.string.licensing)),
                new SettingLimitTracking(getString(R.string.limit_tracking)),
                new SettingSignOut(getString(R.string.sign_out)));
    }

    @Override
    public String getTrackingName() {
        return "SettingsActivity";
    }

    public static class SettingsFragment extends Fragment {

        /**
         * The tag used when adding the fragment: the class's simple name.
         */
        static final String TAG = SettingsFragment.class.getSimpleName();

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_settings, container, false);
            ViewGroup list = (ViewGroup) view.findViewById(R.id.settings_list);
            // This cast requires the fragment to be hosted by SettingsActivity.
            final SettingsActivity activity = (SettingsActivity) getActivity();
            for (final BaseSetting setting : activity.getSettings()) {
                // Rows are inflated against the list so they get its layout params, but are
                // attached later by addView.
                View row = inflater.inflate(R.layout.item_setting, list, false);
                ((TextView) row.findViewById(R.id.title)).setText(setting.getName());
                // Every row has a switch view; it is hidden for settings that cannot be toggled.
                final SwitchCompat toggle = (SwitchCompat) row.findViewById(R.id.setting_switch);
                if (setting.canBeToggled()) {
                    toggle.setVisibility(View.VISIBLE);
                    // Set before the listener, so showing the stored state does not count as a
                    // change.
                    toggle.setChecked(setting.isToggleEnabled(activity));
                    // The listener runs on every later change, whether it comes from the user or
                    // from the toggle() call below.
                    toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            setting.onToggleClicked(activity, isChecked);
                        }
                    });
                } else {
                    // GONE also frees the space the switch would take in the row.
                    toggle.setVisibility(View.GONE);
                }
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is tracked under the setting's label, and then the setting's
                        // action runs.
                        TrackerUtil.settingOpened(setting.getName());
                        setting.performAction(activity);
                        // A tap anywhere on a toggle's row flips it too.
                        if (setting.canBeToggled()) {
                            // toggle() fires the change listener, so onToggleClicked runs with the
                            // new state after performAction.
                            toggle.toggle();
                        }
                    }
                });
                list.addView(row);
            }
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            // A page opened from a setting sets its own title; it is put back on return.
            getActivity().setTitle(R.string.settings);
        }
    }
}
