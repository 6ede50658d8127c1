/*
 * Settings entry that reads the saved wiki configuration, records an about-screen view for its
 * domain, and then starts the about screen with that wiki's data.
 */
package com.cydanix.singlewikia.setting;

import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.ui.AboutActivity;
import com.cydanix.singlewikia.config.WikiConfig;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.ui.SettingsActivity;

/**
 * Open about activity
 */
public class SettingAbout extends BaseSetting {
    public SettingAbout(String name) {
        super(name);
    }

    @Override
    public void performAction(SettingsActivity activity) {
        // The config is read from saved preferences on each action, so it reflects the currently
        // stored wiki.
        WikiConfig config = new WikiPreferences(activity).getSavedConfig();
        TrackerUtil.aboutViewed(config.getDomain());
        activity.startActivity(AboutActivity.getAboutActivityIntent(activity, config.getWikiData()));
    }
}
