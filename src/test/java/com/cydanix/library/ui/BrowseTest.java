/*
 * Robolectric tests of the browse screens: the category, section and hot grids opened in
 * ArticlesGridActivity from IntentActions intents, and the launcher's Articles tab with its
 * trending, curated and random pages. Expected content is computed from the stub store's pages and
 * curated sections and compared with the titles pulled from each fragment's recycler adapter. Two
 * tests make the random list fail, once through a null page in the store and once through a folder
 * in place of its cache file, and check that tapping the empty view loads again after the cause is
 * removed. The activity field holds whichever activity openGrid or openArticlesTab built last.
 */
package com.cydanix.library.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ViewAnimator;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.cydanix.api.model.Article;
import com.cydanix.api.model.CuratedContentItem;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.recycler.BaseRecyclerAdapter;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.library.R;
import com.cydanix.library.util.IntentActions;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.ui.CategoriesFragment;
import com.cydanix.singlewikia.ui.WikiCuratedContentFragment;
import com.cydanix.singlewikia.ui.WikiModuleFragment;
import com.cydanix.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseTest extends AppTest {

    /**
     * A category's first page is expected to hold this many items before the scroll asks for more.
     */
    private static final int CATEGORY_PAGE_SIZE = 10;
    /** RandomFragment's list and empty (retry) children. */
    private static final int VA_LIST = 1;
    /**
     * Child indices of random_view_animator that randomDisplays compares with getDisplayedChild.
     */
    private static final int VA_EMPTY = 2;

    private Context app;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
    }
    /**
     * Set by openGrid and openArticlesTab, and read by the tests that drain or check started
     * intents.
     */
    private Activity activity;

    @Test
    public void categoryListsItsMembersAndLoadsTheNextPageOnScroll() {
        ArticlesGridFragment grid = (ArticlesGridFragment) openGrid(
                IntentActions.getCategoryIntent(app, wiki(), "Category:LEGO", "LEGO"), ArticlesGridFragment.TAG);
        waitFor(() -> titles(grid.mAdapter).size() == CATEGORY_PAGE_SIZE);

        // The scroll made here is what should bring in the category's next page.
        RecyclerTouch.drag(grid.mRecyclerView);

        Set<String> members = new HashSet<>();
        // Expected members are every store page whose categories contain "LEGO", in any namespace.
        for (Store.Page page : store().pages) {
            if (page.categories.contains("LEGO")) {
                members.add(page.title);
            }
        }
        // Waiting on the count first keeps the set comparison from running mid-load; comparing as
        // sets ignores order.
        waitFor(() -> titles(grid.mAdapter).size() == members.size());
        assertEquals(members, new HashSet<>(titles(grid.mAdapter)));
    }

    @Test
    public void sectionListsItsItems() {
        CuratedContentFragment grid = (CuratedContentFragment) openGrid(
                IntentActions.getSectionIntent(app, wiki(), "Themes", "Themes"), CuratedContentFragment.TAG);
        waitFor(() -> !titles(grid.mAdapter).isEmpty());

        List<String> expected = new ArrayList<>();
        // The store's first curated section is taken as the "Themes" section the intent opens, in
        // its stored item order.
        for (Store.CuratedRef ref : store().curated.sections.get(0).items) {
            expected.add(ref.page);
        }
        assertEquals(expected, titles(grid.mAdapter));
    }

    @Test
    public void hotGridListsTheTopArticles() {
        TrendingGridFragment grid = (TrendingGridFragment) openGrid(
                IntentActions.getHotArticlesGridIntent(app, wiki()), TrendingGridFragment.TAG);
        waitFor(() -> !titles(grid.mAdapter).isEmpty());
        // List equality, so the grid must keep topTitles' exact ranking.
        assertEquals(topTitles(), titles(grid.mAdapter));
    }

    @Test
    public void articlesTabShowsTrendingAndCuratedThenRandom() {
        WikiModuleFragment module = openArticlesTab();
        // Page 0 of the module holds the categories page, whose trending and curated lists are
        // child fragments found by tag.
        CategoriesFragment categories = (CategoriesFragment) module.getFragment(0);
        TrendingFragment trending = (TrendingFragment) categories.getChildFragmentManager().findFragmentByTag("TrendingFragment");
        WikiCuratedContentFragment curated = (WikiCuratedContentFragment) categories.getChildFragmentManager()
                .findFragmentByTag(WikiCuratedContentFragment.TAG);
        waitFor(() -> !titles(trending.mAdapter).isEmpty() && !titles(curated.mAdapter).isEmpty());

        assertEquals(topTitles(), titles(trending.mAdapter));
        // containsAll only requires these four sections, so other curated items may also be
        // present.
        assertTrue(titles(curated.mAdapter).containsAll(Arrays.asList("Themes", "Getting started", "Sets", "Parts")));

        // Page 1 of the pager is the random page.
        module.viewPager.setCurrentItem(1);
        RandomFragment random = (RandomFragment) module.getFragment(1);
        waitFor(() -> randomShown(random));
        assertEquals(app.getString(R.string.random_button),
                ((android.widget.TextView) random.getView().findViewById(R.id.button_text)).getText().toString());
    }

    @Test
    public void randomOpensATopArticleAndListsItInTheHistory() {
        WikiModuleFragment module = openArticlesTab();
        module.viewPager.setCurrentItem(1);
        RandomFragment random = (RandomFragment) module.getFragment(1);
        waitFor(() -> randomShown(random));
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops what the launch started (onboarding)
        }

        random.getView().findViewById(R.id.button_text).performClick();
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        String title = started.getStringExtra("articleTitle");
        // The intent is resolved through the package manager, so the check holds whether or not it
        // names ArticleActivity directly.
        assertEquals(ArticleActivity.class.getName(),
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        assertTrue(title, topTitles().contains(title));

        // After one article is opened the history adapter holds two items, and the opened article
        // is item 0.
        waitFor(() -> random.mAdapter.getItemCount() == 2);
        assertEquals(title, random.mAdapter.getItem(0).getTitle());
    }

    @Test
    public void randomLoadsAgainAfterAServerError() {
        store().pages.add(null); // the top list then fails with a 500
        RandomFragment random = openRandom();
        waitFor(() -> randomDisplays(random, VA_EMPTY));

        // remove(null) takes out the null added above, so the retry's top list succeeds.
        store().pages.remove(null);
        random.getView().findViewById(R.id.empty_view).performClick();
        waitFor(() -> randomShown(random));
    }

    @Test
    public void randomLoadsAgainAfterTheCacheCouldNotBeWritten() {
        File cache = new File(app.getFilesDir(), "RandomArticleCache.json");
        assertTrue(cache.mkdirs()); // a folder in the file's place makes the write fail
        RandomFragment random = openRandom();
        waitFor(() -> randomDisplays(random, VA_EMPTY));

        // delete succeeds only on an empty folder, which mkdirs left here, and it frees the path
        // for the retry's write.
        assertTrue(cache.delete());
        random.getView().findViewById(R.id.empty_view).performClick();
        waitFor(() -> randomShown(random));
    }

    /**
     * Switches to the random page without waiting; callers wait for the state they expect.
     */
    private RandomFragment openRandom() {
        WikiModuleFragment module = openArticlesTab();
        module.viewPager.setCurrentItem(1);
        return (RandomFragment) module.getFragment(1);
    }

    private WikiData wiki() {
        return new WikiPreferences(app).getWikiData();
    }

    /**
     * Returns the fragment added under the tag after the queued work runs, or null if none was
     * added.
     */
    private android.support.v4.app.Fragment openGrid(Intent intent, String tag) {
        activity = Robolectric.buildActivity(ArticlesGridActivity.class, intent).setup().get();
        idle();
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Starts the launcher activity and picks the Articles tab of the bottom bar. */
    private WikiModuleFragment openArticlesTab() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            // asSubclass throws if the launcher class is not an Activity.
            activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        idle();
        ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        // The tab switch must settle before the module fragment can be found under its simple
        // class name.
        idle();
        return (WikiModuleFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(WikiModuleFragment.class.getSimpleName());
    }

    private static boolean randomShown(RandomFragment random) {
        return randomDisplays(random, VA_LIST);
    }

    private static boolean randomDisplays(RandomFragment random, int child) {
        // The null checks let waitFor poll before the fragment has a view.
        return random != null && random.getView() != null
                && ((ViewAnimator) random.getView().findViewById(R.id.random_view_animator)).getDisplayedChild() == child;
    }

    /** The wiki's articles by views, as the top list ranks them. */
    private static List<String> topTitles() {
        List<Store.Page> pages = new ArrayList<>();
        for (Store.Page page : store().pages) {
            // Only namespace 0 pages count as articles in the top list.
            if (page.ns == 0) {
                pages.add(page);
            }
        }
        // Negated views sort descending and ties fall back to the title; views 80 "C", 80 "A", 50
        // "B" give A, C, B.
        pages.sort(Comparator.comparingInt((Store.Page p) -> -p.views).thenComparing(p -> p.title));
        List<String> titles = new ArrayList<>();
        for (Store.Page page : pages) {
            titles.add(page.title);
        }
        return titles;
    }

    /** The titles of the articles and curated items an adapter holds, in order. */
    private static List<String> titles(BaseRecyclerAdapter<?, ?> adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ItemWrapper) {
                // Wrapped items are unwrapped first; items that are neither articles nor curated
                // items are skipped, so the list can be shorter than getItemCount.
                item = ((ItemWrapper<?>) item).getItem();
            }
            if (item instanceof Article) {
                titles.add(((Article) item).getTitle());
            } else if (item instanceof CuratedContentItem) {
                titles.add(((CuratedContentItem) item).getTitle());
            }
        }
        return titles;
    }
}
