/*
 * Gson target that holds one batch of results and reports whether more follow.
 */
package com.cydanix.api.response;

import com.cydanix.api.model.Article;

import java.util.ArrayList;
import java.util.List;

/**
 * One batch of search results. Batches are numbered from 1; the server also sends the number of
 * batches the query has.
 */
public class SearchListResponse extends BaseResponse {
    private List<Article> items;
    private int currentBatch;
    private int batches;

    public List<Article> getItems() {
        // No results come as a missing or empty list; either way an empty list is returned.
        return items == null ? new ArrayList<Article>() : items;
    }

    public int getCurrentBatch() {
        return currentBatch;
    }

    /**
     * With batch 2 of 3 it returns true; with 3 of 3 it returns false, and with both values
     * missing (0 and 0) it also returns false.
     */
    public boolean hasMore() {
        return currentBatch < batches;
    }
}
