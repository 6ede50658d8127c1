package com.cydanix.discussions.listener;

import android.content.Context;

/**
 * Receives the wiki, forum and thread ids of the tapped post.
 */
public interface OnPostItemClickedListener {
    void onPostItemClicked(Context context, String wikiId, String forumId, String threadId);
}
