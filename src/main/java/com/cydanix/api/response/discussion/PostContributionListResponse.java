/*
 * Maps a page of post contributions: a post count, the posts under "_embedded" → "doc:posts" and a
 * "next" link from "_links" for fetching the following page. Missing wrappers give an empty list
 * and a null link instead of failing.
 */
package com.cydanix.api.response.discussion;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.model.discussion.LinksWrapper;
import com.cydanix.api.model.discussion.PostContribution;
import com.cydanix.api.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class PostContributionListResponse extends BaseResponse {

    /**
     * Taken directly from the JSON and never computed from the embedded list.
     */
    private int postCount;

    @SerializedName("_links")
    private LinksWrapper linksWrapper;

    @SerializedName("_embedded")
    private PostContributionList postsWrapper;

    public List<PostContribution> getPostContributionsList() {
        // Returns a fresh empty list when "_embedded" or "doc:posts" is absent.
        return postsWrapper != null && postsWrapper.getPostList() != null ?
                postsWrapper.getPostList() : new ArrayList<PostContribution>();
    }

    public int getPostCount() {
        return postCount;
    }

    @Nullable
    public String getNextLink() {
        return linksWrapper != null ? linksWrapper.getNext() : null;
    }

    private static class PostContributionList {

        @SerializedName("doc:posts")
        private List<PostContribution> postList;

        public List<PostContribution> getPostList() {
            return postList;
        }
    }
}
