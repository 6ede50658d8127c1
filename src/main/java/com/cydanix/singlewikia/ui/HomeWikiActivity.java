/*
 * Hosts the single wiki's main screen. onCreate chooses the wiki data, builds the tab list from
 * the enabled modules, and then either restores the saved tab or routes the launch intent to a
 * tab. A tab is shown by clearing the fragment stack and adding that tab's fragment. The bottom
 * bar's selection is set without firing its listener, so tracking runs only when the user taps a
 * tab. Later intents arrive through onNewIntent because of the single-top flags, and are routed
 * the same way. Onboarding runs as an activity for result, and its outcome decides whether the
 * drawer opens or the activity finishes.
 */
package com.cydanix.singlewikia.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.cydanix.api.model.config.WikiConfigurationResponse;
import com.cydanix.api.request.discussion.ThreadListRequest;
import com.cydanix.commons.listeners.BottomBarLayoutCallback;
import com.cydanix.commons.model.WikiData;
import com.cydanix.discussions.helper.UpVoteManager;
import com.cydanix.discussions.utils.IntentUtils;
import com.cydanix.library.abtest.NotificationABTest;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.ui.VideoPagerFragment;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.module.ConfigHelper;
import com.cydanix.singlewikia.module.DiscussionsModule;
import com.cydanix.singlewikia.module.ModuleType;
import com.cydanix.singlewikia.notification.NotificationScheduler;
import com.cydanix.singlewikia.util.BranchUtils;
import com.cydanix.singlewikia.util.LaunchCounter;
import com.cydanix.singlewikia.util.OpinionDialogManager;

import java.util.ArrayList;
import java.util.List;

import io.branch.referral.Branch;

/**
 * The launcher: the navigation drawer and the bottom tabs Home, Articles, Discussions and Videos,
 * the last two only when their modules are enabled. The first launch shows the onboarding first,
 * and opens the drawer once it is finished.
 */
public class HomeWikiActivity extends NavigationDrawerActivity implements BottomBarLayoutCallback {

    /**
     * Both actions are set by the intent factories below and matched in handleIntent; any other
     * action opens the home tab.
     */
    public static final String ACTION_VIEW_THREADS_HOME = "com.cydanix.discussions.ui.VIEW_THREADS_HOME";
    public static final String ACTION_VIEW_VIDEOS = "com.cydanix.discussions.ui.VIEW_VIDEOS";

    /**
     * Kept in the default shared preferences, and written only when the onboarding returns
     * RESULT_OK.
     */
    private static final String KEY_ONBOARDING_FINISHED = "onboarding_finished";
    /**
     * Holds a position in tabs, not a Tab ordinal. It maps back to the same tab only while the
     * list is rebuilt with the same modules.
     */
    private static final String KEY_CURRENT_TAB = "current_tab";

    /**
     * A tab's place in the bottom bar is its index in tabs, not its ordinal: without a forum,
     * VIDEOS sits at position 2 although its ordinal is 3.
     */
    enum Tab {
        HOME(R.string.navigation_tab_home, R.drawable.ic_nav_home),
        ARTICLES(R.string.navigation_tab_articles, R.drawable.ic_nav_articles),
        DISCUSSIONS(R.string.navigation_tab_discussions, R.drawable.ic_nav_discussion),
        VIDEOS(R.string.navigation_tab_videos, R.drawable.ic_video_24x);

        @StringRes
        final int title;
        @DrawableRes
        final int icon;

        Tab(@StringRes int title, @DrawableRes int icon) {
            this.title = title;
            this.icon = icon;
        }
    }

    /**
     * Filled once by initBottomNavigation, in the same order as the bar's items, so a position
     * from the bar indexes into it directly.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private AHBottomNavigation bottomNavigation;
    private ConfigHelper configHelper;
    private SharedPreferences preferences;
    private OpinionDialogManager opinionDialogManager;

    public static Intent getVideosIntent(Context context, WikiData wikiData) {
        // SINGLE_TOP together with CLEAR_TOP reuses a running instance, which then receives the
        // intent in onNewIntent instead of a new activity starting.
        return new Intent(context, HomeWikiActivity.class)
                .setAction(ACTION_VIEW_VIDEOS)
                .putExtra(KEY_WIKI_DATA, wikiData)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static Intent getThreadListsIntent(Context context, String discussionDomain, String siteId,
                                              @Nullable ThreadListRequest.SortType sortType) {
        // The sort type travels as a Serializable extra and may be null; handleIntent casts it
        // back.
        return new Intent(context, HomeWikiActivity.class)
                .setAction(ACTION_VIEW_THREADS_HOME)
                .putExtra(IntentUtils.KEY_DISCUSSION_DOMAIN, discussionDomain)
                .putExtra(IntentUtils.KEY_SITE_ID, siteId)
                .putExtra(IntentUtils.KEY_OPEN_SORT_TYPE, sortType)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Started from the launcher, the intent carries no wiki, so the saved one is shown.
        if (getWikiData() == null) {
            setWikiData(new WikiPreferences(this).getWikiData());
        }
        // Built before initBottomNavigation, which asks it which modules are enabled.
        configHelper = new ConfigHelper(this);
        initBottomNavigation();

        LaunchCounter launchCounter = new LaunchCounter(this);
        // Only a fresh start counts a launch, sets the notifications, tracks and routes the
        // intent; a recreation, such as after a rotation, skips all of these.
        if (savedInstanceState == null) {
            launchCounter.increment();
            NotificationScheduler notificationScheduler = new NotificationScheduler(this);
            notificationScheduler.setFirstLocalNotification();
            notificationScheduler.setSecondLocalNotification();
            TrackerUtil.onCreateMainActivity(this);
            TrackerUtil.appLaunch(getWikiData().getDomain());

            // The tab's fragment is added before the onboarding starts, so it is already in place
            // underneath it.
            handleIntent(getIntent());
            if (preferences.getBoolean(KEY_ONBOARDING_FINISHED, false)) {
                showDrawerOnFirstLaunch();
            } else {
                startActivityForResult(new Intent(this, OnboardingActivity.class), OnboardingActivity.REQUEST_CODE);
            }
        } else {
            // The fragment manager restores the tab's fragment; only the selection is restored
            // here.
            int currentTab = savedInstanceState.getInt(KEY_CURRENT_TAB);
            // false keeps the tab listener from firing, so neither tracking nor a second fragment
            // follows.
            bottomNavigation.setCurrentItem(currentTab, false);
            setTitle(tabs.get(currentTab).title);
        }

        // Created on both paths and given the saved state, which onSaveInstanceState fills through
        // saveStateAndDismissDialogs.
        opinionDialogManager = new OpinionDialogManager(this, launchCounter, savedInstanceState);
        opinionDialogManager.checkForOpinionDialog();
    }

    private void initBottomNavigation() {
        tabs.add(Tab.HOME);
        tabs.add(Tab.ARTICLES);
        // The Discussions tab appears only when the discussions module has a forum for the wiki's
        // language.
        if (getForumPayload() != null) {
            tabs.add(Tab.DISCUSSIONS);
        }
        if (configHelper.isModuleEnabled(ModuleType.VIDEO)) {
            tabs.add(Tab.VIDEOS);
        }

        bottomNavigation = (AHBottomNavigation) findViewById(R.id.bottom_navigation);
        for (Tab tab : tabs) {
            bottomNavigation.addItem(new AHBottomNavigationItem(tab.title, tab.icon, R.color.nav_background));
        }
        bottomNavigation.setDefaultBackgroundColor(getResources().getColor(R.color.nav_background));
        bottomNavigation.setAccentColor(getResources().getColor(R.color.active_element));
        bottomNavigation.setInactiveColor(getResources().getColor(R.color.default_states_and_icons));
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Tapping the tab that is already selected neither tracks it nor reloads it; true
                // is returned either way.
                if (!wasSelected) {
                    Tab tab = tabs.get(position);
                    trackTab(tab);
                    showTab(tab);
                }
                return true;
            }
        });
    }

    /**
     * The forum of the wiki's language, or null when discussions are disabled or have no forum
     * for it.
     */
    @Nullable
    private WikiConfigurationResponse.ForumPayload getForumPayload() {
        DiscussionsModule module = (DiscussionsModule) configHelper.getModule(ModuleType.DISCUSSIONS);
        // When the module is missing, the result is null and the module is never called.
        return module == null ? null : module.getForumPayloadForLanguageCode(getWikiData().getLanguageCode());
    }

    /**
     * Starts the Branch session; its answer for this install (beacon id, invite) goes to the
     * callback.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Branch.getInstance().initSession(BranchUtils.getBranchCallback(this), getIntent().getData(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets later getIntent calls, such as the Branch session in
        // onStart, see this new intent.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Opens the tab the intent asks for: the videos, a thread list, or else home. An action whose
     * module is disabled opens home.
     */
    private void handleIntent(Intent intent) {
        NotificationABTest.reportConversionEvent(this, intent);
        String action = intent.getAction();
        // Each action also needs its tab to be in the list. For example, a thread-list intent for
        // a wiki with no forum falls through to home.
        if (ACTION_VIEW_THREADS_HOME.equals(action) && tabs.contains(Tab.DISCUSSIONS)) {
            HomeThreadTabFragment fragment = HomeThreadTabFragment.newInstance(
                    intent.getStringExtra(IntentUtils.KEY_DISCUSSION_DOMAIN),
                    intent.getStringExtra(IntentUtils.KEY_SITE_ID));
            // A null sort type, which getThreadListsIntent allows, is passed through unchanged.
            fragment.setTab((ThreadListRequest.SortType) intent.getSerializableExtra(IntentUtils.KEY_OPEN_SORT_TYPE), false);
            selectTab(Tab.DISCUSSIONS, fragment);
        } else if (ACTION_VIEW_VIDEOS.equals(action) && tabs.contains(Tab.VIDEOS)) {
            selectTab(Tab.VIDEOS, getTabFragment(Tab.VIDEOS));
        } else {
            selectTab(Tab.HOME, getTabFragment(Tab.HOME));
        }
    }

    private void selectTab(Tab tab, Fragment fragment) {
        // Moves the bar's highlight without running its callback, then shows the given fragment
        // directly.
        bottomNavigation.setCurrentItem(tabs.indexOf(tab), false);
        showFragment(tab, fragment);
    }

    private void showTab(Tab tab) {
        showFragment(tab, getTabFragment(tab));
    }

    /**
     * Each tab is the only screen on the stack, so back from any tab leaves the app.
     */
    private void showFragment(Tab tab, Fragment fragment) {
        setTitle(tab.title);
        clearStack();
        addFragment(fragment, fragment.getClass().getSimpleName());
        showBottomBarLayout();
    }

    private Fragment getTabFragment(Tab tab) {
        switch (tab) {
            case ARTICLES:
                return WikiModuleFragment.newInstance(getWikiData());
            case DISCUSSIONS:
                WikiConfigurationResponse.ForumPayload forum = getForumPayload();
                // forum is not null here: DISCUSSIONS enters tabs only when getForumPayload
                // returned non-null, and only tabs in that list reach this method.
                return HomeThreadTabFragment.newInstance(forum.getDomain(), forum.getSiteId());
            case VIDEOS:
                return VideoPagerFragment.newInstance(getWikiData());
            case HOME:
            // HOME, and any tab not matched above, gets the home fragment.
            default:
                return HomeFragment.newInstance();
        }
    }

    private void trackTab(Tab tab) {
        switch (tab) {
            case HOME:
                TrackerUtil.homeTab();
                break;
            case ARTICLES:
                TrackerUtil.wikiTab();
                break;
            case DISCUSSIONS:
                TrackerUtil.discussionsTab();
                break;
            case VIDEOS:
                TrackerUtil.videosTab();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to UpVoteManager first, whatever its request code.
        UpVoteManager.get().onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == OnboardingActivity.REQUEST_CODE) {
            // Leaving the onboarding with back leaves the app too, and it shows again next time.
            if (resultCode == RESULT_OK) {
                preferences.edit().putBoolean(KEY_ONBOARDING_FINISHED, true).apply();
                // The drawer is opened here after a finished onboarding, and in onCreate when the
                // onboarding had already been finished before.
                showDrawerOnFirstLaunch();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the bar's position, which onCreate later reads back as an index into tabs.
        outState.putInt(KEY_CURRENT_TAB, bottomNavigation.getCurrentItem());
        opinionDialogManager.saveStateAndDismissDialogs(outState);
    }

    @Override
    public void showBottomBarLayout() {
        // true animates the change.
        bottomNavigation.restoreBottomNavigation(true);
    }

    @Override
    public void hideBottomBarLayout() {
        bottomNavigation.hideBottomNavigation(true);
    }

    @Override
    public String getTrackingName() {
        return "HomeWikiActivity";
    }
}
