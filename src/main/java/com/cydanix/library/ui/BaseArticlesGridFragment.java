/*
 * Shows a paged grid of articles and switches a ViewAnimator between spinner, no-connection,
 * no-articles and list children. Subclasses implement loadArticles to fetch a page and are
 * expected to hand the result to an ArticleListHandleTask. That continuation calls setHasMoreData,
 * appends the items to the adapter, picks the visible child and clears mIsLoading. The scroll
 * listener asks for the next page near the end of the list while mNextPageOffset is non-empty.
 * Adapter items and the offset are saved to the instance state and restored in onCreate, and
 * onViewCreated only starts a load when nothing was restored.
 */
package com.cydanix.library.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewAnimator;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.model.Article;
import com.cydanix.api.response.BaseListResponse;
import com.cydanix.commons.ads.AdsProvider;
import com.cydanix.commons.ads.AdsProviderFactory;
import com.cydanix.commons.listeners.AppBarLayoutCallback;
import com.cydanix.commons.recycler.GridRecyclerFragment;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.commons.utils.CoordinatorLayoutUtils;
import com.cydanix.commons.utils.NetworkUtils;
import com.cydanix.commons.view.GridSpacingItemDecoration;
import com.cydanix.library.R;
import com.cydanix.library.adapter.ArticlesGridAdapter;
import com.cydanix.library.manager.ArticleGridHolderManager;
import com.cydanix.library.manager.LoadingFooterHolderManager;
import com.cydanix.library.manager.SquareAdHolderManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseArticlesGridFragment<T extends BaseListResponse<Article>> extends GridRecyclerFragment<ArticlesGridAdapter> {
    /**
     * Bundle keys shared by onSaveInstanceState and onCreate, so both must use the same constants.
     */
    private static final String KEY_ARTICLES_LIST = "articles_list";
    private static final String KEY_PAGE_OFFSET = "page_offset";
    protected static final String CONTEXT_NAME = "ArticlesGridActivity";

    protected static final int ARTICLE_GRID_DIMENSION = 300;

    private static final int ITEMS_TO_END = 5;

    private static final int VA_SPINNER = 0;
    private static final int VA_NO_CONNECTION = 1;
    private static final int VA_NO_ARTICLES = 2;
    private static final int VA_ARTICLES_LIST = 3;

    private ViewAnimator mViewAnimator;
    protected String mNextPageOffset;
    /**
     * Stops the scroll listener from starting a second page request while one is running; the
     * scroll listener sets it and ArticleListHandleTask clears it.
     */
    boolean mIsLoading;

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // we will be loading articles until the next page offset is empty
            if (TextUtils.isEmpty(mNextPageOffset) || mIsLoading) {
                return;
            }

            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

            // For example, with 40 items, 40 - 5 = 35, so a last visible position of 36 or more
            // starts a load and 35 does not.
            if (recyclerView.getAdapter().getItemCount() - ITEMS_TO_END < layoutManager.findLastVisibleItemPosition()) {
                mIsLoading = true;
                loadArticles();
            }
        }
    };

    private View.OnClickListener mOnErrorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // When offline, a tap leaves the error view as it is.
            if (NetworkUtils.isNetworkConnected(getActivity())) {
                showView(VA_SPINNER);
                loadArticles();
            }
        }
    };

    public class ArticleListHandleTask implements Continuation {

        protected ArticleListHandleTask() {
        }

        @Override
        public Object then(Task task) {
            // A task that is not finished, or a response that is not a success, goes to onError.
            if (BoltsUtils.isFinished(task) && ((BaseListResponse<Article>) task.getResult()).isSuccess()) {
                onSuccess((BaseListResponse) task.getResult());
            } else {
                onError();
            }

            // Cleared on both paths so that later scrolling can request pages again.
            mIsLoading = false;
            return null;
        }

        private void onSuccess(final BaseListResponse<Article> response) {
            // onSuccess reads mNextPageOffset right after this call, so the subclass should update
            // the offset here.
            setHasMoreData((T) response);
            // The second argument tells the adapter whether another page offset exists.
            mAdapter.addArticles(response.getItems(), !TextUtils.isEmpty(mNextPageOffset));
            int nextView = mAdapter.isEmpty() ? VA_NO_ARTICLES : VA_ARTICLES_LIST;
            showView(nextView);
        }

        private void onError() {
            // When offline with items already shown, no view is changed and the loaded list stays
            // visible.
            if (NetworkUtils.isNetworkConnected(getActivity())) {
                showView(VA_NO_ARTICLES);
            } else if (mAdapter.isEmpty()) {
                showView(VA_NO_CONNECTION);
            }
        }
    }

    protected abstract void setHasMoreData(T result);

    protected abstract void loadArticles();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindArguments();

        if (savedInstanceState != null) {
            // Restores the list that onSaveInstanceState stored under KEY_ARTICLES_LIST.
            ArrayList<ItemWrapper> articles = (ArrayList<ItemWrapper>) savedInstanceState.getSerializable(KEY_ARTICLES_LIST);

            if (!articles.isEmpty()) {
                mAdapter.addAllItems(articles);
            }

            mNextPageOffset = savedInstanceState.getString(KEY_PAGE_OFFSET);
        }
    }

    protected void bindArguments() {

    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(KEY_PAGE_OFFSET, mNextPageOffset);
        outState.putSerializable(KEY_ARTICLES_LIST, mAdapter.getItems());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewAnimator = (ViewAnimator) view.findViewById(R.id.animator_articles_grid);
        view.findViewById(R.id.no_network).setOnClickListener(mOnErrorClickListener);

        final GridLayoutManager layoutManager = (GridLayoutManager)
                mRecyclerView.getLayoutManager();
        final int spanCount = getSpanCount();

        mRecyclerView.addOnScrollListener(onScrollListener);
        int padding = getResources().getDimensionPixelSize(R.dimen.article_grid_padding);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, padding));

        // Footer rows span the whole grid width; every other item takes one cell.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                return mAdapter.isFooter(position) ? layoutManager.getSpanCount() : 1;
            }
        });

        // A load starts on a fresh start or when the restored list is empty; otherwise the
        // restored items are shown without a request.
        if (savedInstanceState == null) {
            showView(VA_SPINNER);
            loadArticles();
        } else if (mAdapter.getSize() == 0) {
            showView(VA_SPINNER);
            loadArticles();
        } else {
            showView(VA_ARTICLES_LIST);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Native ads stay registered only between onResume and onPause.
        mAdapter.registerNativeAds();
    }

    @Override
    public void onPause() {
        mAdapter.unregisterNativeAds();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Detaches the listener because the view is destroyed while the fragment and its listener
        // remain.
        mRecyclerView.removeOnScrollListener(onScrollListener);

        super.onDestroyView();
    }

    @Override
    protected int getSpanCount() {
        return getResources().getInteger(R.integer.category_span_count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_articles_list_grid;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    @Override
    protected ArticlesGridAdapter getAdapter() {
        final AdsProvider adsProvider = AdsProviderFactory.getCategoryAdsProvider(getContext());
        List<ViewHolderManager> holderManagers = Arrays.asList(
                new SquareAdHolderManager(getWikiData().getDomain(), getItemWidth(), "category",
                        adsProvider),
                new LoadingFooterHolderManager(),
                new ArticleGridHolderManager());
        return new ArticlesGridAdapter(getContext(), holderManagers, adsProvider);
    }

    private int getItemWidth() {
        // Screen width divided by the span count, e.g. 1080 px over 3 spans gives 360 px per item.
        return Math.round(getResources().getDisplayMetrics().widthPixels / getSpanCount());
    }

    final void showView(final int index) {
        // The hosting activity must implement AppBarLayoutCallback, or this cast throws
        // ClassCastException; VA_ARTICLES_LIST is passed as the index of the list child.
        CoordinatorLayoutUtils
                .displayViewAnimatorChild(mViewAnimator, (AppBarLayoutCallback) getActivity(),
                        VA_ARTICLES_LIST, index);
    }
}
