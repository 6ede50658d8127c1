/*
 * Covers the launcher screen. It checks the toolbar and the bottom tabs enabled by the module
 * configuration, the first-launch onboarding flow and its effect on the drawer, and the drawer
 * entries with what each one starts. Every test launches HomeWikiActivity from the launcher
 * intent. First-launch state persists, so a second launch in the same test sees it already set.
 * Onboarding results are fed back to home with receiveResult, and settle advances the drawer's
 * slide by drawing the decor view frame by frame. clickText and texts find views by visible text
 * rather than by id.
 */
package com.cydanix.singlewikia.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.cydanix.library.ui.ConnectActivity;
import com.cydanix.library.ui.VideoPagerFragment;
import com.cydanix.library.ui.invitefriends.InviteFriendsActivity;
import com.cydanix.singlewikia.community.CommunityActivity;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LauncherTest extends AppTest {

    @Test
    public void launchShowsToolbarTheEnabledTabsAndTheHomeTab() {
        // launch also asserts that the launcher intent points at HomeWikiActivity.
        HomeWikiActivity home = launch();

        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        assertEquals("Home", String.valueOf(toolbar.getTitle()));
        // modules.json enables discussions (with a forum for "en") and video.
        AHBottomNavigation tabs = (AHBottomNavigation) home.findViewById(R.id.bottom_navigation);
        List<String> titles = new ArrayList<>();
        // Titles come from the bottom navigation's items, so the assertion fixes both which
        // modules are enabled and their order.
        for (int i = 0; i < tabs.getItemsCount(); i++) {
            titles.add(tabs.getItem(i).getTitle(home));
        }
        assertEquals(Arrays.asList("Home", "Articles", "Discussions", "Videos"), titles);
        assertEquals(0, tabs.getCurrentItem());
        assertTrue(shownFragment(home) instanceof HomeFragment);

        // Each tab switch is followed by idle, so the fragment transaction has committed before
        // the container is read.
        tabs.setCurrentItem(2);
        idle();
        assertTrue(shownFragment(home) instanceof HomeThreadTabFragment);
        tabs.setCurrentItem(3);
        idle();
        assertTrue(shownFragment(home) instanceof VideoPagerFragment);
        tabs.setCurrentItem(1);
        idle();
        assertTrue(shownFragment(home) instanceof WikiModuleFragment);
        // The toolbar title follows the selected tab.
        assertEquals("Articles", String.valueOf(toolbar.getTitle()));
    }

    @Test
    public void firstLaunchShowsOnboardingThatPagesAndFinishesThenOpensTheDrawerOnce() {
        HomeWikiActivity home = launch();
        // On a first launch, home starts onboarding for a result. The test reads that start from
        // the shadow's for-result queue.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(OnboardingActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(OnboardingActivity.REQUEST_CODE, started.requestCode);

        // Onboarding is built from the exact intent home started, so every extra home passed
        // reaches it.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, started.intent).setup().get();
        idle();
        ViewPager pager = (ViewPager) onboarding.findViewById(R.id.onboarding_pager);
        assertTrue(texts(pager).contains("What's new"));
        // The second page lists the feature names. They are checked as a subset because the page
        // shows other text too.
        pager.setCurrentItem(1);
        idle();
        List<String> features = texts(pager);
        assertTrue(features.containsAll(Arrays.asList("Discover", "Discussions", "Videos", "Communities", "Random")));
        // The finish button is found by its visible text, and clickText climbs to the nearest view
        // that has a click listener.
        clickText(pager, "Let's get started");
        assertTrue(onboarding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).getResultCode());

        // The drawer stays closed until home receives the onboarding result.
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null);
        // The drawer opens with an animation, so settle has to draw frames before the open state
        // can be read.
        settle(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The next launch neither shows the onboarding nor opens the drawer again.
        HomeWikiActivity again = launch();
        // A null for-result start means home did not start onboarding again. Both this check and
        // the next depend on the first run having stored its completion.
        assertNull(shadowOf(again).getNextStartedActivityForResult());
        assertFalse(((DrawerLayout) again.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backOnTheFirstOnboardingPageLeavesTheApp() {
        HomeWikiActivity home = launch();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, started.intent).setup().get();
        ((ViewPager) onboarding.findViewById(R.id.onboarding_pager)).setCurrentItem(1, false);
        // Pressing back on page 1 only moves to page 0. The second back, on the first page,
        // finishes onboarding with RESULT_CANCELED.
        onboarding.onBackPressed();
        assertFalse(onboarding.isFinishing());
        onboarding.onBackPressed();
        assertTrue(onboarding.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(onboarding).getResultCode());

        // A cancelled result finishes home, so back on the first page leaves the app. Because
        // completion was never stored, the next launch starts onboarding again.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(home.isFinishing());
        // Not finished, so it shows again on the next launch.
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(launch()).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void drawerListsTheDrawerModulesAndEachEntryStartsItsTarget() {
        HomeWikiActivity home = launch();
        // Takes the onboarding start off the shadow's queue, so the drawer clicks read only their
        // own starts.
        shadowOf(home).getNextStartedActivityForResult();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // openDrawer animates, so settle advances the slide before isDrawerOpen is checked.
        drawer.openDrawer(GravityCompat.START);
        settle(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        RecyclerView list = (RecyclerView) home.findViewById(R.id.drawer_recycler_view);
        // Logged out, the profile module is the sign-in row; home, discussions and video are tabs.
        assertEquals(Arrays.asList("Sign in", "Invite friends", "Building techniques", "Other communities", "Settings"),
                texts(list));

        // Each clickRow removes the next started intent, so the rows are clicked one at a time and
        // each start is read straight away.
        assertEquals(ConnectActivity.class.getName(), clickRow(home, list, "Sign in").getComponent().getClassName());
        assertEquals(InviteFriendsActivity.class.getName(),
                clickRow(home, list, "Invite friends").getComponent().getClassName());
        Intent web = clickRow(home, list, "Building techniques");
        assertEquals("com.cydanix.singlewikia.WebViewActivity", web.getAction());
        // This entry opens a fixed wiki page in the web view, passed in the url extra.
        assertEquals("http://lego.cydanix.com/wiki/Building_Techniques", web.getStringExtra("url"));
        Intent communities = clickRow(home, list, "Other communities");
        assertEquals(CommunityActivity.class.getName(), communities.getComponent().getClassName());
        // The communities entry passes the current language code as langCode, the same extra
        // CommunityActivityTest starts that screen with.
        assertEquals("en", communities.getStringExtra("langCode"));
        assertEquals(SettingsActivity.class.getName(), clickRow(home, list, "Settings").getComponent().getClassName());
        // The drawer has closed by the end, which is read only after settle has run its closing
        // animation.
        settle(home);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private static HomeWikiActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails early if the manifest's launcher is some other activity, since every caller treats
        // the result as HomeWikiActivity.
        assertEquals(HomeWikiActivity.class.getName(), launch.getComponent().getClassName());
        HomeWikiActivity activity = Robolectric.buildActivity(HomeWikiActivity.class, launch).setup().get();
        // Runs the work posted during startup before the caller inspects the activity or its
        // started intents.
        idle();
        return activity;
    }

    /** Runs the drawer's slide to its end: the drawer moves on each frame it is drawn. */
    private static void settle(Activity activity) {
        // Drawing needs a laid-out decor view. Its width and height size the bitmap that receives
        // every frame.
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 50 frames of 20 ms advance the main looper clock by 1000 ms in all. A draw follows each
        // step so the drawer computes its next position.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
        }
    }

    /**
     * The fragment in the container is the one for the selected tab.
     */
    private static android.support.v4.app.Fragment shownFragment(HomeWikiActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Intent clickRow(HomeWikiActivity activity, RecyclerView list, String title) {
        clickText(list, title);
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the topmost clickable view around the visible text. */
    private static void clickText(ViewGroup group, String text) {
        // A depth-first search in child order; the first visible match wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            // A child counts as the target only when its text equals the searched text exactly.
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                View clickable = child;
                // Climbs from the text view toward group and stops at the first view with a click
                // listener. If none has one, group itself is clicked. For example, a row whose
                // title TextView has no listener but whose item view does gets the item view
                // clicked.
                while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View && clickable != group) {
                    clickable = (View) clickable.getParent();
                }
                clickable.performClick();
                return;
            } else if (child instanceof ViewGroup) {
                // Descends only into a subtree that visibly holds the text. Once a subtree
                // matches, later siblings are never checked.
                if (texts((ViewGroup) child).contains(text)) {
                    clickText((ViewGroup) child, text);
                    return;
                }
            }
        }
        // Reached when no visible view shows the text, so hidden text fails the test just as
        // missing text does.
        throw new AssertionError("no view shows " + text);
    }

    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Unlike the search's TextView check, this skips any hidden child, ViewGroups
            // included, so nothing inside a hidden group is ever listed.
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            } else if (child instanceof ViewGroup) {
                texts.addAll(texts((ViewGroup) child));
            }
        }
        return texts;
    }
}
