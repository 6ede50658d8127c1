/*
 * Drives the discussions screens end to end against the stub server's Store. It opens a thread,
 * reads what its post list shows, and walks the reply, new-thread, edit and link-preview flows
 * through DiscussionsReplyActivity. Each flow builds the composer from the intent the calling
 * screen recorded, fills it, posts, waits for it to finish and checks the Store. The result-based
 * flows then feed the composer's result back to the caller so the caller's list can be checked.
 * Sign-in, thread lookup, list and filter helpers come from ThreadListTest, and contents and
 * postRow scroll the RecyclerView so every row gets laid out.
 */
package com.cydanix.discussions.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cydanix.api.model.discussion.Post;
import com.cydanix.api.request.discussion.ThreadListRequest.SortType;
import com.cydanix.discussions.R;
import com.cydanix.discussions.java.categories.CategoryManager;
import com.cydanix.discussions.utils.IntentUtils;
import com.cydanix.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static com.cydanix.discussions.ui.ThreadListTest.DOMAIN;
import static com.cydanix.discussions.ui.ThreadListTest.filter;
import static com.cydanix.discussions.ui.ThreadListTest.list;
import static com.cydanix.discussions.ui.ThreadListTest.openMenu;
import static com.cydanix.discussions.ui.ThreadListTest.signIn;
import static com.cydanix.discussions.ui.ThreadListTest.thread;
import static com.cydanix.discussions.ui.ThreadListTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThreadTest extends AppTest {

    @Test
    public void threadShowsItsFirstPostAndReplies() {
        Store.Thread t = thread("3002");
        FragmentActivity activity = openThread("3002");
        // Waits until one row per post is readable, the first post plus each reply; a thread with
        // 3 replies needs 4 rows before the order is checked.
        waitFor(() -> contents(activity).size() == 1 + t.replies.size());
        List<String> shown = contents(activity);
        assertEquals(t.firstPost.body, shown.get(0));
        // replies oldest first, under the first post
        for (int i = 0; i < t.replies.size(); i++) {
            assertEquals(t.replies.get(i).body, shown.get(i + 1));
        }
    }

    @Test
    public void signedInReplyIsStoredAndShown() {
        // The reply is expected to be stored under author 1002, the id given here.
        signIn("1002", "PlainFan", "token-plainfan");
        FragmentActivity activity = openThread("3002");
        waitFor(() -> !contents(activity).isEmpty());

        // The reply button starts the composer for result, and Robolectric only records that
        // start, so the test builds the composer itself from a copy of the recorded intent.
        activity.findViewById(R.id.bottom_bar_write_reply_view).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Activity composer = Robolectric.buildActivity(DiscussionsReplyActivity.class, new Intent(request.intent)).setup().get();
        write(composer, "Use brackets and headlight bricks.");
        composer.findViewById(R.id.post_button).performClick();
        waitFor(composer::isFinishing);
        // The reply is read back as the Store's last reply, so it must be appended after the
        // thread's existing replies.
        Store.Post stored = last(thread("3002").replies);
        assertEquals("Use brackets and headlight bricks.", stored.body);
        assertEquals("1002", stored.author);

        // Hands the composer's result code and data back to the thread screen; the wait below then
        // needs the new reply among the shown rows.
        shadowOf(activity).receiveResult(request.intent, shadowOf(composer).getResultCode(),
                shadowOf(composer).getResultIntent());
        waitFor(() -> contents(activity).contains("Use brackets and headlight bricks."));
    }

    @Test
    public void newThreadInAChosenCategoryIsListedUnderLatest() {
        signIn("1002", "PlainFan", "token-plainfan");
        FragmentActivity lists = ThreadListTest.open(SortType.TRENDING);
        waitFor(() -> !titles(list(lists, SortType.TRENDING)).isEmpty());
        // The list is filtered to Off-topic before composing, so the final assertion can check
        // that the filter survives the new thread.
        filter(lists, "Off-topic");

        // The floating button starts the composer for result, like the reply button in the reply
        // test.
        lists.findViewById(com.cydanix.commons.R.id.floating_action_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(lists).getNextStartedActivityForResult();
        FragmentActivity composer = Robolectric.buildActivity(DiscussionsReplyActivity.class, new Intent(request.intent))
                .setup().get();
        composer.findViewById(R.id.add_category).performClick();
        // Runs the looper so the category dialog is committed before it is looked up by its tag.
        idle();
        CategorySelectionFragment dialog = (CategorySelectionFragment) composer.getSupportFragmentManager()
                .findFragmentByTag(CategorySelectionFragment.TAG);
        ViewGroup pills = (ViewGroup) dialog.getView().findViewById(R.id.categories_view);
        // Clicking only after all four pills are present keeps the Off-topic pill from being
        // missed; each pill whose text is exactly Off-topic is clicked.
        waitFor(() -> pills.getChildCount() == 4);
        for (int i = 0; i < pills.getChildCount(); i++) {
            TextView name = (TextView) pills.getChildAt(i).findViewById(R.id.category_pill_text);
            if ("Off-topic".equals(name.getText().toString())) {
                pills.getChildAt(i).performClick();
            }
        }
        dialog.getView().findViewById(R.id.done_button).performClick();
        // Lets the dialog close and the chosen category apply before the title and body are
        // filled.
        idle();
        ((EditText) composer.findViewById(R.id.post_title)).setText("Brick-built Christmas trees");
        write(composer, "Show us your festive builds.");
        composer.findViewById(R.id.post_button).performClick();
        waitFor(composer::isFinishing);
        // The new thread is read from position 0, so the Store must put new threads at the head of
        // its list.
        Store.Thread created = store().forum.threads.get(0);
        assertEquals("Brick-built Christmas trees", created.title);
        assertEquals("2004", created.forumId);

        shadowOf(lists).receiveResult(request.intent, shadowOf(composer).getResultCode(),
                shadowOf(composer).getResultIntent());
        // After the result comes back, the creation-date list must contain the new title and show
        // it first.
        waitFor(() -> titles(list(lists, SortType.CREATION_DATE)).contains("Brick-built Christmas trees"));
        assertEquals("Brick-built Christmas trees", titles(list(lists, SortType.CREATION_DATE)).get(0));
        // the new thread is in the chosen category, so the list stays filtered by it
        assertEquals(1, (int) CategoryManager.getInstance().selectedCategoriesCountObservable(store().forum.siteId)
                .toBlocking().first());
    }

    @Test
    public void anEditChangesTheStoredPost() {
        // PlainFan wrote 3010's first post
        signIn("1002", "PlainFan", "token-plainfan");
        FragmentActivity activity = openThread("3010");
        waitFor(() -> !contents(activity).isEmpty());

        // Row 0 is the first post. Its menu's edit item starts the composer with a plain start,
        // not for result, so no result is handed back here.
        PopupMenu menu = openMenu(postRow(activity, 0));
        menu.getMenu().performIdentifierAction(R.id.post_menu_edit, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        Activity composer = Robolectric.buildActivity(DiscussionsReplyActivity.class, edit).setup().get();
        write(composer, "My desk, now with a lamp.");
        composer.findViewById(R.id.post_button).performClick();
        waitFor(composer::isFinishing);
        assertEquals("My desk, now with a lamp.", thread("3010").firstPost.body);
        // the edit is broadcast to the open thread
        waitFor(() -> contents(activity).get(0).equals("My desk, now with a lamp."));
    }

    @Test
    public void aTypedUrlShowsTheServersPreviewAndThePostCarriesIt() {
        signIn("1002", "PlainFan", "token-plainfan");
        FragmentActivity activity = openThread("3006");
        waitFor(() -> !contents(activity).isEmpty());
        activity.findViewById(R.id.bottom_bar_write_reply_view).performClick();
        Intent reply = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity composer = Robolectric.buildActivity(DiscussionsReplyActivity.class, reply).setup().get();

        String url = "http://lego.cydanix.com/wiki/Millennium_Falcon_(75192)";
        write(composer, "Sorted mine like " + url + " shows");
        // Typing a body that contains a URL makes the composer ask the server for a preview; the
        // wait passes once any visible text in the preview includes the title the Store holds for
        // that page.
        View preview = composer.findViewById(R.id.open_graph_reply_view);
        waitFor(() -> shownText(preview).contains(store().page("Millennium_Falcon_(75192)").title));
        // Checks that a request whose path contains /opengraph reached the stub server.
        assertTrue(asked("/opengraph"));

        composer.findViewById(R.id.post_button).performClick();
        waitFor(composer::isFinishing);
        // The stored reply's og field must be the typed URL itself, not the fetched title.
        assertEquals(url, last(thread("3006").replies).og);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static FragmentActivity openThread(String threadId) {
        // Builds the same intent the app uses to open one thread, from the shared DOMAIN and the
        // Store's forum siteId.
        return Robolectric.buildActivity(DiscussionsActivity.class, IntentUtils.getIndividualThreadIntent(
                RuntimeEnvironment.getApplication(), DOMAIN, store().forum.siteId, threadId)).setup().get();
    }

    private static PostListFragment postList(FragmentActivity activity) {
        // Finds the fragment by the tag postList; if it is absent, every caller fails with a
        // NullPointerException.
        return (PostListFragment) activity.getSupportFragmentManager().findFragmentByTag("postList");
    }

    /** The contents of every post of the thread, scrolling each into view, top to bottom. */
    private static List<String> contents(FragmentActivity activity) {
        List<String> contents = new ArrayList<>();
        PostListFragment fragment = postList(activity);
        // The adapter's item count bounds the loop, not the rows laid out now, so posts off screen
        // are still read.
        List<Post> posts = fragment.mAdapter.getItems();
        for (int i = 0; i < posts.size(); i++) {
            View row = postRow(activity, i);
            // A row still not laid out after scrolling is skipped, which is why callers wait on
            // the size of this list.
            if (row == null) {
                continue;
            }
            // Trimmed, so assertions compare bodies without surrounding whitespace.
            contents.add(((TextView) row.findViewById(R.id.content)).getText().toString().trim());
        }
        return contents;
    }

    private static View postRow(FragmentActivity activity, int position) {
        RecyclerView list = postList(activity).mRecyclerView;
        // Scrolling then idling the main looper lets the RecyclerView lay out the row;
        // findViewByPosition gives null for a position with no laid-out view.
        list.scrollToPosition(position);
        idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void write(Activity composer, String text) {
        ((EditText) composer.findViewById(R.id.content)).setText(text);
        // Setting the text fires the field's watchers, and idling runs what they posted to the
        // main looper, such as a preview look-up.
        idle();
    }

    private static String shownText(View view) {
        StringBuilder text = new StringBuilder();
        // Only visible TextViews add text, one line each. A ViewGroup is walked recursively even
        // when hidden, but the isShown check drops the hidden TextViews inside it.
        if (view instanceof TextView && view.isShown()) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static boolean asked(String part) {
        return ThreadListTest.asked(part);
    }

    private static <T> T last(List<T> list) {
        // Throws IndexOutOfBoundsException on an empty list, so a missing reply fails loudly.
        return list.get(list.size() - 1);
    }
}
