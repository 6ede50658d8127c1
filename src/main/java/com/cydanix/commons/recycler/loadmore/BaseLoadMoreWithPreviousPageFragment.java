/*
 * Base fragment for lists that page backwards using a previous-page token. Each successful
 * response stores that token, and hasMoreData reports further pages while it is non-empty. The
 * token is saved to the instance-state bundle and restored in onViewCreated before the base class
 * runs. The result type adds a total count and a first item, which are kept as given and returned
 * by getters.
 */
package com.cydanix.commons.recycler.loadmore;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

public abstract class BaseLoadMoreWithPreviousPageFragment
    <ItemT, AdapterT extends BaseLoadMoreRecyclerAdapter<ItemT>, ResultT extends BaseLoadMoreWithPreviousPageFragment.LoadMoreWithPreviousPageResult<ItemT>>
    extends BaseLoadMoreFragment<ItemT, AdapterT, ResultT> {

    private static final String KEY_PREVIOUS_PAGE = "previous_page";

    /**
     * Null until a response arrives or a saved state is restored.
     */
    public String previousPage;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            previousPage = savedInstanceState.getString(KEY_PREVIOUS_PAGE);
        }

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void handleSuccessfulResponse(ResultT data, boolean isRefreshing) {
        previousPage = data.getPreviousPage();
    }

    @Override
    protected boolean hasMoreData() {
        // A null or empty token means there are no earlier pages.
        return !TextUtils.isEmpty(previousPage);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(KEY_PREVIOUS_PAGE, previousPage);
    }

    /**
     * Carries the base result plus the previous-page token that handleSuccessfulResponse copies
     * into the fragment.
     */
    public static class LoadMoreWithPreviousPageResult<T>  extends BaseLoadMoreFragment.LoadMoreResult<T> {

        private final String previousPage;
        private final int totalCount;
        private final T firstItem;

        /**
         * statusCode goes to the base result, while totalCount and firstItem are kept separately
         * and exposed through getters.
         */
        public LoadMoreWithPreviousPageResult(List<T> data, int statusCode, String previousPage, int totalCount, T firstItem) {
            super(data, statusCode);

            this.previousPage = previousPage;
            this.totalCount = totalCount;
            this.firstItem = firstItem;
        }

        public String getPreviousPage() {
            return previousPage;
        }

        public int getTotalCount() { return totalCount; }

        public T getFirstItem() {return firstItem;}
    }
}
