/*
 * Callback contract for reply-screen events: opening, back and up navigation, content entry,
 * posting and creating a content link.
 */
package com.cydanix.discussions.java.presenter;

public interface ReplyTracker {
    void onReplyViewOpened();

    void onBackButtonClicked();

    void onUpButtonClicked();

    void onContentEntered();

    void onPostButtonClicked();

    void contentLinkCreate();
}
