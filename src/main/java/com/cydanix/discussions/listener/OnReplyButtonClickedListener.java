package com.cydanix.discussions.listener;

import android.content.Context;

/**
 * Takes a wiki URL, whereas the post listener takes a wiki id.
 */
public interface OnReplyButtonClickedListener {
    void onReplyButtonClicked(Context context,
                              String wikiUrl,
                              String forumId,
                              String threadId,
                              String postId);
}
