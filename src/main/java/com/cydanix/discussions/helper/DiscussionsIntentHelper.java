/*
 * Builds a plain-text send intent that carries a caller's text followed by a thread's web link,
 * made from the discussion domain and the thread id.
 */
package com.cydanix.discussions.helper;

import android.content.Intent;

/**
 * Intents for handing discussion content to other apps.
 */
public class DiscussionsIntentHelper {

    private static final String THREAD_URL = "%s/d/p/%s";

    private DiscussionsIntentHelper() {
    }

    /**
     * A plain-text share of the thread's web link, after the given text.
     */
    public static Intent getThreadShareIntent(String text, String discussionDomain, String threadId) {
        // The domain comes first, then "/d/p/", then the thread id.
        String url = String.format(THREAD_URL, discussionDomain, threadId);
        return new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text + " " + url);
    }
}
