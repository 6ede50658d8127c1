/*
 * Fragment base for a vertical list that loads pages on demand and shows a trailing progress or
 * error row. A scroll listener calls loadItems when the last visible row nears the end. loadItems
 * checks connectivity, runs the subclass's callable on a Bolts background executor, then on the UI
 * thread appends or replaces adapter items and calls the subclass hooks for success, empty data or
 * error. Loaded items are saved to the instance state and restored with the footer flags worked
 * out again. mIsLoading is shared between the scroll listener and the load continuation.
 */
package com.cydanix.commons.recycler.loadmore;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.commons.recycler.VerticalRecyclerFragment;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.commons.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class BaseLoadMoreFragment<ItemT,
        AdapterT extends BaseLoadMoreRecyclerAdapter<ItemT>,
        MoreT extends BaseLoadMoreFragment.LoadMoreResult<ItemT>>
        extends VerticalRecyclerFragment<AdapterT> implements BaseLoadMoreRecyclerAdapter.OnReloadListener {

  protected static final int ITEMS_LIMIT = 20;
  private static final int ITEMS_TO_END = 5;
  private static final String KEY_ITEMS = "items";

  /**
   * Set before a load starts and cleared on the UI thread when it ends; only the scroll listener
   * checks it, so direct loadItems or refreshItems calls can overlap.
   */
  boolean mIsLoading;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mAdapter.setOnReloadListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Restores saved items and rebuilds the footer: progress if more data is expected, error if
    // offline.
    if (savedInstanceState != null) {
      ArrayList<ItemT> items = (ArrayList<ItemT>) savedInstanceState.getSerializable(KEY_ITEMS);
      if (items != null && !items.isEmpty()) {
        mAdapter.replaceItems(items);
        mAdapter.setHasMoreProgress(hasMoreData());
        mAdapter.setHasError(!NetworkUtils.isNetworkConnected(getActivity()));
      }
    }

    final LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (hasMoreData() && !mIsLoading) {
          int lastVisible = layoutManager.findLastVisibleItemPosition();
          // Example: 30 rows including the footer, so a load starts once lastVisible exceeds 25.
          // This runs on scroll state changes, not on every scroll offset.
          if (recyclerView.getAdapter().getItemCount() - ITEMS_TO_END < lastVisible) {
            loadItems();
          }
        }
      }
    });
  }

  public void loadItems() {
    loadItems(false);
  }

  public void refreshItems() {
    loadItems(true);
  }

  private void loadItems(final boolean isRefreshing) {
    // Offline: shows the error footer and returns without touching mIsLoading.
    if (!NetworkUtils.isNetworkConnected(getActivity())) {
      mAdapter.setHasError(true);
      onNoConnection();
      return;
    }

    mIsLoading = true;
    mAdapter.setHasError(false);
    Task.call(getLoadItemsCallable(), Task.BACKGROUND_EXECUTOR)
            .continueWith(new Continuation<MoreT, Void>() {
              @Override
              public Void then(Task<MoreT> loadTask) throws Exception {
                mIsLoading = false;
                // Results that isNewestRequest rejects are dropped without changing the adapter.
                if (BoltsUtils.isFinished(loadTask)) {
                  if (isNewestRequest(loadTask.getResult())) {
                    handleSuccessfulResponse(loadTask.getResult(), isRefreshing);
                    onSuccess(isRefreshing);
                  }
                } else if (loadTask == null || !loadTask.isFaulted()) {
                  mAdapter.clearItems();
                  onEmptyData();
                } else {
                  mAdapter.setHasError(true);
                  onError(loadTask.getError());
                  // Rethrowing faults the continuation task, so the chained TaskErrorLogger
                  // receives the error.
                  throw loadTask.getError();
                }
                return null;
              }
            }, Task.UI_THREAD_EXECUTOR)
            .continueWith(new BoltsUtils.TaskErrorLogger());
  }

  protected boolean isNewestRequest(MoreT result) {
    return true;
  }

  protected void handleSuccessfulResponse(MoreT result, boolean isRefreshing) {
    // A refresh replaces the list, while a plain load appends. A null result or item list leaves
    // the adapter unchanged apart from the earlier clear.
    if (isRefreshing) {
      mAdapter.clearItems();
    }

    if (result != null && result.getItems() != null) {
      mAdapter.addAllItems(result.getItems());
      mAdapter.setHasMoreProgress(hasMoreData());
      mAdapter.setHasError(false);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable(KEY_ITEMS, mAdapter.getItems());
  }

  @Override
  public void onReload() {
    loadItems();
  }

  protected abstract boolean hasMoreData();

  protected abstract Callable<MoreT> getLoadItemsCallable();

  protected abstract void onEmptyData();

  protected abstract void onSuccess(boolean isRefreshing);

  protected abstract void onError(Exception error);

  protected void onNoConnection() {

  }

  public static class LoadMoreResult<T> {

    private final List<T> items;
    private final int statusCode;

    public LoadMoreResult(List<T> items, int statusCode) {
      this.items = items;
      this.statusCode = statusCode;
    }

    public List<T> getItems() {
      return items;
    }

    public int getStatusCode() {
      return statusCode;
    }
  }
}
