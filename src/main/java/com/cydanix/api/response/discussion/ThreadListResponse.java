/*
 * Maps a page of discussion threads from "_embedded" → "threads" together with a "next" link. It
 * also lets a caller stamp each thread's first post with one response time. Missing wrappers give
 * an empty list or a null link.
 */
package com.cydanix.api.response.discussion;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.model.discussion.LinksWrapper;
import com.cydanix.api.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ThreadListResponse extends BaseResponse {

    private static final List<com.cydanix.api.model.discussion.Thread> EMPTY_ARRAY_LIST = new ArrayList<>();

    @SerializedName("_embedded")
    private ThreadList wrapper;

    @SerializedName("_links")
    private LinksWrapper linksWrapper;

    public List<com.cydanix.api.model.discussion.Thread> getThreadList() {
        return wrapper != null && wrapper.getThreadList() != null ?
                wrapper.getThreadList() :
                EMPTY_ARRAY_LIST;
    }

    @Nullable
    public String getNextLink() {
        return linksWrapper != null ? linksWrapper.getNext() : null;
    }

    public void setResponseTimestamp(long responseTimestamp) {
        for (com.cydanix.api.model.discussion.Thread thread : getThreadList()) {
            // Each thread must carry a non-null first post; otherwise this loop throws
            // NullPointerException partway through, after earlier threads were already stamped.
            thread.getFirstPost().setResponseTimestamp(responseTimestamp);
        }
    }

    private static class ThreadList {

        @SerializedName("threads")
        private List<com.cydanix.api.model.discussion.Thread> threadList;

        public List<com.cydanix.api.model.discussion.Thread> getThreadList() {
            return threadList;
        }
    }
}
