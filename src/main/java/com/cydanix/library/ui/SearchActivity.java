/*
 * Switches one list between two modes. Each text change resets it to suggestion mode and fetches
 * suggestions, and a search action switches it to result mode with a new paged list task. Result
 * batches are fetched one at a time, guarded by isLoadingResults, whenever the loading footer is
 * visible after a scroll or a layout. Answers that arrive later are checked against the current
 * state before use: suggestions against the current text and results against the current task
 * object, so stale answers are dropped. The view animator chooses between the list, progress and
 * no-results views.
 */
package com.cydanix.library.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.model.Article;
import com.cydanix.commons.ui.BaseToolbarActivity;
import com.cydanix.commons.utils.KeyboardUtils;
import com.cydanix.library.R;
import com.cydanix.library.adapter.SearchListAdapter;
import com.cydanix.library.task.GetArticleListTask;
import com.cydanix.library.task.GetSearchSuggestionsTask;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.IntentActions;

import java.util.Collections;
import java.util.List;

/**
 * Searches the wiki: typing shows title suggestions, submitting lists results in batches that load
 * as the list end comes into view, and tapping an entry opens it.
 */
public class SearchActivity extends BaseToolbarActivity {

    /**
     * Intent extra naming the screen that opened the search, read in onCreate and passed to
     * tracking.
     */
    private static final String KEY_TRACKING_NAME = "tracking-name-key";

    /**
     * Child indices of search_animator in fragment_search_list.
     */
    private static final int VA_LIST = 0;
    /**
     * VA_LIST, VA_PROGRESS and VA_NO_RESULTS must follow the order of the animator's children in
     * the layout.
     */
    private static final int VA_PROGRESS = 1;
    private static final int VA_NO_RESULTS = 2;

    private EditText searchInput;
    private ViewAnimator animator;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SearchListAdapter adapter;
    private String trackingName;
    /**
     * Query of the result list being shown, null in suggestion mode; it is sent along with result
     * taps.
     */
    private String resultQuery;
    /**
     * Task of the current search. Its identity tells which search a returning batch belongs to,
     * and setting it to null on an edit makes late batches fail that check.
     */
    private GetArticleListTask articleListTask;
    /**
     * True while a batch is in flight, so footer checks do not start a second fetch.
     */
    private boolean isLoadingResults;

    private final TextWatcher queryWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit, including the clear item's setText(""), resets to suggestions. Trimming
            // makes " cat " and "cat" the same query.
            loadSuggestions(s.toString().trim());
        }
    };

    private final RecyclerView.OnScrollListener loadMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            loadMoreIfFooterShown();
        }
    };

    /**
     * The loading footer coming into view asks for the next batch: by a scroll, or by a layout when
     * the batch fits on the screen and nothing can scroll.
     */
    private void loadMoreIfFooterShown() {
        // lastPosition > 0 needs at least two rows. With 10 rows lastPosition is 9, and a load
        // starts once row 9 is visible, isLoadingFooter holds for it and no fetch is running.
        int lastPosition = adapter.getItemCount() - 1;
        if (adapter.isResultList() && !isLoadingResults && lastPosition > 0
                && adapter.isLoadingFooter(lastPosition)
                && layoutManager.findLastVisibleItemPosition() >= lastPosition) {
            loadResults();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackingName = getIntent().getStringExtra(KEY_TRACKING_NAME);

        getLayoutInflater().inflate(R.layout.fragment_search_list, container, true);
        animator = (ViewAnimator) findViewById(R.id.search_animator);
        recyclerView = (RecyclerView) findViewById(R.id.search_recycler);
        // Subclassed so the footer check also runs after each layout. A first batch shorter than
        // the screen never scrolls, so without this the next batch would not load.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                loadMoreIfFooterShown();
            }
        };
        adapter = new SearchListAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(loadMoreListener);
        // Clicks are set on each row as it attaches and cleared when it detaches, so a recycled
        // row never keeps a stale listener. The position is looked up when the click happens.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(itemClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });

        getLayoutInflater().inflate(R.layout.search_edit_text, getToolbar(), true);
        searchInput = (EditText) findViewById(R.id.search_input);
        searchInput.addTextChangedListener(queryWatcher);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter. Only the
                // key-down Enter counts, so one press submits once.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    submit(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        searchInput.requestFocus();

        TrackerUtil.articleSearchViewed(getWikiData().getDomain(), trackingName);
    }

    @Override
    protected void onDestroy() {
        recyclerView.removeOnScrollListener(loadMoreListener);
        searchInput.removeTextChangedListener(queryWatcher);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clear_x, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clear_text) {
            // Clearing the text fires the watcher, which resets the list to suggestions.
            searchInput.setText("");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadSuggestions(final String query) {
        // Editing after a search turns the list back into suggestions.
        adapter.clearListForSuggestions();
        // Dropping the task makes any batch still in flight fail the identity check in
        // loadResults. Resetting the flag lets a new search start at once.
        resultQuery = null;
        articleListTask = null;
        isLoadingResults = false;
        animator.setDisplayedChild(VA_LIST);
        // Empty text shows the cleared list and fetches nothing.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        // query is captured so the answer can be compared with the text at the time it arrives. A
        // failed fetch leaves the cleared list as it is.
        Task.call(new GetSearchSuggestionsTask(query, getWikiData().getDomain()), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<List<Article>, Void>() {
                    @Override
                    public Void then(Task<List<Article>> task) {
                        // Answers for an older text are dropped.
                        if (!isFinishing() && !task.isFaulted()
                                && query.equals(searchInput.getText().toString().trim())) {
                            adapter.setSuggestions(task.getResult());
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    private void submit(String query) {
        // Empty or whitespace-only input, already trimmed by the caller, does nothing.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        KeyboardUtils.hideKeyboard(this, searchInput);
        resultQuery = query;
        // A fresh task for each submit starts paging from its beginning, and replacing the field
        // invalidates batches of any earlier search.
        articleListTask = new GetArticleListTask(query, getWikiData().getDomain());
        adapter.clearListForResults();
        // Progress shows until the first batch decides between the list and no-results.
        animator.setDisplayedChild(VA_PROGRESS);
        TrackerUtil.articleSearchResultViewed(getWikiData().getDomain(), query, trackingName);
        loadResults();
    }

    /**
     * Fetches the next batch of the current search; the task keeps the batch cursor.
     */
    private void loadResults() {
        // The task is captured so its answer can be checked against the field, which an edit or a
        // new submit may have replaced in the meantime.
        final GetArticleListTask task = articleListTask;
        // Set before the fetch so scroll and layout checks that happen in between do not start a
        // duplicate.
        isLoadingResults = true;
        Task.call(task, Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<List<Article>, Void>() {
                    @Override
                    public Void then(Task<List<Article>> result) {
                        // A newer search or an edit replaced this one meanwhile.
                        if (isFinishing() || task != articleListTask) {
                            return null;
                        }
                        // Cleared only for the current task. A stale answer leaves the flag to the
                        // code that replaced the task.
                        isLoadingResults = false;
                        // An empty or failed batch shows no-results when the adapter has no rows;
                        // otherwise it ends paging by adding nothing with hasMore set to false.
                        // For example, a first batch of 20 shows the list, and an empty first
                        // batch shows no-results.
                        if (!result.isFaulted() && !result.getResult().isEmpty()) {
                            // hasMoreArticles is read after the fetch, so it reflects the batch
                            // just returned.
                            adapter.addResultList(result.getResult(), task.hasMoreArticles());
                            animator.setDisplayedChild(VA_LIST);
                        } else if (adapter.getItemCount() == 0) {
                            animator.setDisplayedChild(VA_NO_RESULTS);
                        } else {
                            // A failed later batch ends the list where it is.
                            adapter.addResultList(Collections.<Article>emptyList(), false);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The position is read at click time because rows move; NO_POSITION covers a row that
            // is being removed.
            int position = recyclerView.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION && adapter.isItemEnabled(position)) {
                openItem(adapter.getItem(position));
            }
        }
    };

    private void openItem(Article article) {
        String domain = getWikiData().getDomain();
        String title = article.getTitle();
        // Tracking separates result taps, which carry the query, from suggestion taps.
        if (adapter.isResultList()) {
            TrackerUtil.articleSearchResultTapped(domain, title, resultQuery);
        } else {
            TrackerUtil.articleSearchFromSuggestion(domain, title);
        }
        // Categories open the category screen, with getTitle(true) as the second title argument;
        // every other entry opens as an article.
        if (article.isCategory()) {
            startActivity(IntentActions.getCategoryIntent(this, getWikiData(), title, article.getTitle(true)));
        } else {
            startActivity(IntentActions.getArticleIntent(this, getWikiData(), title, title));
        }
    }

    @Override
    public String getTrackingName() {
        // The tracking name is the class name, not the extra supplied by the caller.
        return SearchActivity.class.getSimpleName();
    }
}
