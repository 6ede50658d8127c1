/*
 * Toggle-style settings entry that lets the user limit event tracking; the switch state is read
 * from and stored through the tracker helper, and flipping it removes or re-registers the
 * limitable trackers.
 */
package com.cydanix.singlewikia.setting;

import android.content.Context;

import com.cydanix.singlewikia.ui.SettingsActivity;
import com.cydanix.singlewikia.util.EventTrackerHelper;
import com.cydanix.tracker.EventTracker;

public class SettingLimitTracking extends BaseSetting {
    public SettingLimitTracking(String name) {
        super(name);
    }

    @Override
    public void performAction(SettingsActivity activity) {

    }

    @Override
    public boolean canBeToggled() {
        return true;
    }

    @Override
    public boolean isToggleEnabled(Context context) {
        return EventTrackerHelper.isTrackingLimited(context);
    }

    @Override
    public void onToggleClicked(Context context, boolean isEnabled) {
        EventTrackerHelper.setTrackingLimited(context, isEnabled);
        // Enabling the limit unregisters the limitable trackers at once, and disabling it
        // registers the release trackers again, so tracking follows the new setting right away.
        if (isEnabled) {
            EventTracker.get().unregisterLimitableTrackers();
        } else {
            EventTrackerHelper.registerLimitableReleaseTrackers(context);
        }
    }
}
