/*
 * Maps the category list found under "_embedded" → "doc:forum" in a Gson-parsed response. Both
 * levels fall back to an empty list, so getCategoryList never returns null even when either
 * wrapper is absent.
 */
package com.cydanix.api.response.discussion;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.model.discussion.CategoryDTO;
import com.cydanix.api.response.BaseResponse;

import java.util.Collections;
import java.util.List;

public class CategoryListResponse extends BaseResponse {

    @SerializedName("_embedded")
    private ForumList wrapper;

    public List<CategoryDTO> getCategoryList() {
        return wrapper != null ? wrapper.getForumList() : Collections.<CategoryDTO> emptyList();
    }

    static class ForumList {

        @SerializedName("doc:forum")
        private List<CategoryDTO> forumList;

        private ForumList() {
        }

        public List<CategoryDTO> getForumList() {
            // The empty fallback is immutable, so adding to it throws; a parsed list is returned
            // as is.
            return forumList == null ? Collections.<CategoryDTO> emptyList() : forumList;
        }

    }
}
