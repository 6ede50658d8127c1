/*
 * Settings entry that, when triggered, signs the user out of the wiki account manager and then out
 * of the Facebook login session.
 */
package com.cydanix.singlewikia.setting;

import com.facebook.login.LoginManager;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.singlewikia.ui.SettingsActivity;

/**
 * Simple setting sign out
 */
public class SettingSignOut extends BaseSetting {
    public SettingSignOut(String name) {
        super(name);
    }

    @Override
    public void performAction(SettingsActivity activity) {
        WikiaAccountManager.get(activity).logOut();
        LoginManager.getInstance().logOut();
    }
}
