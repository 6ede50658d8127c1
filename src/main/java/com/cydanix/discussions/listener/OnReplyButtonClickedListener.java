/*
 * Callback for a reply button tap. It passes the discussion domain, the site and thread ids, and a
 * tracking context string.
 */
package com.cydanix.discussions.listener;

import android.content.Context;

public interface OnReplyButtonClickedListener {
    void onReplyButtonClicked(Context context,
                              String discussionDomain,
                              String siteId,
                              String threadId,
                              String trackingContext);
}
