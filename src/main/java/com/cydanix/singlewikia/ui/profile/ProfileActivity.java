/*
 * Hosts a profile screen. A caller fills an intent with the five profile extras through
 * setProfileIntentData, and the activity passes those extras on as the arguments of a
 * UserProfileFragment. A fresh launch adds the fragment once. A new intent calls clearStack and
 * then adds a fragment for the new profile.
 */
package com.cydanix.singlewikia.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cydanix.commons.ui.BaseToolbarActivity;

/**
 * Shows one user's profile; the intent carries the discussion domain, user id, name, avatar and
 * the forum's site id.
 */
public class ProfileActivity extends BaseToolbarActivity {

    /**
     * Package-private so that UserProfileFragment can read the same keys back out of its arguments
     * bundle.
     */
    static final String KEY_DISCUSSION_DOMAIN = "discussionDomain";
    static final String KEY_USER_ID = "userId";
    static final String KEY_USERNAME = "username";
    static final String KEY_AVATAR_URL = "avatarUrl";
    static final String KEY_SITE_ID = "siteId";

    /**
     * Fills an existing intent in place, so deep links can reuse theirs.
     */
    public static void setProfileIntentData(Intent intent, Context context, String discussionDomain,
                                            String userId, String username, String avatarUrl, String siteId) {
        // Targets this class; a subclass that needs its own screen calls setClass again
        // afterwards.
        intent.setClass(context, ProfileActivity.class);
        intent.putExtra(KEY_DISCUSSION_DOMAIN, discussionDomain);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_USERNAME, username);
        intent.putExtra(KEY_AVATAR_URL, avatarUrl);
        intent.putExtra(KEY_SITE_ID, siteId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a restore the fragment manager brings back the earlier fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            showProfile(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that any later getIntent call returns the new profile
        // rather than the launch one.
        setIntent(intent);
        clearStack();
        showProfile(intent);
    }

    private void showProfile(Intent intent) {
        // The whole extras bundle becomes the fragment's arguments, so the KEY_ constants above
        // are the only contract between the two.
        addFragment(UserProfileFragment.newInstance(intent.getExtras()), UserProfileFragment.TAG);
    }

    @Override
    public String getTrackingName() {
        return "ProfileActivity";
    }
}
