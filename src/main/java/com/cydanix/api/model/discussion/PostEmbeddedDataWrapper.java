/*
 * Holds the embedded lists from a post's "_embedded" object and exposes only the first element of
 * each, or null. The setters replace a list with an immutable one-element list; Post uses them
 * when it builds or updates a post in code.
 */
package com.cydanix.api.model.discussion;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.model.opengraph.OpenGraph;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Does not override equals, so Post.equals compares wrappers by reference.
 */
public class PostEmbeddedDataWrapper implements Serializable {
    private List<UserData> userData;
    @SerializedName("thread")
    private List<ThreadInfo> threadInfo;
    private List<OpenGraph> openGraph;

    public UserData getUserData() {
        // Null for a missing or empty list; e.g. after setUserData(null) the list is [null], and
        // this also returns null.
        return (userData != null && !userData.isEmpty()) ? userData.get(0) : null;
    }

    public ThreadInfo getThreadInfo() {
        return (threadInfo != null && !threadInfo.isEmpty()) ? threadInfo.get(0) : null;
    }

    public OpenGraph getOpenGraph() {
        return (openGraph != null && !openGraph.isEmpty()) ? openGraph.get(0) : null;
    }

    public void setOpenGraph(OpenGraph openGraph) {
        // Collections.singletonList is immutable, so no later code can add a second entry to this
        // list.
        this.openGraph = Collections.singletonList(openGraph);
    }

    public void setUserData(UserData userData) {
        this.userData = Collections.singletonList(userData);
    }

    public static class ThreadInfo implements Serializable {
        /**
         * Kept as a String; PostContribution.getPostCount parses it into an int.
         */
        private String postCount;
        private boolean isLocked;
        private boolean isEditable = true;
        private String title;

        public String getPostCount() {
            return postCount;
        }

        public String getTitle() {
            return title;
        }

        public boolean isLocked() {
            // Follows the same rule as Post.isLocked: a thread that is not editable also counts as
            // locked, and isEditable stays true when the key is absent.
            return isLocked || !isEditable;
        }
    }
}
