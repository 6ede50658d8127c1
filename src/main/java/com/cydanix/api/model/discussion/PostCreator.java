/*
 * Author of a post as parsed from JSON: id, name and avatar URL, all read-only.
 */
package com.cydanix.api.model.discussion;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * Does not override equals, so Post.equals compares creators by reference.
 */
public class PostCreator implements Serializable {
    private String id;
    private String name;
    private String avatarUrl;

    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
