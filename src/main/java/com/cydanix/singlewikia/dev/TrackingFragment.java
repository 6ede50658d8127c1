/*
 * Shows and edits the tracking settings and the API domain prefix. On view creation it fills the
 * fields from TrackingPreferences and the current WikiaApi prefix, showing the interval in seconds
 * though it is stored in milliseconds. Save parses the fields, falls back to the stored values for
 * numbers that don't parse, writes the three tracking preferences and the prefix, and finishes the
 * activity.
 */
package com.cydanix.singlewikia.dev;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cydanix.api.WikiaApi;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.tracker.TrackingPreferences;

public class TrackingFragment extends DevelopFragment {

    TrackingPreferences mPreferences;
    private EditText mEventsField;
    private EditText mTimeField;
    private EditText mEnvField;
    CheckBox mProductionCheckBox;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tracking, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPreferences = new TrackingPreferences(getActivity());
        mEventsField = (EditText) view.findViewById(R.id.events_number);
        mTimeField = (EditText) view.findViewById(R.id.interval_time);
        mProductionCheckBox = (CheckBox) view.findViewById(R.id.send_to_production);
        mEnvField = (EditText) view.findViewById(R.id.api_environment);
        mProductionCheckBox.setChecked(mPreferences.isProductionEnabled());
        mEventsField.setText(String.valueOf(mPreferences.getMinimalEventsNumber()));
        // Integer division drops the remainder: a stored 90500 ms shows as 90, and saving it
        // unchanged then stores 90000.
        long timeIntervalInSeconds = mPreferences.getIntervalTime() / 1000;
        mTimeField.setText(String.valueOf(timeIntervalInSeconds));
        mEnvField.setText(WikiaApi.get().getDomainPrefix());

        view.findViewById(R.id.tracking_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int eventsNumber = getEventsNumber();
                long intervalTime = getTimeInterval();
                boolean isProductionEnabled = mProductionCheckBox.isChecked();
                String envPrefix = getEnvironmentPrefix();

                mPreferences.setPreferences(eventsNumber, intervalTime, isProductionEnabled);
                // Unlike the two numbers, the prefix is written exactly as typed, with no check.
                WikiaApi.get().setDomainPrefix(envPrefix);
                // Finishing ends the whole developer activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @VisibleForTesting
    final int getEventsNumber() {
        // Starts from the stored value, so text such as "abc" keeps it. Negative numbers such as
        // "-5" parse and are accepted.
        int eventsNumber = mPreferences.getMinimalEventsNumber();
        try {
            eventsNumber = Integer.parseInt(mEventsField.getText().toString());
        } catch (NumberFormatException e) {
            // ignored, the saved value is kept
        }
        return eventsNumber;
    }

    @VisibleForTesting
    final long getTimeInterval() {
        long intervalTime = mPreferences.getIntervalTime();
        try {
            long seconds = Long.parseLong(mTimeField.getText().toString());
            // Converts seconds to milliseconds, so 30 becomes 30000. Text beyond the long range
            // fails to parse and keeps the stored interval, but seconds above Long.MAX_VALUE /
            // 1000 wrap around when multiplied.
            intervalTime = seconds * 1000;
        } catch (NumberFormatException e) {
            // ignored, the saved value is kept
        }
        return intervalTime;
    }

    @VisibleForTesting
    final String getEnvironmentPrefix() {
        return mEnvField.getText().toString();
    }

    @Override
    public void onDestroyView() {
        // Only the views are released with the hierarchy; mPreferences is kept.
        mEventsField = null;
        mTimeField = null;
        mEnvField = null;
        mProductionCheckBox = null;
        super.onDestroyView();
    }
}
