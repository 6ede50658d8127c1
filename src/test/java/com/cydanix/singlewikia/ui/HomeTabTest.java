/*
 * Launches the app from its launcher intent and checks the curated part of the home tab against
 * the test server's store. It covers carousel titles, stats bar counts, curated sections and
 * items, and which section fragments the home fragment holds. openHomeTab stores the started
 * activity in a field that the other helpers read, so it must run before curatedView, homeFragment
 * or click. texts flattens a view tree into its visible strings, and the assertions compare those
 * as lists or sets.
 */
package com.cydanix.singlewikia.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydanix.library.ui.ArticleActivity;
import com.cydanix.library.ui.ArticlesGridActivity;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.ui.discussions.HomeDiscussionsFragment;
import com.cydanix.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends AppTest {

    @Test
    public void showsCarouselStatsAndCuratedItemsOfTheServer() {
        View home = openHomeTab();

        // Fandom feed items for this app and language come first, then the first five featured.
        Set<String> carousel = new HashSet<>(Arrays.asList(
                "Reviewed: the biggest LEGO Millennium Falcon", "Every collectible minifigure series, ranked",
                "How Technic gears really work", "The biggest Falcon", "LEGO Star Wars",
                "LEGO Millennium Falcon speed build", "LEGO Technic", "LEGO Brick"));
        // Compared as sets, so neither page order nor a title that shows on more than one page
        // matters.
        assertEquals(carousel, carouselTitles((ViewPager) home.findViewById(R.id.pager)));

        // The expected counts are derived from the store itself. Pages in namespace 0 count as
        // articles, and distinct image values count as photos, so two pages sharing one image add
        // one photo.
        int articles = 0;
        Set<String> images = new HashSet<>();
        for (Store.Page page : store().pages) {
            articles += page.ns == 0 ? 1 : 0;
            if (page.image != null) {
                images.add(page.image);
            }
        }
        // The stats bar shows each number before its label, so the visible texts alternate between
        // count and label.
        assertEquals(Arrays.asList(String.valueOf(articles), "Pages", String.valueOf(images.size()), "Photos",
                String.valueOf(store().videos.size()), "Videos"), texts((ViewGroup) home.findViewById(R.id.stats_bar)));

        // Sections, then items; the Discussions tile (discussions are on) takes the row's last slot.
        assertEquals(Arrays.asList("Themes", "Getting started", "Talk with other fans", "Discussions", "Sets", "Parts",
                "Minifigure"), texts((ViewGroup) home.findViewById(R.id.curated_recycler_view)));
        // and the discussions section takes the slot of the trending strip
        List<Class<?>> sections = new ArrayList<>();
        // The section classes are collected in the order the child fragment manager lists them,
        // and the assertion depends on that order.
        for (Fragment section : homeFragment().getChildFragmentManager().getFragments()) {
            sections.add(section.getClass());
        }
        assertEquals(Arrays.asList(HomeCuratedFragment.class, HomeDiscussionsFragment.class, VideosFragment.class), sections);
    }

    @Test
    public void curatedArticleOpensTheArticleAndSectionOpensItsGrid() {
        View home = openHomeTab();
        ViewGroup grid = (ViewGroup) home.findViewById(R.id.curated_recycler_view);

        Intent article = click(grid, "Minifigure");
        // The article intent is resolved rather than read by component, because it is started by
        // action.
        assertEquals(ArticleActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(article, 0).activityInfo.name);
        assertEquals("Minifigure", article.getStringExtra("articleTitle"));

        Intent section = click(grid, "Themes");
        assertEquals(ArticlesGridActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("Themes", section.getStringExtra("section"));
    }

    /**
     * Set by openHomeTab; read by every helper that inspects fragments or started activities.
     */
    private Activity activity;

    /** Starts the launcher activity, as the system does, and returns the curated part of its home tab. */
    @SuppressWarnings("unchecked")
    private View openHomeTab() {
        // The class is taken from the launcher intent, so the test follows whichever activity the
        // manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            // Class.forName returns an unchecked class, hence the suppressed warning. A class that
            // does not exist becomes an AssertionError, which fails the test.
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                    launch.getComponent().getClassName()), launch).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // The stats bar is filled asynchronously, so the wait ends only once the bar has children.
        // By then the curated fragment's view also exists.
        waitFor(() -> {
            View view = curatedView();
            return view != null && ((ViewGroup) view.findViewById(R.id.stats_bar)).getChildCount() > 0;
        });
        return curatedView();
    }

    private View curatedView() {
        Fragment home = homeFragment();
        // The home and curated fragments can both be absent early in startup. Returning null lets
        // waitFor keep polling instead of throwing.
        Fragment curated = home == null ? null : home.getChildFragmentManager().findFragmentByTag(HomeCuratedFragment.TAG);
        return curated != null ? curated.getView() : null;
    }

    private Fragment homeFragment() {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // isAdded skips a HomeFragment that the fragment manager still lists but that is no
            // longer added.
            if (fragment instanceof HomeFragment && fragment.isAdded()) {
                return fragment;
            }
        }
        return null;
    }

    private static Set<String> carouselTitles(ViewPager pager) {
        // A LinkedHashSet drops titles seen on several pages and keeps first-seen order.
        Set<String> titles = new LinkedHashSet<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Each page is selected and the looper idled, so its view exists before texts reads
            // the pager. Neighbouring pages the pager keeps alive are read too.
            pager.setCurrentItem(i, false);
            idle();
            titles.addAll(texts(pager));
        }
        return titles;
    }

    private Intent click(ViewGroup grid, String title) {
        // Empties the queue of started activities, so the intent returned below comes from the
        // click and not from the launch.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops what the launch started (onboarding, for one)
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Clicks every tile whose visible texts include the title. If several match, only the
            // first start is returned.
            if (texts((ViewGroup) grid.getChildAt(i)).contains(title)) {
                grid.getChildAt(i).performClick();
            }
        }
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started for " + title, started);
        return started;
    }

    /**
     * Collects depth-first, skipping TextViews that are not visible. A ViewGroup's own visibility
     * is not checked, so the visible texts inside a hidden group are still collected.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) child).getText().toString());
            } else if (child instanceof ViewGroup) {
                texts.addAll(texts((ViewGroup) child));
            }
        }
        return texts;
    }
}
