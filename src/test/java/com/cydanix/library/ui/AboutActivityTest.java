/*
 * Robolectric tests that reach the About screen in two ways: by clicking the hero tile on the
 * launcher's curated home carousel, and by building AboutActivity straight from the stored wiki
 * data. The first test trims the stub store, launches the app, drains the intents started at
 * launch, clicks the tile, and then checks the started intent, the tracker batch and the shown
 * title and description. The second test hands a link to the AboutFragment's link handler and
 * checks that a chooser wrapping that link was started. The helpers launch() and curatedView()
 * find the launcher activity and the view of the curated child fragment.
 */
package com.cydanix.library.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.cydanix.library.R;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.ui.HomeCuratedFragment;
import com.cydanix.singlewikia.ui.HomeFragment;
import com.cydanix.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutActivityTest extends AppTest {

    @Test
    public void aboutTileOpensTheWikisTitleAndDescription() {
        // With neither featured nor feed items the carousel holds a single About tile.
        store().curated.featured.clear();
        store().community.getAsJsonObject("fandom").remove("lego");
        FragmentActivity home = launch();
        // curatedView returns null until the curated child has a view, so it is checked before
        // findViewById is called on it.
        waitFor(() -> curatedView(home) != null && ((TextView) curatedView(home).findViewById(R.id.tv_hero_title)) != null);
        // Each call pops one recorded intent, so the empty loop ends once the queue is empty and
        // the next read returns only what the click starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops what the launch started (onboarding, for one)
        }

        ((View) curatedView(home).findViewById(R.id.tv_hero_title).getParent()).performClick();
        idle();
        Intent about = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // One view, one event: the tracker's batch goes out after its interval.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(41));
        waitFor(() -> store().trackerBatches().toString().contains("AboutViewed"));
        // A split limit of -1 keeps trailing empty pieces, so one "AboutViewed" gives 2 pieces and
        // two occurrences give 3; this asserts that the event was sent exactly once.
        assertEquals(2, store().trackerBatches().toString().split("AboutViewed", -1).length);

        // The activity is built from the captured intent, so it gets the same extras that the tile
        // passed.
        Activity activity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // Title and description are compared only once the description is non-empty.
        waitFor(() -> ((TextView) activity.findViewById(R.id.description)).length() > 0);
        assertEquals(store().wiki.title, ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(store().wiki.desc, ((TextView) activity.findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void aLinkOpensAChooserEvenWhenNoOtherAppTakesIt() {
        Context app = RuntimeEnvironment.getApplication();
        // Built here from WikiPreferences data through getAboutActivityIntent, with no home screen
        // involved.
        FragmentActivity activity = Robolectric.buildActivity(AboutActivity.class,
                AboutActivity.getAboutActivityIntent(app, new WikiPreferences(app).getWikiData())).setup().get();
        waitFor(() -> ((TextView) activity.findViewById(R.id.description)).length() > 0);

        // No browser is installed; only this app takes the wiki's own links.
        String link = "http://" + store().wiki.domain + "/wiki/LEGO";
        ((AboutFragment) activity.getSupportFragmentManager().findFragmentByTag(AboutFragment.TAG)).onLinkClicked(link);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real intent in EXTRA_INTENT, and its data must be the exact link
        // given.
        assertEquals(link, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
    }

    /**
     * Class.forName yields Class<?>, and the cast to an Activity class is unchecked.
     */
    @SuppressWarnings("unchecked")
    private static FragmentActivity launch() {
        // The launcher activity comes from the package manager, so the test never names its class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            return (FragmentActivity) Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                    launch.getComponent().getClassName()), launch).setup().get();
        } catch (ClassNotFoundException e) {
            // A launcher class that cannot be loaded fails the test instead of being caught.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the view of the curated child of the first added HomeFragment, or null when there is
     * no such fragment, no child yet, or no view yet.
     */
    private static View curatedView(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment && fragment.isAdded()) {
                Fragment curated = fragment.getChildFragmentManager().findFragmentByTag(HomeCuratedFragment.TAG);
                return curated != null ? curated.getView() : null;
            }
        }
        return null;
    }
}
