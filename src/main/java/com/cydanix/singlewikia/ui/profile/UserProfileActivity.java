/*
 * Builds an in-app profile intent with the shared extras, then points it at this subclass. The
 * subclass differs from ProfileActivity only in its tracking name.
 */
package com.cydanix.singlewikia.ui.profile;

import android.content.Context;
import android.content.Intent;

/**
 * The profile screen opened from inside the app (the drawer, an avatar in discussions).
 */
public class UserProfileActivity extends ProfileActivity {

    public static Intent getProfileIntent(Context context, String discussionDomain, String userId,
                                          String username, String avatarUrl, String siteId) {
        Intent intent = new Intent();
        setProfileIntentData(intent, context, discussionDomain, userId, username, avatarUrl, siteId);
        // Must come after setProfileIntentData, which sets the class to ProfileActivity.
        intent.setClass(context, UserProfileActivity.class);
        return intent;
    }

    @Override
    public String getTrackingName() {
        return "UserProfileActivity";
    }
}
