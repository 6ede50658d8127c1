/*
 * Pager fragment that links its ViewPager to a TabLayout owned by the host activity, which it
 * reaches through AppBarLayoutCallback. User page changes are saved and passed to
 * onPagerTabSelected, while changes made by setCurrentPage are skipped once through
 * restoredLastPosition. Tapping the already-selected tab asks that page's fragment to reset its
 * UI. When a tab is selected and its page shows neither content nor a spinner, the app bar is
 * expanded and, where the activity supports it, the bottom bar is shown. The tab strip is made
 * visible on resume unless alwaysDisplayTabLayout is overridden to return false.
 */
package com.cydanix.commons.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.appunite.rx.internal.Preconditions;
import com.cydanix.commons.listeners.AppBarLayoutCallback;
import com.cydanix.commons.listeners.BottomBarLayoutCallback;
import com.cydanix.commons.listeners.HasTabLayout;
import com.cydanix.commons.ui.listener.OnResetUiStateListener;

public abstract class TabbedPagerFragment<T extends BaseFragmentPagerAdapter> extends PagerFragment<T> implements HasTabLayout {

    protected TabLayout tabLayout;
    protected AppBarLayoutCallback appBarLayoutCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement AppBarLayoutCallback, or this cast fails.
        appBarLayoutCallback = (AppBarLayoutCallback) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must come before super, because super.onViewCreated calls initializeViewPager, which
        // uses tabLayout.
        tabLayout = appBarLayoutCallback.getTabLayout();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initializeViewPager() {
        super.initializeViewPager();
        // Runs after super has attached the adapter, since linking the tabs reads the adapter's
        // pages.
        setTabWithViewPager();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A change started by setCurrentPage is neither saved nor reported, and the flag
                // is cleared so the next change counts again.
                if (!restoredLastPosition) {
                    saveSelectedPage(position);
                    onPagerTabSelected(position);
                } else {
                    restoredLastPosition = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setOnTabSelectedListener(getTabSelectedListener());
    }

    @Override
    public boolean hasTabLayout() {
        // Makes BaseToolbarActivity.hideTabLayoutIfNotNeeded leave the tabs visible for this
        // fragment.
        return true;
    }

    /**
     * Override this function to define whether or not to always keep the {@link TabLayout} component visible.
     *
     * @return True if the Tab layout should remain visible when resuming this fragment.
     */
    protected boolean alwaysDisplayTabLayout() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (alwaysDisplayTabLayout()) {
            setTabLayoutVisibility(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super, because super.onDestroyView sets viewPager to null.
        viewPager.clearOnPageChangeListeners();
        tabLayout.setOnTabSelectedListener(null);
        tabLayout = null;
        super.onDestroyView();
    }

    protected void setTabWithViewPager() {
        // With an empty adapter the tabs are not linked to the pager.
        if (mAdapter.getCount() > 0) {
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    public void setTabLayoutVisibility(boolean visible) {
        // Asking to hide the tabs while alwaysDisplayTabLayout() returns true fails this state
        // check; showing is always allowed.
        Preconditions.checkState(!alwaysDisplayTabLayout() || visible);
        tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected TabLayout.ViewPagerOnTabSelectedListener getTabSelectedListener() {
        return new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            // Set only while onTabSelected runs, so any reselect callback raised during a
            // selection does not reset the page.
            private boolean preventReselected;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                preventReselected = true;
                super.onTabSelected(tab);
                preventReselected = false;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (!preventReselected) {
                    super.onTabReselected(tab);
                    Fragment fragment = getFragment(tab.getPosition());
                    ((OnResetUiStateListener) fragment).onResetUi();
                    onPagerTabReselected(tab.getPosition());
                }
            }
        };
    }

    protected void onPagerTabSelected(int position) {
        Fragment fragment = getFragment(position);
        if (fragment instanceof FragmentInTabbedPagerCallback) {
            // Bars are revealed only when the page reports it is showing neither content nor a
            // spinner. Fragments that do not implement the callback leave the bars as they are.
            if (!((FragmentInTabbedPagerCallback) fragment).isDisplayingContentOrSpinner()) {
                FragmentActivity activity = getActivity();
                ((AppBarLayoutCallback) activity).expandAppBarLayout();
                if (activity instanceof BottomBarLayoutCallback) {
                    ((BottomBarLayoutCallback) activity).showBottomBarLayout();
                }
            }
        }
    }

    /**
     * Hook for subclasses, called after a reselected page has been reset.
     */
    protected void onPagerTabReselected(int position) {
        // no-op
    }

    /**
     * Lets the {@link TabbedPagerFragment} ask a hosted fragment whether it is displaying content or a spinner.
     * If it is not, the app bar (and the bottom bar, if the activity has one) is revealed upon selection.
     */
    public interface FragmentInTabbedPagerCallback {

        /**
         * @return true if the fragment is displaying content or a spinner.
         */
        boolean isDisplayingContentOrSpinner();
    }
}
