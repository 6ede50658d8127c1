package com.cydanix.discussions.listener;

import android.content.Context;

/**
 * All user details arrive as strings, including the discussion count.
 */
public interface OnUserProfileClickedListener {
    void onUserProfileClicked(Context context,
                              String wikiUrl,
                              String userId,
                              String userName,
                              String userAvatar,
                              String userDiscussionCount);
}
