/*
 * Loads a batch of random articles first and, only when that batch is non-empty, the stored
 * history. The batch feeds the header button and the history fills the list. The view animator
 * shows loading, then the list or an empty view whose tap retries the whole load. Opening a random
 * pick stores it in history in the background and then rereads the history, while the article
 * opens at once. Every UI-thread continuation checks viewAnimator, which onDestroyView nulls, so
 * work is skipped once the view is gone.
 */
package com.cydanix.library.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.model.RandomItem;
import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.recycler.VerticalRecyclerFragment;
import com.cydanix.commons.ui.listener.OnResetUiStateListener;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.library.R;
import com.cydanix.library.adapter.RandomItemAdapter;
import com.cydanix.library.task.AddToRandomHistoryTask;
import com.cydanix.library.task.GetRandomArticlesTask;
import com.cydanix.library.task.GetRandomHistory;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.IntentActions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Random page of the Articles tab: the header button opens a random article out of the cached top
 * articles, and the list below shows the random articles opened before, newest first.
 */
public class RandomFragment extends VerticalRecyclerFragment<RandomItemAdapter> implements OnResetUiStateListener {

    public static final String TAG = RandomFragment.class.getSimpleName();

    /**
     * Screen name passed to article-view tracking.
     */
    private static final String TRACKING_NAME = "Random";

    /**
     * Child indices of random_view_animator in fragment_random.
     */
    private static final int VA_LOADING = 0;
    /**
     * VA_LOADING, VA_LIST and VA_EMPTY must follow the order of the animator's children in the
     * layout.
     */
    private static final int VA_LIST = 1;
    private static final int VA_EMPTY = 2;

    /**
     * One generator per fragment, used for the picks in openRandomArticle.
     */
    private final Random random = new Random();
    /**
     * Starts empty, so the random button does nothing until a batch has loaded. A successful load
     * replaces the list as a whole.
     */
    private List<RandomItem> randomItems = new ArrayList<>();
    private ViewAnimator viewAnimator;

    private final View.OnClickListener onRandomButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openRandomArticle();
        }
    };

    public static RandomFragment newInstance(WikiData wikiData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("wikiData", Preconditions.checkNotNull(wikiData));
        RandomFragment fragment = new RandomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_random;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.rv_random;
    }

    @Override
    protected RandomItemAdapter getAdapter() {
        // The click listener goes to the adapter so the header's random button can call
        // openRandomArticle.
        return new RandomItemAdapter(getContext(), onRandomButtonClickListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewAnimator = (ViewAnimator) view.findViewById(R.id.random_view_animator);
        view.findViewById(R.id.empty_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRandomArticles();
            }
        });
        // Reloads each time the view is created, even if randomItems still holds an earlier batch.
        loadRandomArticles();
    }

    @Override
    public void onDestroyView() {
        viewAnimator = null;
        super.onDestroyView();
    }

    private void loadRandomArticles() {
        // Loading shows until the batch answers, and the retry from the empty view passes through
        // here again.
        viewAnimator.setDisplayedChild(VA_LOADING);
        Task.call(new GetRandomArticlesTask(getContext(), getWikiData().getDomain()), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<List<RandomItem>, Void>() {
                    @Override
                    public Void then(Task<List<RandomItem>> task) {
                        // A result that arrives after onDestroyView is dropped.
                        if (viewAnimator == null) {
                            return null;
                        }
                        // A failed or empty batch leaves nothing to pick from, so the empty view
                        // offers a retry.
                        if (BoltsUtils.isFinished(task) && !task.getResult().isEmpty()) {
                            // The history is read only after a batch succeeds, so a failed batch
                            // leaves the list unfilled and offers only the retry.
                            randomItems = task.getResult();
                            viewAnimator.setDisplayedChild(VA_LIST);
                            loadHistory();
                        } else {
                            viewAnimator.setDisplayedChild(VA_EMPTY);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    private void loadHistory() {
        Task.call(new GetRandomHistory(getContext()), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<List<RandomItem>, Void>() {
                    @Override
                    public Void then(Task<List<RandomItem>> task) {
                        // A failed history read leaves the adapter as it was.
                        if (viewAnimator != null && BoltsUtils.isFinished(task)) {
                            mAdapter.update(task.getResult());
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    private void openRandomArticle() {
        // Guards the pick below, since nextInt(0) throws.
        if (randomItems.isEmpty()) {
            return;
        }
        // nextInt(size) yields 0 to size - 1; with 20 items any index from 0 to 19 can come up,
        // and the same article can be picked again on a later tap.
        RandomItem item = randomItems.get(random.nextInt(randomItems.size()));
        TrackerUtil.randomChanged();
        // The history is reread once the item is stored, so the list shows it on return.
        Task.call(new AddToRandomHistoryTask(getContext(), item), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) {
                        if (viewAnimator != null) {
                            loadHistory();
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
        // The article opens without waiting for the history write.
        openArticle(item);
    }

    private void openArticle(RandomItem item) {
        // The view is tracked under TRACKING_NAME with "random" as its source.
        TrackerUtil.articleViewed(getWikiData().getDomain(), item.getTitle(), TRACKING_NAME, "random");
        startActivity(IntentActions.getArticleIntent(getActivity(), getWikiData(), item.getTitle(), item.getTitle()));
    }

    @Override
    protected void onItemClick(View view, int position) {
        // Position 0 is the header with the random button, which handles its own click.
        if (mAdapter.isHeaderVisibile() && position == 0) {
            return;
        }
        // With the header shown, adapter positions run one ahead of item indices; for example,
        // position 3 opens item 2. Without the header, the position is used as it is.
        openArticle(mAdapter.getItem(mAdapter.isHeaderVisibile() ? position - 1 : position));
    }

    @Override
    public void onResetUi() {
        // Resetting scrolls smoothly back to the top of the list.
        mRecyclerView.smoothScrollToPosition(0);
    }
}
