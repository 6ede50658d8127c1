package com.cydanix.discussions.listener;

import android.content.Context;

/**
 * Receives the discussion domain, site id and thread id of the tapped post.
 */
public interface OnPostItemClickedListener {
    void onPostItemClicked(Context context, String discussionDomain, String siteId, String threadId);
}
