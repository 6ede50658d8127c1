/*
 * Models a discussion post parsed from JSON, with per-user state, thread info and a link preview
 * kept in a wrapper under "_embedded". Getters that depend on that wrapper null-check it and fall
 * back to null or false, and setOpenGraph creates the wrapper on demand. The lock state combines
 * isLocked with isEditable, and setFirstPostState resets both together. equals and hashCode cover
 * every field, including the wrapper and responseTimestamp, and equals requires exactly the same
 * class.
 */
package com.cydanix.api.model.discussion;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.model.opengraph.OpenGraph;

import java.io.Serializable;

import javax.annotation.Nullable;

public class Post implements Serializable {
    private String id;
    private String siteId;
    private String threadId;
    private String title;
    @SerializedName("_embedded")
    protected PostEmbeddedDataWrapper postEmbeddedDataWrapper;
    private String lastEditorId;
    private String rawContent;
    /**
     * Date is a type from this package and is read through getEpochSecond.
     */
    private Date creationDate;
    private Date modificationDate;
    private int position;
    private int upvoteCount;
    @SerializedName("forumId")
    private String categoryId;
    @SerializedName("forumName")
    private String categoryName;
    @SerializedName("createdBy")
    private PostCreator creator;
    private boolean isReported;
    private boolean isDeleted;
    private boolean isLocked;
    /**
     * Defaults to true; Gson uses the public no-arg constructor, which runs this initializer, so a
     * reply without the key stays editable.
     */
    private boolean isEditable = true;
    /**
     * Not set by either constructor; callers record it through setResponseTimestamp.
     */
    private long responseTimestamp;

    public Post() { }

    /**
     * Builds a fresh embedded wrapper holding the given user data and OpenGraph. position,
     * lastEditorId, isEditable and responseTimestamp keep their defaults of 0, null, true and 0.
     */
    public Post(String id, String siteId, String threadId, String title,
                String rawContent, int upvoteCount, UserData userData, Date creationDate,
                Date modificationDate, boolean isDeleted, boolean isReported, boolean isLocked,
                OpenGraph openGraph, String forumId, String forumName, PostCreator creator) {
        this.id = id;
        this.siteId = siteId;
        this.threadId = threadId;
        this.title = title;
        this.rawContent = rawContent;
        this.upvoteCount = upvoteCount;
        this.postEmbeddedDataWrapper = new PostEmbeddedDataWrapper();
        this.postEmbeddedDataWrapper.setUserData(userData);
        this.postEmbeddedDataWrapper.setOpenGraph(openGraph);
        this.creationDate = creationDate;
        this.modificationDate = modificationDate;
        this.isDeleted = isDeleted;
        this.isReported = isReported;
        this.isLocked = isLocked;
        this.categoryId = forumId;
        this.categoryName = forumName;
        this.creator = creator;
    }

    public String getId() {
        return id;
    }

    public void setIdForTestingOnly(String id) {
        this.id = id;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getThreadId() {
        return threadId;
    }

    public PostCreator getCreator() {
        return creator;
    }

    public String getLastEditorId() {
        return lastEditorId;
    }

    public long getCreationDate() {
        // Returns epoch seconds, or 0 when no creation date was parsed, so a missing date reads
        // the same as the epoch itself.
        return creationDate != null ? creationDate.getEpochSecond() : 0;
    }

    public long getModificationDate() {
        return modificationDate != null ? modificationDate.getEpochSecond() : 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public int getUpVotes() {
        return upvoteCount;
    }

    public boolean isUpVoted() {
        UserData userData = getUserData();
        // A post with no user data counts as not up-voted.
        return userData != null ? userData.isUpVoted() : false;
    }

    public String getRawContent() {
        return rawContent;
    }

    public void setRawContent(String value) {
        this.rawContent = value;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isReported() {
        return isReported;
    }

    /**
     * hasReported and canEdit both return false when the post has no embedded user data, and
     * otherwise ask UserData.
     */
    public boolean hasReported() {
        return getUserData() != null && getUserData().hasReported();
    }

    public boolean canEdit() {
        return getUserData() != null && getUserData().canEdit();
    }

    public void setDeletedForTestsOnly(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * A post counts as locked if it is flagged locked or is not editable; e.g. isLocked false with
     * isEditable false still returns true.
     */
    public boolean isLocked() {
        return isLocked || !isEditable;
    }

    /**
     * Replaces the three state flags and forces isEditable back to true, so afterwards isLocked()
     * reflects only the isLocked argument.
     */
    public void setFirstPostState(boolean isDeleted, boolean isReported, boolean isLocked) {
        this.isDeleted = isDeleted;
        this.isReported = isReported;
        this.isLocked = isLocked;
        this.isEditable = true;
    }

    public OpenGraph getOpenGraph() {
        return (postEmbeddedDataWrapper != null) ? postEmbeddedDataWrapper.getOpenGraph() : null;
    }

    public void setOpenGraph(OpenGraph openGraph) {
        // Creates the wrapper on first use, so a post parsed without "_embedded" can still take a
        // preview; any existing preview list is replaced by a one-element list.
        if (postEmbeddedDataWrapper == null) {
            postEmbeddedDataWrapper = new PostEmbeddedDataWrapper();
        }
        postEmbeddedDataWrapper.setOpenGraph(openGraph);
    }

    @Nullable
    public UserData getUserData() {
        // Null when the wrapper is absent or when its user data list is empty or holds null.
        return (postEmbeddedDataWrapper != null) ? postEmbeddedDataWrapper.getUserData() : null;
    }

    public long getResponseTimestamp() {
        return responseTimestamp;
    }

    public void setResponseTimestamp(long responseTimestamp) {
        this.responseTimestamp = responseTimestamp;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass instead of instanceof, so a Post never equals a PostContribution, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        Post post = (Post) o;

        // Compares the primitive fields first, then every reference field with the null-safe rule,
        // so any differing field makes two posts unequal, including responseTimestamp.
        return position == post.position
                && upvoteCount == post.upvoteCount
                && isReported == post.isReported
                && isDeleted == post.isDeleted
                && isLocked == post.isLocked
                && isEditable == post.isEditable
                && responseTimestamp == post.responseTimestamp
                && (id != null ? id.equals(post.id) : post.id == null)
                && (siteId != null ? siteId.equals(post.siteId) : post.siteId == null)
                && (threadId != null ? threadId.equals(post.threadId) : post.threadId == null)
                && (creator != null ? creator.equals(post.creator) : post.creator == null)
                && (lastEditorId != null ? lastEditorId.equals(post.lastEditorId) : post.lastEditorId == null)
                && (creationDate != null ? creationDate.equals(post.creationDate) : post.creationDate == null)
                && (modificationDate != null ? modificationDate.equals(post.modificationDate) : post.modificationDate == null)
                && (title != null ? title.equals(post.title) : post.title == null)
                && (rawContent != null ? rawContent.equals(post.rawContent) : post.rawContent == null)
                && (categoryId != null ? categoryId.equals(post.categoryId) : post.categoryId == null)
                && (categoryName != null ? categoryName.equals(post.categoryName) : post.categoryName == null)
                && (postEmbeddedDataWrapper != null ? postEmbeddedDataWrapper.equals(post.postEmbeddedDataWrapper) : post.postEmbeddedDataWrapper == null);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal posts hash alike; a null adds 0 and a boolean
        // adds 1 or 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (siteId != null ? siteId.hashCode() : 0);
        result = 31 * result + (threadId != null ? threadId.hashCode() : 0);
        result = 31 * result + (creator != null ? creator.hashCode() : 0);
        result = 31 * result + (lastEditorId != null ? lastEditorId.hashCode() : 0);
        result = 31 * result + (creationDate != null ? creationDate.hashCode() : 0);
        result = 31 * result + (modificationDate != null ? modificationDate.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + position;
        result = 31 * result + upvoteCount;
        result = 31 * result + (rawContent != null ? rawContent.hashCode() : 0);
        result = 31 * result + (isReported ? 1 : 0);
        result = 31 * result + (isDeleted ? 1 : 0);
        result = 31 * result + (isLocked ? 1 : 0);
        result = 31 * result + (isEditable ? 1 : 0);
        // Folds the long's high and low 32 bits together; e.g. 4294967301 (high word 1, low word
        // 5) contributes 1 ^ 5 = 4.
        result = 31 * result + (int) (responseTimestamp ^ (responseTimestamp >>> 32));
        result = 31 * result + (categoryId != null ? categoryId.hashCode() : 0);
        result = 31 * result + (categoryName != null ? categoryName.hashCode() : 0);
        result = 31 * result + (postEmbeddedDataWrapper != null ? postEmbeddedDataWrapper.hashCode() : 0);
        return result;
    }
}
