/*
 * Maps a page of a thread: its first post, the remaining posts, the category id and name, the
 * thread flags and the paging links. getFirstPost takes the first post from the embedded wrapper
 * and stamps it with the thread's deleted, reported and locked state, plus the first embedded Open
 * Graph preview when the post has none. The other posts are reversed once and cached, and
 * setResponseTimestamp applies one timestamp to the first post and to every cached post.
 */
package com.cydanix.api.response.discussion;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.model.discussion.LinksWrapper;
import com.cydanix.api.model.discussion.Post;
import com.cydanix.api.model.opengraph.OpenGraph;
import com.cydanix.api.response.BaseResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public class PostListResponse extends BaseResponse {

    @SerializedName("_embedded")
    private PostList wrapper;

    @SerializedName("forumName")
    private String categoryName;

    @SerializedName("forumId")
    private String categoryId;

    private String title;

    private boolean isDeleted;

    private boolean isLocked;

    private boolean isEditable;

    private boolean isReported;

    private int postCount;

    @SerializedName("_links")
    private LinksWrapper linksWrapper;

    /**
     * Built lazily and then reused. Being transient, it is skipped by serialization and rebuilt on
     * the next access.
     */
    private transient List<Post> reversedPostList;

    public Post getFirstPost() {
        // Passes the thread flags down. isLocked() here already includes the not-editable case.
        return wrapper != null ? wrapper.getFirstPost(title, isDeleted(), isReported(), isLocked()) : null;
    }

    /**
     * @return Unmodifiable list of posts from wrapper in reversed order.
     */
    public List<Post> getReversedPostList() {
        return Collections.unmodifiableList(getModifiableReversedPostList());
    }

    protected List<Post> getModifiableReversedPostList() {
        // Computed once, so later changes to the wrapper are not reflected. With a wrapper this is
        // a fresh ArrayList that subclasses may change; without one it is the immutable empty
        // list.
        if (reversedPostList == null) {
            if (wrapper != null) {
                reversedPostList = reversed(wrapper.getPostList());
            }
            else {
                reversedPostList = Collections.emptyList();
            }
        }
        return reversedPostList;
    }

    /**
     * Returns reversed copy of provided list.
     *
     * @param list to be reversed. It will not be modified.
     * @param <T>  type of list content
     *
     * @return the reversed list
     */
    private <T> List<T> reversed(List<T> list) {
        // Copying first leaves the source untouched, which getPostList hands out unmodifiable
        // anyway; for example, [a, b, c] yields [c, b, a].
        final ArrayList<T> reversed = new ArrayList<>(list);
        Collections.reverse(reversed);
        return reversed;
    }

    public int getPostCount() {
        return postCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Nullable
    public String getNextLink() {
        return linksWrapper != null ? linksWrapper.getNext() : null;
    }

    @Nullable
    public String getPreviousLink() {
        return linksWrapper != null ? linksWrapper.getPrevious() : null;
    }

    public void setResponseTimestamp(long responseTimestamp) {
        // getFirstPost returns null when there is no wrapper, so the first post is stamped only
        // when present.
        final Post firstPost = getFirstPost();
        if (firstPost != null) {
            firstPost.setResponseTimestamp(responseTimestamp);
        }
        for (Post post : getReversedPostList()) {
            post.setResponseTimestamp(responseTimestamp);
        }
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeletedForTestsOnly(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean isReported() {
        return isReported;
    }

    /**
     * A thread counts as locked when it is locked or when it is not editable.
     *
     * @return boolean isLocked switch
     */
    public boolean isLocked() {
        // For example, isLocked false with isEditable false still returns true. An "isEditable"
        // key absent from the JSON leaves the field false, so such a thread reads as locked.
        return isLocked || !isEditable;
    }

    public void setEditableForTestsOnly(boolean isEditable) {
        this.isEditable = isEditable;
    }

    static class PostList {

        @SerializedName("doc:posts")
        private List<Post> postList;

        /**
         * Parsed as a list, although only element 0 is used, as the thread's first post.
         */
        private List<Post> firstPost;

        private List<OpenGraph> openGraph;

        public List<Post> getPostList() {
            return postList == null ? Collections.<Post>emptyList() : Collections.unmodifiableList(postList);
        }

        public Post getFirstPost(String title, boolean threadDeleted, boolean isReported, boolean isLocked) {
            // Requires "firstPost" to be present with at least one element; otherwise this call
            // throws.
            Post post = firstPost.get(0);
            if (post != null) {
                // Mutates the parsed post in place, so repeated calls reapply the same flags.
                post.setFirstPostState(threadDeleted, isReported, isLocked);
                // An Open Graph preview already on the post wins; the first embedded preview is
                // only a fallback.
                if (post.getOpenGraph() == null && openGraph != null && !openGraph.isEmpty()) {
                    post.setOpenGraph(openGraph.get(0));
                }
            }
            return post;
        }
    }
}
