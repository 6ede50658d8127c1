/*
 * Shows the wiki's top articles as a horizontal strip inside a home-style section. When the view
 * is created, it shows articles restored from the saved state. If there are none, it fetches the
 * list in the background and switches a ViewAnimator between the loading, retry and list children
 * on the UI thread. However the section settles (list shown, hidden because nothing is trending,
 * or retry), it marks itself loaded and notifies the parent fragment, which must therefore
 * implement OnLoadedCallback. A tap opens either an article or, on the adapter's view-all tile,
 * the hot articles grid.
 */
package com.cydanix.library.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.model.Article;
import com.cydanix.api.request.ArticleListTopRequest;
import com.cydanix.api.response.ArticleListResponse;
import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.recycler.HorizontalRecyclerFragment;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.library.Loadable;
import com.cydanix.library.OnLoadedCallback;
import com.cydanix.library.R;
import com.cydanix.library.adapter.TrendingAdapter;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.IntentActions;

import java.util.ArrayList;

/**
 * Horizontal strip of the wiki's top articles. With more articles than the strip shows, the last
 * tile opens the hot articles grid.
 */
public class TrendingFragment extends HorizontalRecyclerFragment<TrendingAdapter> implements Loadable {

    /**
     * One more than the strip shows, so TrendingAdapter turns the last one into the view-all tile
     * when the wiki has enough articles.
     */
    private static final int TRENDING_LIMIT = 11;
    /**
     * Requested thumbnail width and height; using the same value for both asks for square images.
     */
    private static final int IMAGE_SIZE = 300;
    /**
     * Bundle key for the loaded list. It is written only when the list is non-empty, so a missing
     * key means the section must load again.
     */
    private static final String KEY_ARTICLES = "trending_articles";

    /**
     * Child indices of section_animator in fragment_home_section.
     */
    private static final int VA_LOADING = 0;
    private static final int VA_NO_NETWORK = 1;
    private static final int VA_LIST = 2;

    /**
     * Null between onDestroyView and the next onViewCreated. The load continuation checks it to
     * drop results that arrive after the view is gone.
     */
    private ViewAnimator animator;
    private ArrayList<Article> articles = new ArrayList<>();
    private OnLoadedCallback onLoadedCallback;
    /**
     * Set once the section has settled, whether it succeeded or not. This class never resets it to
     * false.
     */
    private boolean isLoaded;

    public static Fragment newInstance(WikiData wikiData) {
        Bundle args = new Bundle();
        args.putSerializable("wikiData", Preconditions.checkNotNull(wikiData));
        TrendingFragment fragment = new TrendingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent (home or categories page) is told once the strip has loaded.
        onLoadedCallback = (OnLoadedCallback) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a late load result cannot notify a parent this fragment has left.
        // onFragmentLoaded skips a null callback.
        onLoadedCallback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        animator = (ViewAnimator) view.findViewById(R.id.section_animator);
        ((TextView) view.findViewById(R.id.section_title)).setText(R.string.trending);
        // The no-network child also acts as the retry button.
        view.findViewById(R.id.no_network).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadArticles();
            }
        });

        // Saved articles replace the empty default list, so a recreated fragment shows the same
        // strip without a network call.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ARTICLES)) {
            articles = (ArrayList<Article>) savedInstanceState.getSerializable(KEY_ARTICLES);
        }
        // An empty list always triggers a load, because the save step never stores an empty list.
        if (articles.isEmpty()) {
            loadArticles();
        } else {
            showArticles();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared so that a pending load continuation sees the view is gone and returns early.
        animator = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty list is not saved, so a section that was still loading or had failed fetches
        // again after recreation.
        if (!articles.isEmpty()) {
            outState.putSerializable(KEY_ARTICLES, articles);
        }
    }

    private void loadArticles() {
        // The loading child is shown on every attempt, including retries from the no-network view.
        animator.setDisplayedChild(VA_LOADING);
        // Asks for up to TRENDING_LIMIT (11) top articles from the article namespace, each with an
        // IMAGE_SIZE by IMAGE_SIZE thumbnail.
        ArticleListTopRequest request = new ArticleListTopRequest(getWikiData().getDomain())
                .articleNamespace()
                .abstractEmpty()
                .imageSize(IMAGE_SIZE, IMAGE_SIZE)
                .limit(TRENDING_LIMIT);
        // The request runs on the background executor. The continuation runs on the UI thread
        // because it changes views.
        Task.call(request.callable(), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<ArticleListResponse, Void>() {
                    @Override
                    public Void then(Task<ArticleListResponse> task) {
                        // The view was destroyed while the request ran. The result is discarded
                        // and the section is not marked as loaded.
                        if (animator == null) {
                            return null;
                        }
                        // If BoltsUtils.isFinished rejects the task, or the response is not a
                        // success, the no-network view is shown so the user can retry.
                        if (BoltsUtils.isFinished(task) && task.getResult().isSuccess()) {
                            // The items are copied into a new ArrayList because the field must be
                            // an ArrayList to be put into the Bundle.
                            articles = new ArrayList<>(task.getResult().getItems());
                            if (!articles.isEmpty()) {
                                showArticles();
                                return null;
                            }
                            // Nothing trending: the section is left out.
                            animator.setVisibility(View.GONE);
                        } else {
                            animator.setDisplayedChild(VA_NO_NETWORK);
                        }
                        // Failed and empty outcomes still count as loaded, so the parent is not
                        // left waiting for this section.
                        onFragmentLoaded(onLoadedCallback);
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    private void showArticles() {
        mAdapter.replaceItems(articles);
        animator.setDisplayedChild(VA_LIST);
        // Both the restore path and the fresh-load path end here, so the parent is notified either
        // way.
        onFragmentLoaded(onLoadedCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_section;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    @Override
    protected TrendingAdapter getAdapter() {
        return new TrendingAdapter(getActivity());
    }

    @Override
    protected void onItemClick(View view, int position) {
        String domain = getWikiData().getDomain();
        // The view-all tile is recognised by its view type. It opens the full grid and is never
        // treated as an article.
        if (mAdapter.getItemViewType(position) == TrendingAdapter.VIEW_TYPE_MORE) {
            TrackerUtil.wikiTrendingMore(domain);
            startActivity(IntentActions.getHotArticlesGridIntent(getActivity(), getWikiData()));
        } else {
            Article article = mAdapter.getItem(position);
            String title = article.getTitle(false);
            // The position is the tile's index in the strip, counting from 0.
            TrackerUtil.wikiTrendingTapped(position, domain);
            startActivity(IntentActions.getArticleIntent(getActivity(), getWikiData(), title, title));
        }
    }

    @Override
    public void onFragmentLoaded(OnLoadedCallback callback) {
        isLoaded = true;
        // Null when the fragment is detached; in that case only the flag changes.
        if (callback != null) {
            callback.onLoaded(this);
        }
    }

    @Override
    public boolean isLoaded() {
        return isLoaded;
    }
}
