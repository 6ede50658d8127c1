/*
 * Models a discussion thread that is either read from JSON by Gson or built from a
 * PostContribution that is not a reply. Most fields are flat thread metadata, while the _embedded
 * JSON object lands in the inner wrapper. The wrapper may carry the first post, its OpenGraph
 * preview and the current user's data, each as a list whose first element is used. getFirstPost
 * returns the embedded post when there is one and otherwise builds one from the flat fields.
 * setOpenGraph creates the wrapper from that result when it is missing, then stores the preview.
 */
package com.cydanix.api.model.discussion;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.model.opengraph.OpenGraph;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Thread implements Serializable {

    private String id;
    private String siteId;
    private String title;
    private String rawContent;
    /**
     * Gson reads the JSON key forumId into this field, and forumName into categoryName below, so
     * the Java names differ from the wire names.
     */
    @SerializedName("forumId")
    private String categoryId;
    @SerializedName("forumName")
    private String categoryName;
    private int postCount;
    private boolean isReported;
    private boolean isLocked;
    private boolean isDeleted;
    private String firstPostId;
    private Date creationDate;
    private Date modificationDate;
    @SerializedName("createdBy")
    private PostCreator postCreator;
    /**
     * The initializer makes this default to true, so JSON without the flag leaves the thread
     * editable. A false value makes isLocked report true.
     */
    private boolean isEditable = true;
    private int upvoteCount;
    @SerializedName("_embedded")
    private ThreadEmbeddedDataWrapper threadEmbeddedDataWrapper;

    public Thread() {
        // POJO class
    }

    /**
     * Copies thread-level values from a top-level contribution: id comes from its thread id, while
     * firstPostId is the contribution's own id. Title, raw content, dates and upvote count stay
     * unset.
     */
    public Thread(PostContribution postContribution) {
        // A reply belongs to an existing thread, so it is rejected before any field is assigned.
        if (postContribution.isReply()) {
            throw new IllegalStateException("Reply can not be a Thread");
        }

        id = postContribution.getThreadId();
        siteId = postContribution.getSiteId();
        postCount = postContribution.getPostCount();
        postCreator = postContribution.getThreadCreator();
        firstPostId = postContribution.getId();
        isReported = postContribution.isReported();
        isLocked = postContribution.isThreadLocked();
        isDeleted = postContribution.isDeleted();
        categoryId = postContribution.getCategoryId();
        categoryName = postContribution.getCategoryName();
        // Seeds the embedded wrapper from the contribution, so getFirstPost returns it instead of
        // building a post from fields.
        threadEmbeddedDataWrapper = new ThreadEmbeddedDataWrapper(postContribution);

    }

    public String getId() {
        return id;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getPostCount() {
        return postCount;
    }

    public String getFirstPostId() {
        return firstPostId;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isReported() {
        return isReported;
    }

    /**
     * Reports locked when the lock flag is set or editing is disallowed; for example, isLocked
     * false with isEditable false gives true.
     */
    public boolean isLocked() {
        return isLocked || !isEditable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRawContent(String rawContent) {
        this.rawContent = rawContent;
    }

    public void setDeletedForTestsOnly(boolean deleted) {
        isDeleted = deleted;
    }

    public void setOpenGraph(OpenGraph openGraph) {
        // With no wrapper, getFirstPost builds a Post from the flat fields at this moment, and the
        // new wrapper keeps it as its first post with null user data.
        if (threadEmbeddedDataWrapper == null) {
            threadEmbeddedDataWrapper = new ThreadEmbeddedDataWrapper(getFirstPost());
        }
        threadEmbeddedDataWrapper.setOpenGraph(openGraph);
    }

    public Post getFirstPost() {
        // Prefers the embedded first post. The fallback is a new object on every call, so changes
        // made to it are not kept. It takes user data and the preview from the wrapper when one
        // exists, and passes the combined isLocked value.
        Post post = threadEmbeddedDataWrapper != null ? threadEmbeddedDataWrapper.getFirstPost() : null;
        return post != null ? post :
                new Post(firstPostId, siteId, id, title, rawContent, upvoteCount,
                        threadEmbeddedDataWrapper != null ? threadEmbeddedDataWrapper.getUserData() : null, creationDate, modificationDate, isDeleted(),
                        isReported(), isLocked(),
                        threadEmbeddedDataWrapper != null ? threadEmbeddedDataWrapper.getOpenGraph() : null, categoryId, categoryName, postCreator);
    }

    /**
     * Embedded first post, OpenGraph and user data of a thread.
     */
    class ThreadEmbeddedDataWrapper implements Serializable {
        /**
         * Each of the three lists is read only at index 0, and a null or empty list reads as null.
         */
        private List<UserData> userData;

        private List<OpenGraph> openGraph;

        private List<Post> firstPost;

        ThreadEmbeddedDataWrapper(Post firstPost) {
            // The first post goes into a mutable list, while the preview list is an immutable
            // singleton taken from that post; singletonList accepts a null preview.
            this.firstPost = new ArrayList<>();
            this.firstPost.add(firstPost);
            this.openGraph = Collections.singletonList(firstPost.getOpenGraph());
        }

        final Post getFirstPost() {
            return firstPost != null && !firstPost.isEmpty() ? firstPost.get(0) : null;
        }


        final OpenGraph getOpenGraph() {
            return openGraph != null &&!openGraph.isEmpty() ? openGraph.get(0) : null;
        }

        /**
         * Replaces the whole list rather than changing it, because the list made in the
         * constructor is immutable.
         */
        final void setOpenGraph(OpenGraph openGraph) {
            this.openGraph = Collections.singletonList(openGraph);
        }

        final UserData getUserData() {
            return (userData != null && !userData.isEmpty()) ? userData.get(0) : null;
        }
    }
}
