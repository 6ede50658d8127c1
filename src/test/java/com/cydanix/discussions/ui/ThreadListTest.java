/*
 * Exercises the discussions thread lists against a stub server whose Store holds the forum's
 * threads and records each request it receives. Tests open DiscussionsActivity on a sort type,
 * wait until rows are laid out, act on row views or menus, and then check the store, the request
 * log or the screen. Because loading runs asynchronously, every check that depends on the server
 * goes through waitFor. The static helpers at the end are package-visible so that other discussion
 * tests can share them.
 */
package com.cydanix.discussions.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cydanix.api.model.discussion.Thread;
import com.cydanix.api.request.discussion.ThreadListRequest.SortType;
import com.cydanix.discussions.R;
import com.cydanix.discussions.utils.IntentUtils;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThreadListTest extends AppTest {

    /**
     * Site address put into the thread-list intent; shared thread links are expected to start with
     * it.
     */
    static final String DOMAIN = "http://lego.cydanix.com";

    @Test
    public void latestListShowsTheForumsNewestVisibleThreads() {
        FragmentActivity activity = open(SortType.CREATION_DATE);
        // titles reads laid-out row views, so this waits until the first page is shown, not just
        // fetched, before its order is read.
        waitFor(() -> !titles(list(activity, SortType.CREATION_DATE)).isEmpty());
        // 3027 is deleted, so a signed-out reader sees 3026 first, then 3025
        List<String> titles = titles(list(activity, SortType.CREATION_DATE));
        assertEquals(thread("3026").title, titles.get(0));
        assertEquals(thread("3025").title, titles.get(1));
    }

    @Test
    public void trendingTabAndACategoryChangeWhatIsAskedAndShown() {
        FragmentActivity activity = open(SortType.CREATION_DATE);
        waitFor(() -> !titles(list(activity, SortType.CREATION_DATE)).isEmpty());

        TabLayout tabs = (TabLayout) activity.findViewById(com.cydanix.commons.R.id.tab_layout);
        // Tab 1 is the trending list; the request carrying sortKey=trending confirms that the tab
        // change reached the server.
        tabs.getTabAt(1).select();
        waitFor(() -> !titles(list(activity, SortType.TRENDING)).isEmpty());
        assertTrue(asked("sortKey=trending"));
        // 3025 has 12 replies and 3 upvotes: the highest score
        assertEquals(thread("3025").title, titles(list(activity, SortType.TRENDING)).get(0));

        // "Off-topic" (2004) narrows the list
        filter(activity, "Off-topic");
        // Waiting for all three conditions keeps the check from passing on the earlier trending
        // rows: the filtered request must have been sent, and the shown list must have changed to
        // more than one row without 3025.
        waitFor(() -> asked("forumId=2004") && titles(list(activity, SortType.TRENDING)).size() > 1
                && !titles(list(activity, SortType.TRENDING)).contains(thread("3025").title));
        for (Thread shown : list(activity, SortType.TRENDING).mAdapter.getItems()) {
            // Items with a null id are let through; every other item must be a store thread of
            // forum 2004.
            assertTrue(shown.getId() == null || "2004".equals(thread(shown.getId()).forumId));
        }
    }

    @Test
    public void loadMoreFollowsTheNextPageLink() {
        FragmentActivity activity = open(SortType.CREATION_DATE);
        ThreadListFragment latest = list(activity, SortType.CREATION_DATE);
        waitFor(() -> !titles(latest).isEmpty());
        RecyclerView recycler = latest.mRecyclerView;
        // Jumping to the last row and then making a small smooth scroll gives the list a scroll
        // event at its end, which the test then expects to lead to a request for page=1.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        idle();
        recycler.smoothScrollBy(0, 10);
        waitFor(() -> asked("page=1"));
        // The new page lands below the visible rows, so this waits on the adapter; the next scroll
        // brings thread 3001 on screen so titles can read it.
        waitFor(() -> titlesInAdapter(latest).contains(thread("3001").title));
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        idle();
        assertTrue(titles(latest).contains(thread("3001").title));
    }

    @Test
    public void signedInUpvoteChangesTheCountOnServerAndScreen() {
        signIn("1002", "PlainFan", "token-plainfan");
        FragmentActivity activity = open(SortType.CREATION_DATE);
        ThreadListFragment latest = list(activity, SortType.CREATION_DATE);
        waitFor(() -> !titles(latest).isEmpty());
        Store.Thread top = thread("3026");
        // Taken from the store before the click, so the screen is expected to show exactly one
        // more.
        int before = top.firstPost.upvoters.size();
        View row = row(latest, top.title);

        row.findViewById(R.id.upvote_layout).performClick();
        // The store gains upvoter 1002 only once the server has taken the vote, and the screen
        // count is checked after that.
        waitFor(() -> top.firstPost.upvoters.contains("1002"));
        assertEquals(String.valueOf(before + 1),
                ((TextView) row.findViewById(R.id.upvote_count)).getText().toString());
    }

    @Test
    public void anUpvoteWithAnExpiredSessionSignsOutAndAsksToSignInAgain() {
        // the server knows no such token
        signIn("1002", "PlainFan", "token-expired");
        FragmentActivity activity = open(SortType.CREATION_DATE);
        ThreadListFragment latest = list(activity, SortType.CREATION_DATE);
        waitFor(() -> !titles(latest).isEmpty());

        row(latest, thread("3026").title).findViewById(R.id.upvote_layout).performClick();
        // The unauthorized toast signals that the failed request was handled; after it, the
        // account is gone and an activity has been started for a result.
        waitFor(() -> activity.getString(R.string.toast_unauthorized).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(WikiaAccountManager.get(activity).isLoggedIn());
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void moderatorLocksAndDeletesWhileAPlainUserCanOnlyReport() {
        signIn("1002", "PlainFan", "token-plainfan");
        FragmentActivity plain = open(SortType.CREATION_DATE);
        ThreadListFragment plainList = list(plain, SortType.CREATION_DATE);
        waitFor(() -> !titles(plainList).isEmpty());
        Store.Thread target = thread("3026");
        // A plain user's menu hides delete and unlock but still offers report.
        PopupMenu menu = openMenu(row(plainList, target.title));
        assertFalse(menu.getMenu().findItem(R.id.post_menu_delete).isVisible());
        assertFalse(menu.getMenu().findItem(R.id.post_menu_unlock).isVisible());
        menu.getMenu().performIdentifierAction(R.id.post_menu_report, 0);
        waitFor(() -> target.firstPost.reporters.contains("1002"));

        // signIn logs the plain user out first, and a fresh activity then loads as the moderator.
        signIn("1001", "Brickmaster", "token-brickmaster");
        FragmentActivity mod = open(SortType.CREATION_DATE);
        ThreadListFragment modList = list(mod, SortType.CREATION_DATE);
        waitFor(() -> !titles(modList).isEmpty());
        // Each action waits on the store's flag before the next menu opens, so unlock, lock,
        // delete and undelete are each confirmed in order.
        openMenu(row(modList, target.title)).getMenu().performIdentifierAction(R.id.post_menu_unlock, 0);
        waitFor(() -> !target.locked);
        openMenu(row(modList, target.title)).getMenu().performIdentifierAction(R.id.post_menu_lock, 0);
        waitFor(() -> target.locked);
        openMenu(row(modList, target.title)).getMenu().performIdentifierAction(R.id.post_menu_delete, 0);
        waitFor(target::isDeleted);
        openMenu(row(modList, target.title)).getMenu().performIdentifierAction(R.id.post_menu_undelete, 0);
        waitFor(() -> !target.isDeleted());
    }

    @Test
    public void shareSendsTheThreadsLink() {
        FragmentActivity activity = open(SortType.CREATION_DATE);
        ThreadListFragment latest = list(activity, SortType.CREATION_DATE);
        waitFor(() -> !titles(latest).isEmpty());
        row(latest, thread("3026").title).findViewById(R.id.thread_share_button).performClick();
        // The share button starts an ACTION_SEND intent rather than sending a server request.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(DOMAIN + "/d/p/3026"));
    }

    // ---- helpers shared with the other discussion tests ---------------------------------------

    static FragmentActivity open(SortType sortType) {
        // setup drives the activity to resumed; the intent carries DOMAIN, the store forum's site
        // id and the sort type to show.
        return Robolectric.buildActivity(DiscussionsActivity.class, IntentUtils.getThreadListsIntent(
                RuntimeEnvironment.getApplication(), DOMAIN, store().forum.siteId, sortType)).setup().get();
    }

    /** Picks the category in the pills that the filter button opens. */
    static void filter(FragmentActivity activity, String category) {
        activity.findViewById(R.id.category_filter_icon).performClick();
        // The pills are the first child of the toolbar container, and all four categories must be
        // bound before any is compared.
        RecyclerView pills = (RecyclerView) ((android.view.ViewGroup) activity.findViewById(
                com.cydanix.commons.R.id.toolbar_container)).getChildAt(0);
        waitFor(() -> pills.getChildCount() == 4);
        for (int i = 0; i < pills.getChildCount(); i++) {
            // Every pill whose text matches is clicked; a category with no matching pill clicks
            // nothing.
            if (category.equals(((TextView) pills.getChildAt(i)).getText().toString())) {
                pills.getChildAt(i).performClick();
            }
        }
    }

    /** Signs the user in through the app's account manager, signing out whoever was in. */
    static void signIn(String userId, String name, String token) {
        WikiaAccountManager accounts = WikiaAccountManager.get(RuntimeEnvironment.getApplication());
        if (accounts.isLoggedIn()) {
            accounts.logOut();
            // Waiting until the logout finishes keeps createAccount from running while the
            // previous user is still signed in.
            waitFor(() -> !accounts.isLoggedIn());
        }
        accounts.createAccount(userId, name, token, null);
    }

    /**
     * Looks up the thread by id in the store's forum; an unknown id fails the test with an
     * AssertionError naming it.
     */
    static Store.Thread thread(String id) {
        for (Store.Thread t : store().forum.threads) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        throw new AssertionError("no thread " + id);
    }

    /**
     * Scans the whole request log, so once a matching discussion request has been sent this stays
     * true; only URLs containing /discussion/ count.
     */
    static boolean asked(String part) {
        for (String request : store().requests()) {
            if (request.contains("/discussion/") && request.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The lists are child fragments of the ThreadTabFragment tab; the one whose sortType matches
     * is returned, otherwise the test fails.
     */
    static ThreadListFragment list(FragmentActivity activity, SortType sortType) {
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag(ThreadTabFragment.TAG);
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof ThreadListFragment && ((ThreadListFragment) f).sortType == sortType) {
                return (ThreadListFragment) f;
            }
        }
        throw new AssertionError("no " + sortType + " list");
    }

    /** Titles of the thread rows laid out on screen, top to bottom. */
    static List<String> titles(ThreadListFragment fragment) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = fragment.mRecyclerView;
        // A null RecyclerView, before the view exists, gives an empty list, which the waitFor
        // conditions treat as not loaded yet.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.thread_title);
            // Rows without a visible title view are skipped.
            if (title != null && title.getVisibility() == View.VISIBLE) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        return titles;
    }

    /**
     * Titles come from the store by id, one for each adapter item and null for items without an
     * id, so list positions match adapter positions.
     */
    static List<String> titlesInAdapter(ThreadListFragment fragment) {
        List<String> titles = new ArrayList<>();
        for (Thread thread : fragment.mAdapter.getItems()) {
            titles.add(thread.getId() == null ? null : store().thread(thread.getId()).title);
        }
        return titles;
    }

    /** Scrolls the thread with this title into view and returns its row. */
    static View row(ThreadListFragment fragment, String title) {
        List<String> titles = titlesInAdapter(fragment);
        int position = titles.indexOf(title);
        if (position < 0) {
            throw new AssertionError("no thread titled " + title);
        }
        // findViewByPosition returns only rows that are laid out, so the row is scrolled into view
        // and given a layout pass first.
        fragment.mRecyclerView.scrollToPosition(position);
        idle();
        return fragment.mRecyclerView.getLayoutManager().findViewByPosition(position);
    }

    static PopupMenu openMenu(View row) {
        idle();
        row.findViewById(R.id.more_button).performClick();
        // The popup is read from Robolectric's record of the last menu shown, so each call returns
        // the menu it just opened.
        return ShadowPopupMenu.getLatestPopupMenu();
    }
}
