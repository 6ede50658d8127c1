/*
 * Fills the shared articles grid with up to 50 of the wiki's top articles, fetched in a single
 * request. The request runs in the background. If it succeeds, WaitForAdsContinuation runs with
 * the category ads provider, and then the base class's ArticleListHandleTask processes the outcome
 * on the UI thread. The top list has no further pages, so the paging offset is always cleared.
 * Tapping a tile records the view with the source "hot" and opens the article.
 */
package com.cydanix.library.ui;

import android.os.Bundle;
import android.view.View;

import bolts.Task;

import com.cydanix.api.model.Article;
import com.cydanix.api.request.ArticleListTopRequest;
import com.cydanix.api.response.ArticleListResponse;
import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.ads.AdsProviderFactory;
import com.cydanix.commons.ads.WaitForAdsContinuation;
import com.cydanix.commons.model.WikiData;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.IntentActions;

/**
 * Grid of the wiki's hot (top) articles, opened from the trending strip's view-all tile. The top
 * list comes in one page.
 */
public class TrendingGridFragment extends BaseArticlesGridFragment<ArticleListResponse> {

    public static final String TAG = TrendingGridFragment.class.getSimpleName();

    private static final int HOT_ARTICLES_LIMIT = 50;

    public static TrendingGridFragment newInstance(WikiData wikiData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("wikiData", Preconditions.checkNotNull(wikiData));
        TrendingGridFragment fragment = new TrendingGridFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onItemClick(View view, int position) {
        Article article = (Article) mAdapter.getItem(position).getItem();
        String title = article.getTitle(false);
        // Tagged "hot" so that the view is attributed to this grid of top articles.
        TrackerUtil.articleViewed(getWikiData().getDomain(), title, CONTEXT_NAME, "hot");
        startActivity(IntentActions.getArticleIntent(getActivity(), getWikiData(), title, title));
    }

    @Override
    protected void loadArticles() {
        ArticleListTopRequest request = new ArticleListTopRequest(getWikiData().getDomain())
                .articleNamespace()
                .abstractEmpty()
                .imageSize(ARTICLE_GRID_DIMENSION, ARTICLE_GRID_DIMENSION)
                .limit(HOT_ARTICLES_LIMIT);

        // Because this is onSuccess, WaitForAdsContinuation runs only when the request succeeded.
        // A failed or cancelled request skips it and goes straight on to ArticleListHandleTask.
        Task.call(request.callable(), Task.BACKGROUND_EXECUTOR)
                .onSuccess(new WaitForAdsContinuation(AdsProviderFactory.getCategoryAdsProvider(getContext())),
                        Task.BACKGROUND_EXECUTOR)
                .continueWith(new ArticleListHandleTask(), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    protected void setHasMoreData(ArticleListResponse response) {
        // One page only: an empty offset ends paging.
        mNextPageOffset = null;
    }
}
