/*
 * Decides whether a linear list has scrolled close enough to its end to load more.
 * filterIfShouldLoadMore wraps the check in an Rx Func1 that ignores its input and re-reads the
 * layout manager and adapter on each call, so it can serve as a filter on any event stream.
 */
package com.cydanix.commons.rx.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import javax.annotation.Nonnull;

import rx.functions.Func1;

public class LoadMoreInRecyclerViewHelper {
    public static final int LOAD_MORE_THRESHOLD = 10;

    private LoadMoreInRecyclerViewHelper() {
    }

    @Nonnull
    public static Func1<Object, Boolean> filterIfShouldLoadMore(
            @Nonnull final LinearLayoutManager layoutManager,
            @Nonnull final RecyclerView.Adapter<?> objectAdapter,
            final int loadMoreThreshold,
            final int minimumAdapterDataCount) {
        return new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                return shouldLoadMore(layoutManager, objectAdapter, loadMoreThreshold, minimumAdapterDataCount);
            }
        };
    }

    static boolean shouldLoadMore(
            @Nonnull LinearLayoutManager layoutManager,
            @Nonnull RecyclerView.Adapter<?> objectAdapter,
            int loadMoreThreshold,
            int minimumAdapterDataCount) {
        // Lists with fewer items than the minimum never trigger loading.
        if (objectAdapter.getItemCount() < minimumAdapterDataCount) {
            return false;
        }
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // NO_POSITION means nothing is laid out yet, so no decision can be made.
        if (firstVisibleItem == RecyclerView.NO_POSITION) {
            return false;
        }
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (lastVisibleItem == RecyclerView.NO_POSITION) {
            return false;
        }
        int totalItemCount = objectAdapter.getItemCount();
        // With 50 items and a threshold of 10, a last visible position of 40 gives 50 >= 50, which
        // is true; a last visible position of 39 gives 49, which is false.
        return lastVisibleItem + loadMoreThreshold >= totalItemCount;
    }
}
