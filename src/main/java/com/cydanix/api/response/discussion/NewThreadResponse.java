/*
 * Adds the category id to the thread answer.
 */
package com.cydanix.api.response.discussion;

import java.io.Serializable;

/**
 * Answer to a new thread: the created thread, with the forum (category) it was filed in.
 */
public class NewThreadResponse extends DiscussionPostResponse implements Serializable {

    private String forumId;

    public String getForumId() {
        return forumId;
    }
}
