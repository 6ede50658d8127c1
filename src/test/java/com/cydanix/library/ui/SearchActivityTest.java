/*
 * Runs SearchActivity against the server. Typing must show the same suggestions that
 * SuggestionListRequest returns for the query, the search action must switch to a result list that
 * grows batch by batch as it is dragged, and a query with no hits must show the empty state. The
 * helpers look up the input, list and adapter from the current activity on every call. titles()
 * skips the loading footer, so counts are of real results only.
 */
package com.cydanix.library.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ViewAnimator;

import com.cydanix.api.model.Article;
import com.cydanix.api.request.SuggestionListRequest;
import com.cydanix.library.R;
import com.cydanix.library.adapter.SearchListAdapter;
import com.cydanix.library.util.IntentActions;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTest {

    /** The stand-in wiki has 12 pages about "lego", served 5 a batch. */
    private static final int LEGO_HITS = 12;

    private Context app;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
    }
    private SearchActivity activity;

    @Test
    public void suggestsThenListsResultsBatchByBatchAndOpensOne() throws Exception {
        open();
        type("lego");
        // Asks the suggestion endpoint directly for the same query to get the list the screen is
        // expected to show.
        List<String> suggestions = new SuggestionListRequest(wiki().getDomain()).query("lego").call().getItems();
        assertFalse(suggestions.isEmpty());
        waitFor(() -> titles().equals(suggestions));

        input().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> adapter().isResultList() && !titles().isEmpty());
        // Each batch ends with the loading row; dragging it into view (or a batch that fits on the
        // screen) asks for the next batch.
        while (titles().size() < LEGO_HITS) {
            int shown = titles().size();
            waitFor(() -> {
                // The drag is repeated on every poll, so each pass keeps retrying until the list
                // grows beyond the count it had when the pass began.
                RecyclerTouch.drag(list());
                return titles().size() > shown;
            });
        }
        assertEquals(LEGO_HITS, titles().size());
        // Once every hit has loaded, the last row must no longer be the loading footer.
        assertFalse(adapter().isLoadingFooter(adapter().getItemCount() - 1));

        // Scrolls back to the top and idles so row 0 has a view to click.
        list().scrollToPosition(0);
        idle();
        Article first = adapter().getItem(0);
        list().getLayoutManager().findViewByPosition(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A category result must start the grid activity with a category extra, and anything else
        // must start ArticleActivity with an articleTitle extra.
        assertEquals(first.getTitle(), first.isCategory() ? started.getStringExtra("category")
                : started.getStringExtra("articleTitle"));
        assertEquals(first.isCategory() ? ArticlesGridActivity.class.getName() : ArticleActivity.class.getName(),
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    @Test
    public void queryWithoutResultsShowsTheEmptyState() {
        open();
        type("qwertyuiop");
        input().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewAnimator animator = (ViewAnimator) activity.findViewById(R.id.search_animator);
        // Waits for the animator to show child 2, the state this test treats as empty, and then
        // requires an adapter with no rows.
        waitFor(() -> animator.getDisplayedChild() == 2);
        assertEquals(0, adapter().getItemCount());
    }

    private void open() {
        Intent intent = IntentActions.getSearchIntent(app, wiki(), "ArticleActivity");
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        idle();
    }

    private void type(String query) {
        input().setText(query);
        idle();
    }

    private EditText input() {
        return (EditText) activity.findViewById(R.id.search_input);
    }

    private RecyclerView list() {
        return (RecyclerView) activity.findViewById(R.id.search_recycler);
    }

    private SearchListAdapter adapter() {
        return (SearchListAdapter) list().getAdapter();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter().getItemCount(); i++) {
            if (!adapter().isLoadingFooter(i)) {
                titles.add(adapter().getItem(i).getTitle());
            }
        }
        return titles;
    }

    private com.cydanix.commons.model.WikiData wiki() {
        return new WikiPreferences(app).getWikiData();
    }
}
