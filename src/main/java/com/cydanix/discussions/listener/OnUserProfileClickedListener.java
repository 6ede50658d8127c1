/*
 * Callback for a tap on a user's profile. It passes the user's id, name and avatar URL, plus the
 * discussion domain and site id.
 */
package com.cydanix.discussions.listener;

import android.content.Context;

public interface OnUserProfileClickedListener {
    void onUserProfileClicked(Context context,
                              String userId,
                              String userName,
                              String avatarUrl,
                              String discussionDomain,
                              String siteId);
}
