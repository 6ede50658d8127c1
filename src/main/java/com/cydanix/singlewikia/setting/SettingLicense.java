/*
 * Settings entry that shows licensing text by adding a web fragment, titled with the licensing
 * string, to the settings activity under the web fragment's tag.
 */
package com.cydanix.singlewikia.setting;

import com.cydanix.commons.ui.webfragment.WebFragment;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.ui.SettingsActivity;

/**
 * Open web view with licensing
 */
public class SettingLicense extends BaseSetting {
    /**
     * Page address loaded by the licensing web fragment.
     */
    private static final String URL = "http://www.app.example/Licensing";

    public SettingLicense(String name) {
        super(name);
    }

    @Override
    public void performAction(SettingsActivity activity) {
        activity.addFragment(
                WebFragment.newInstance(URL, activity.getString(R.string.licensing), false),
                WebFragment.TAG);
    }
}
