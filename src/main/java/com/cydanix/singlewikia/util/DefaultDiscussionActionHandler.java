package com.cydanix.singlewikia.util;

import android.content.Context;
import android.content.Intent;

import com.cydanix.discussions.action.DiscussionActionHandler;
import com.cydanix.singlewikia.ui.profile.UserProfileActivity;

/**
 * Opens the user profile screen for profile clicks coming from discussions.
 */
public class DefaultDiscussionActionHandler extends DiscussionActionHandler {

    @Override
    public void onUserProfileClicked(Context context, String userName, String avatarUrl, String location, String userId, String wikiDomain) {
        Intent intent = UserProfileActivity.getProfileIntent(context, userId, userName, avatarUrl, location, wikiDomain);
        context.startActivity(intent);
    }
}
