/*
 * Lists a category's articles in a grid and pages through them with an offset kept in the base
 * grid fragment. Each page is requested on a background thread and then waits for category ads
 * before the base class's handler receives the result on the UI thread. Clicking an item records
 * the view and opens either a nested category or the article.
 */
package com.cydanix.library.ui;

import android.os.Bundle;
import android.view.View;

import bolts.Task;

import com.cydanix.api.model.Article;
import com.cydanix.api.request.ArticleListRequest;
import com.cydanix.api.response.ArticlesResponse;
import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.ads.AdsProviderFactory;
import com.cydanix.commons.ads.WaitForAdsContinuation;
import com.cydanix.commons.model.WikiData;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.IntentActions;

public class ArticlesGridFragment extends BaseArticlesGridFragment<ArticlesResponse> {

    public static final String TAG = ArticlesGridFragment.class.getSimpleName();

    private String category;

    /**
     * The category may be null, but wikiData may not.
     */
    public static ArticlesGridFragment newInstance(WikiData wikiData, String category) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("wikiData", Preconditions.checkNotNull(wikiData));
        bundle.putString("category", category);

        ArticlesGridFragment fragment = new ArticlesGridFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindArguments() {
        category = getArguments().getString("category");
    }

    @Override
    protected void onItemClick(View view, int position) {
        Article article = (Article) mAdapter.getItem(position).getItem();
        String title = article.getTitle(false);
        // Category items open another category listing labelled with the item's label, while
        // articles open with their title also used as the label.
        if(article.isCategory()) {
            TrackerUtil.categoryViewed(getWikiData().getDomain(), title, "ArticlesGridActivity");
            startActivity(IntentActions.getCategoryIntent(getActivity(), getWikiData(), title, article.getLabel()));
        } else {
            TrackerUtil.articleViewed(getWikiData().getDomain(), title, "ArticlesGridActivity", "browse");
            startActivity(IntentActions.getArticleIntent(getActivity(), getWikiData(), title, title));
        }
    }

    @Override
    protected void loadArticles() {
        // Each request starts at mNextPageOffset, which setHasMoreData replaces with the offset
        // the server returns.
        ArticleListRequest articleListRequest = new ArticleListRequest(getWikiData().getDomain())
                .abstractEmpty()
                .imageSize(ARTICLE_GRID_DIMENSION, ARTICLE_GRID_DIMENSION)
                .category(category)
                .offset(mNextPageOffset);

        // onSuccess skips the ads wait when the request fails or is cancelled, so the outcome
        // passes straight to the handler.
        Task.call(articleListRequest.callable(), Task.BACKGROUND_EXECUTOR)
                .onSuccess(new WaitForAdsContinuation(AdsProviderFactory.getCategoryAdsProvider(getContext())),
                        Task.BACKGROUND_EXECUTOR)
                .continueWith(new ArticleListHandleTask(), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    protected void setHasMoreData(ArticlesResponse response) {
        // Stores the response's offset so the next loadArticles call continues from it.
        mNextPageOffset = response.getOffset();
    }
}
