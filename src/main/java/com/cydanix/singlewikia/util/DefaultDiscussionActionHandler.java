/*
 * Handles a profile click from discussions by opening the user profile screen, passing the clicked
 * user's id, name and avatar plus the discussion domain and site id.
 */
package com.cydanix.singlewikia.util;

import android.content.Context;
import android.content.Intent;

import com.cydanix.discussions.action.DiscussionActionHandler;
import com.cydanix.singlewikia.ui.profile.UserProfileActivity;

public class DefaultDiscussionActionHandler extends DiscussionActionHandler {

    @Override
    public void onUserProfileClicked(Context context, String userId, String userName, String avatarUrl, String discussionDomain, String siteId) {
        Intent intent = UserProfileActivity.getProfileIntent(context, discussionDomain, userId, userName, avatarUrl, siteId);
        context.startActivity(intent);
    }
}
