/*
 * A Post seen as a user's contribution, adding whether it is a reply and who started its thread.
 * Thread details are read from the embedded wrapper inherited from Post. Missing thread info is
 * reported as a locked thread with a post count of -1 and no title.
 */
package com.cydanix.api.model.discussion;

import com.google.gson.annotations.SerializedName;

public class PostContribution extends Post {

    private boolean isReply;

    @SerializedName("threadCreatedBy")
    private PostCreator threadCreator;

    public PostCreator getThreadCreator() {
        return threadCreator;
    }

    public boolean isReply() {
        return isReply;
    }

    public boolean isFirstPost() {
        return !isReply();
    }

    private PostEmbeddedDataWrapper.ThreadInfo getThreadInfo() {
        return postEmbeddedDataWrapper != null ? postEmbeddedDataWrapper.getThreadInfo() : null;
    }

    public boolean isThreadLocked() {
        PostEmbeddedDataWrapper.ThreadInfo threadDetails = getThreadInfo();
        // Missing thread info counts as locked.
        return (threadDetails == null || threadDetails.isLocked());
    }

    public int getPostCount() {
        PostEmbeddedDataWrapper.ThreadInfo threadDetails = getThreadInfo();
        // The count arrives as a String and is parsed with Integer.valueOf, so a null or
        // non-numeric value throws NumberFormatException; -1 marks missing thread info.
        return threadDetails != null ? Integer.valueOf(threadDetails.getPostCount()) : -1;
    }

    public String getThreadTitle() {
        PostEmbeddedDataWrapper.ThreadInfo threadDetails = getThreadInfo();
        return  threadDetails != null ? threadDetails.getTitle() : null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // super.equals requires exactly the same class and equal Post fields before the two added
        // fields are compared.
        if ( !(other instanceof PostContribution) || !super.equals(other)) {
            return false;
        }

        PostContribution that = (PostContribution) other;

        if (this.isReply != that.isReply) {
            return false;
        }
        return this.threadCreator != null ? this.threadCreator.equals(that.threadCreator) : that.threadCreator == null;
    }

    @Override
    public int hashCode() {
        // Extends the parent hash with the two added fields, matching the fields that equals
        // checks.
        int result = super.hashCode();
        result = 31 * result + (threadCreator != null ? threadCreator.hashCode() : 0);
        result = 31 * result + (isReply ? 1 : 0);
        return result;
    }
}
