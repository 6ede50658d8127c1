/*
 * Base fragment for lists paged by a next-page token from the server. Each successful response
 * stores its token, and hasMoreData stays true while that token is non-empty. The token is written
 * to the instance-state bundle on save and read back in onViewCreated, so a recreated fragment
 * carries on from the same page.
 */
package com.cydanix.commons.recycler.loadmore;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

public abstract class BaseLoadMoreWithNextPageFragment<ItemT, AdapterT extends BaseLoadMoreRecyclerAdapter<ItemT>,
    MoreT extends BaseLoadMoreWithNextPageFragment.LoadMoreWithNextPageResult<ItemT>>
    extends BaseLoadMoreFragment<ItemT, AdapterT, MoreT> {

  private static final String KEY_NEXT_PAGE = "next_page";

  public String mNextPage;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      mNextPage = savedInstanceState.getString(KEY_NEXT_PAGE);
    }

    // mNextPage is restored before super.onViewCreated runs, so anything the base class does there
    // already sees the saved token.
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  protected void handleSuccessfulResponse(MoreT data, boolean isRefreshing) {
    // The token is stored before delegating, so a hasMoreData call made during the base handling
    // reflects the page just received.
    mNextPage = data.getNextPage();

    super.handleSuccessfulResponse(data, isRefreshing);
  }

  @Override
  protected boolean hasMoreData() {
    // A null or empty token means the last page was reached.
    return !TextUtils.isEmpty(mNextPage);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putString(KEY_NEXT_PAGE, mNextPage);
  }

  public static class LoadMoreWithNextPageResult<T> extends BaseLoadMoreFragment.LoadMoreResult<T> {

    private final String mNextPage;

    public LoadMoreWithNextPageResult(List<T> data, int statusCode, String nextPage) {
      super(data, statusCode);

      mNextPage = nextPage;
    }

    public String getNextPage() {
      return mNextPage;
    }

  }
}
