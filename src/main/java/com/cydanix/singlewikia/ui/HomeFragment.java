/*
 * Hosts the home screen's three child fragments inside one NestedScrollView: the curated fragment,
 * a discussions fragment or a trending fragment, and a videos fragment. On save, the scroll offset
 * is stored as a mode plus a position relative to the curated grid. onCreate reads these values
 * back. Children call onLoaded, and once all Loadable children are loaded the position is
 * converted back to an absolute offset and applied. A touch-down on the scroll view clears the
 * saved values, so a user's own scrolling cancels a pending restore.
 */
package com.cydanix.singlewikia.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.api.model.config.WikiConfigurationResponse.ForumPayload;
import com.cydanix.commons.model.WikiData;
import com.cydanix.library.Loadable;
import com.cydanix.library.OnLoadedCallback;
import com.cydanix.library.ui.TrendingFragment;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.module.ConfigHelper;
import com.cydanix.singlewikia.module.DiscussionsModule;
import com.cydanix.singlewikia.module.ModuleType;
import com.cydanix.singlewikia.ui.discussions.HomeDiscussionsFragment;

import java.util.List;

public class HomeFragment extends Fragment implements OnLoadedCallback {
    public static final String TAG = HomeFragment.class.getName();

    private static final String STATE_SCROLL_MODE = "scroll_mode";
    private static final String STATE_SCROLL_Y = "scroll_y";
    /**
     * Sentinel for savedMode and savedPosition meaning there is nothing to restore.
     */
    private static final int NOT_SET = -1;
    /**
     * Modes tell which part of the content the scroll position falls in, so the saved position can
     * stay correct if the grid's size changes before restore.
     */
    private static final int MODE_BEFORE_GRID = 0;
    private static final int MODE_GRID = 1;
    private static final int MODE_AFTER_GRID = 2;
    /**
     * Matches the three child fragments added in addFragments, so the loaded check waits until
     * every slot exists.
     */
    private static final int MINIMUM_FRAGMENT_COUNT = 3;

    /**
     * Set in onCreate and cleared on touch-down or after a restore, so a saved position is applied
     * at most once.
     */
    int savedMode = NOT_SET;
    int savedPosition = NOT_SET;
    NestedScrollView wikiScroll;

    private WikiPreferences wikiPreferences;
    private Handler uiHandler;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wikiPreferences = new WikiPreferences(getContext());
        uiHandler = new Handler(Looper.getMainLooper());

        if (savedInstanceState != null) {
            savedMode = savedInstanceState.getInt(STATE_SCROLL_MODE, NOT_SET);
            savedPosition = savedInstanceState.getInt(STATE_SCROLL_Y, NOT_SET);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        wikiScroll = (NestedScrollView) view.findViewById(R.id.home_scroll_view);
        wikiScroll.setOnTouchListener(new View.OnTouchListener() {

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Any new touch means the user is scrolling, so a restore that is still pending
                // must not jump the view.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    savedMode = NOT_SET;
                    savedPosition = NOT_SET;
                }
                // return false to let children handle motion event
                return false;
            }
        });

        // On recreation the child fragment manager brings back its own children, so adding them
        // again would create duplicates.
        if (savedInstanceState == null) {
            // first creation, add child fragments
            addFragments();
        }
    }

    private void addFragments() {
        // Each slot is checked by tag first, so a slot is never filled twice.
        if (getChildFragmentManager().findFragmentByTag(HomeCuratedFragment.TAG) == null) {
            addFragment(HomeCuratedFragment.newInstance(), HomeCuratedFragment.TAG);
        }

        // The discussions fragment and the trending fragment share one tag. When discussions is
        // enabled it takes the slot, otherwise trending does.
        if (getChildFragmentManager().findFragmentByTag("TrendingFragment") == null) {
            Fragment homeDiscussionsFragment = getHomeDiscussionsFragment();
            if (homeDiscussionsFragment != null) {
                addFragment(homeDiscussionsFragment, "TrendingFragment");
            } else {
                addFragment(getTrendingFragment(), "TrendingFragment");
            }
        }

        if (getChildFragmentManager().findFragmentByTag("VideosFragment") == null) {
            addFragment(getVideosFragment(), "VideosFragment");
        }
    }

    @Override
    public void onDestroyView() {
        // Drops a queued restore runnable, which would otherwise call scrollTo on the wikiScroll
        // that is nulled on the next line.
        uiHandler.removeCallbacksAndMessages(null);
        wikiScroll = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveScrolledState(outState);
    }

    private void saveScrolledState(Bundle outState) {

        // After onDestroyView the scroll view is null and nothing is saved. This block expects the
        // curated fragment to be present under its tag.
        if (wikiScroll != null) {
            HomeCuratedFragment fragment =
                    (HomeCuratedFragment) getChildFragmentManager().findFragmentByTag(HomeCuratedFragment.TAG);

            int gridStartY = fragment.getGridStartY();
            int gridHeight = fragment.getGridHeight();
            int scrollY = wikiScroll.getScrollY();
            int scrolledMode = getScrolledMode(scrollY, gridStartY, gridHeight);

            outState.putInt(STATE_SCROLL_MODE, scrolledMode);
            outState.putInt(STATE_SCROLL_Y, getScrollY(scrolledMode, scrollY, gridStartY, gridHeight));
        }
    }

    @Override
    public void onLoaded(Fragment fragment) {
        if (areAllFragmentsLoaded()) {
            restoreScrollPosition();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.navigation_tab_home);
    }

    private void addFragment(Fragment fragment, String tag) {
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.content_frame, fragment, tag)
                .commit();
    }

    @Nullable
    private Fragment getHomeDiscussionsFragment() {
        // Returns null when the discussions module is disabled, which makes addFragments use the
        // trending fragment instead. The forum used is the one for the configured language code.
        ConfigHelper configHelper = new ConfigHelper(getContext());
        if (configHelper.isModuleEnabled(ModuleType.DISCUSSIONS)) {
            final DiscussionsModule discussionsModule =
                    (DiscussionsModule) configHelper.getModule(ModuleType.DISCUSSIONS);

            final WikiData wikiData = configHelper.getWikiData();
            ForumPayload forumPayload =
                    discussionsModule.getForumPayloadForLanguageCode(configHelper.getLangCode());

            return HomeDiscussionsFragment.newInstance(
                    wikiData,
                    forumPayload.getDomain(),
                    forumPayload.getSiteId());
        }

        return null;
    }

    private Fragment getTrendingFragment() {
        return TrendingFragment.newInstance(wikiPreferences.getWikiData());
    }

    private Fragment getVideosFragment() {
        return VideosFragment.newInstance(wikiPreferences.getWikiData());
    }

    /**
     * With an offset of 100, gridStartY 500 and gridHeight 1000: scrollY 550 is below 600, giving
     * BEFORE. scrollY 1450 is above 1400, giving AFTER. Anything from 600 to 1400 gives GRID.
     */
    private int getScrolledMode(int scrollY, int gridStartY, int gridHeight) {
        if (scrollY < gridStartY + getScrollOffset()) {
            return MODE_BEFORE_GRID;
        } else if (scrollY > gridStartY + gridHeight - getScrollOffset()) {
            return MODE_AFTER_GRID;
        } else {
            return MODE_GRID;
        }
    }

    /**
     * Converts absolute scroll position to one relative to the given mode
     */
    private int getScrollY(int mode, int scrollY, int gridStartY, int gridHeight) {
        // BEFORE keeps the absolute value. AFTER subtracts the grid's bottom edge, so 1700 with a
        // grid ending at 1500 is saved as 200. GRID, and any unknown mode, snaps to the grid's
        // top.
        switch (mode) {
            case MODE_BEFORE_GRID:
                break;
            case MODE_AFTER_GRID:
                scrollY -= gridStartY + gridHeight;
                break;
            case MODE_GRID:
            default:
                scrollY = gridStartY;
                break;
        }

        return scrollY;
    }

    private int getScrollOffset() {
        // The pixel dimension is truncated to int. It widens the BEFORE and AFTER bands past the
        // grid edges.
        return (int) getResources().getDimension(R.dimen.item_curated_content_base_width);
    }

    private void restoreScrollPosition() {
        boolean shouldRestore = savedMode != NOT_SET && savedPosition != NOT_SET;
        if (shouldRestore) {
            // Posted to the main thread instead of scrolling directly. The saved values are
            // cleared only after the scroll is applied.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    int scrollY = getRestoredScrollY(savedMode, savedPosition);
                    wikiScroll.scrollTo(0, scrollY);

                    savedMode = NOT_SET;
                    savedPosition = NOT_SET;
                }
            });
        }
    }

    /**
     * Converts relative scroll position to absolute one
     */
    final int getRestoredScrollY(int mode, int scrollY) {
        // Only AFTER needs conversion. It adds the grid's current bottom edge, so a saved 200 with
        // a grid that now ends at 1300 becomes 1500. If the curated fragment is not found, the
        // relative value is used as it is.
        int restoredScrollY = scrollY;
        if (mode == MODE_AFTER_GRID) {
            // gridStartY + gridHeight will be absolute offset
            final HomeCuratedFragment fragment =
                    (HomeCuratedFragment) getChildFragmentManager().findFragmentByTag(HomeCuratedFragment.TAG);
            if (fragment != null) {
                int gridStartY = fragment.getGridStartY();
                int gridHeight = fragment.getGridHeight();
                restoredScrollY += gridStartY + gridHeight;
            }
        }
        return restoredScrollY;
    }

    private boolean areAllFragmentsLoaded() {
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        // With fewer children than expected this returns false. Children that are not Loadable are
        // ignored, and any unloaded Loadable one blocks the restore.
        if (fragmentList.size() >= MINIMUM_FRAGMENT_COUNT) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof Loadable) {
                    if (!((Loadable) fragment).isLoaded()) {
                        return false;
                    }
                }
            }
            return true;
        }

        return false;
    }
}
