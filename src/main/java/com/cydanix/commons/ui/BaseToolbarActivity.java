/*
 * Builds a screen around a CoordinatorLayout with a toolbar, optional app bar, tab strip and
 * floating action button, and hosts fragments in one container through the back stack. Fragments
 * go in through addFragment, and each back-stack change or resume reads the top fragment and shows
 * or hides the tabs and FAB through the HasTabLayout and HasFloatingActionButton interfaces. The
 * FAB gets its icon, margins, vertical offset and click listener from
 * initializeFloatingActionButton. Both toolbar and system back go through goBack, which pops until
 * one entry is left and then finishes the activity. The back-stack listener is registered in
 * onCreate and removed in onDestroy.
 */
package com.cydanix.commons.ui;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cydanix.commons.R;
import com.cydanix.commons.listeners.AppBarLayoutCallback;
import com.cydanix.commons.listeners.HasFloatingActionButton;
import com.cydanix.commons.listeners.HasTabLayout;
import com.cydanix.commons.view.ScrollAwareFloatingActionButtonBehavior;

import javax.annotation.Nonnull;

public abstract class BaseToolbarActivity extends BaseActivity implements AppBarLayoutCallback {

    /**
     * Back-stack size at or below which goBack finishes the activity instead of popping, so the
     * last remaining entry is never popped.
     */
    private static final int SINGLE_FRAGMENT_ON_STACK = 1;

    protected CoordinatorLayout coordinatorLayout;
    protected ViewGroup container;
    protected ViewGroup bottomContainer;
    private Toolbar toolbar;
    /**
     * The tab layout, FAB and app bar are nullable because getLayoutResource can be overridden
     * with a layout that lacks them, so every use checks for null first.
     */
    @Nullable
    private TabLayout tabLayout;
    private FrameLayout toolbarContainer;
    @Nullable
    protected FloatingActionButton floatingActionButton;
    @Nullable
    private AppBarLayout appBarLayout;
    /**
     * Kept in a field so that onDestroy can unregister the same instance that onCreate registered.
     */
    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any layout returned here must still contain R.id.toolbar, because setSupportActionBar
        // and showBackButton use the toolbar without a null check.
        setContentView(getLayoutResource());

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        container = (ViewGroup) findViewById(R.id.container);
        bottomContainer = (ViewGroup) findViewById(R.id.bottom_container);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarContainer = (FrameLayout) findViewById(R.id.toolbar_container);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        floatingActionButton = (FloatingActionButton) findViewById(R.id.floating_action_button);

        setSupportActionBar(toolbar);

        // Must run after the toolbar is found, since the default implementation sets the
        // navigation icon on it.
        showNavigationButton();
        // After every push or pop, this reapplies tab and FAB visibility for the new top fragment
        // and re-expands the app bar.
        onBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                refreshSharedLayoutComponentsVisibility();
                expandAppBarLayout();
            }
        };
        getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshSharedLayoutComponentsVisibility();
    }

    /**
     * Sets correct visibility for shared components that might be shared between fragments.
     */
    public void refreshSharedLayoutComponentsVisibility() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // An empty back stack gives -1, and then the shared views keep whatever state they already
        // had.
        int lastFragmentIndex = fragmentManager.getBackStackEntryCount() - 1;
        if (lastFragmentIndex != -1) {
            // The entry name is used as a fragment tag, which works because addFragment passes the
            // same string to replace and addToBackStack. A fragment that cannot be found comes
            // back as null, and both helpers treat null as not wanting tabs or a FAB.
            String tag = fragmentManager.getBackStackEntryAt(lastFragmentIndex).getName();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            hideTabLayoutIfNotNeeded(fragment);
            setFloatingActionButtonVisibility(fragment);
        }
    }

    /**
     * Hides or displays the FAB based on the value of the {@link HasFloatingActionButton#displayFloatingActionButton()} flag.
     *
     * @param fragment The fragment that hosts the FAB.
     */
    public void setFloatingActionButtonVisibility(Fragment fragment) {
        if (floatingActionButton != null) {
            // The cast requires the FAB to be a direct child of the CoordinatorLayout.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) floatingActionButton
                    .getLayoutParams();

            if (fragment instanceof HasFloatingActionButton &&
                    ((HasFloatingActionButton) fragment).displayFloatingActionButton()) {
                floatingActionButton.setVisibility(View.VISIBLE);
                // A new behavior instance is attached each time the FAB is shown.
                layoutParams.setBehavior(new ScrollAwareFloatingActionButtonBehavior());
            } else {
                // Hiding also drops the click listener and behavior, so
                // initializeFloatingActionButton has to run again to restore the listener.
                floatingActionButton.setVisibility(View.GONE);
                floatingActionButton.setOnClickListener(null);
                layoutParams.setBehavior(null);
            }
        }
    }

    /**
     * Hides the {@link TabLayout} if the projected {@link Fragment} is not an instance of {@link HasTabLayout}
     * or if {@link HasTabLayout#hasTabLayout()} returns false.
     *
     * @param fragment The {@link Fragment} that hosts the tab layout.
     */
    public void hideTabLayoutIfNotNeeded(Fragment fragment) {
        if (tabLayout != null) {
            // Only ever hides, and a null fragment also hides. Making the tabs visible again is
            // left to the fragment, as TabbedPagerFragment does in onResume.
            if (!(fragment instanceof HasTabLayout) || !((HasTabLayout) fragment).hasTabLayout()) {
                tabLayout.setVisibility(View.GONE);
            }
        }
    }

    @LayoutRes
    protected int getLayoutResource() {
        return R.layout.activity_base;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    public String getToolbarTitle() {
        return toolbar.getTitle().toString();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Sets both the activity title and the toolbar title.
        toolbar.setTitle(title);
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        // Goes through the CharSequence overload so that the toolbar also receives the title.
        setTitle(getText(titleId));
    }

    public void addFragment(Fragment fragment, @Nonnull String tag) {
        // replace swaps out whatever is in the container, and the same tag becomes both the
        // fragment tag and the back-stack name, which refreshSharedLayoutComponentsVisibility
        // depends on.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    @Override
    public ViewGroup getBottomContainer() {
        return bottomContainer;
    }

    @Override
    public void expandAppBarLayout() {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    @Nullable
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public FrameLayout getToolbarContainer() {
        return toolbarContainer;
    }

    @Override
    public void addAppBarLayoutOffsetListener(AppBarLayout.OnOffsetChangedListener listener) {
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(listener);
        }
    }

    @Override
    public void removeAppBarLayoutOffsetListener(AppBarLayout.OnOffsetChangedListener listener) {
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(listener);
        }
    }

    /**
     * Initializes the FAB to display it above the bottom bar or in a standard position.
     *
     * @param imageDrawable                 The type of image to be displayed
     * @param displayAboveBottomNavigation True if FAB should be displayed above the bottom navigation bar
     * @param onClickListener               The click listener
     */
    @Override
    public void initializeFloatingActionButton(@DrawableRes int imageDrawable, boolean displayAboveBottomNavigation,
                                               View.OnClickListener onClickListener) {
        // Without a FAB in the layout nothing happens, including the listener assignment.
        if (floatingActionButton != null) {
            floatingActionButton.setImageResource(imageDrawable);
            // The margin is set before the position because setFloatingActionButtonPosition reads
            // the new bottomMargin to compute how far the FAB travels.
            setFloatingActionButtonMargin(
                    (ViewGroup.MarginLayoutParams) floatingActionButton.getLayoutParams(),
                    displayAboveBottomNavigation
            );
            setFloatingActionButtonPosition(displayAboveBottomNavigation);
            // Needed so the changed margins take effect in the next layout pass.
            floatingActionButton.requestLayout();
            floatingActionButton.setOnClickListener(onClickListener);
        }
    }

    private void setFloatingActionButtonMargin(ViewGroup.MarginLayoutParams layoutParams, boolean displayAboveBottomNavigation) {
        // setMargins replaces all four margins, so left and top always become 0 and the right
        // margin is always the standard one.
        int standardMargin = getResources().getDimensionPixelSize(R.dimen.floating_action_button_standard_margin);
        int aboveBottomBarMarginBottom = getResources()
                .getDimensionPixelSize(R.dimen.floating_action_button_above_bottom_bar_margin_bottom);
        layoutParams.setMargins(
                0,
                0,
                standardMargin,
                displayAboveBottomNavigation ? aboveBottomBarMarginBottom : standardMargin
        );
    }

    private void setFloatingActionButtonPosition(boolean displayAboveBottomNavigation) {
        if (displayAboveBottomNavigation && floatingActionButton != null) {
            // The layout must contain R.id.bottom_navigation when displayAboveBottomNavigation is
            // true.
            View bottomNavigation = findViewById(R.id.bottom_navigation);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) floatingActionButton.getLayoutParams();
            // Before the FAB has been laid out its height is 0, so the travel distance is then
            // just the bottom margin.
            int floatingActionButtonHeight = floatingActionButton.getHeight();
            float fabTravelDistance = floatingActionButtonHeight + layoutParams.bottomMargin;
            // The FAB follows the bottom bar in proportion to how far the bar has slid out. For
            // example, if a 56px bar is translated by 28px, factor is 0.5, and with a 56px FAB and
            // a 16px margin the FAB moves down by 36px. A bottom bar with zero height gives a
            // factor of zero.
            float factor = bottomNavigation.getHeight() == 0
                    ? 0f
                    : bottomNavigation.getTranslationY() / bottomNavigation.getHeight();
            floatingActionButton.setTranslationY(factor * fabTravelDistance);
        }
    }

    /**
     * Hook for subclasses to show a different navigation button; by default it shows the back
     * arrow.
     */
    protected void showNavigationButton() {
        showBackButton();
    }

    protected void showBackButton() {
        toolbar.setNavigationIcon(R.drawable.ic_menu_back);
        // The toolbar arrow goes through the same goBack logic as the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    protected void goBack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // For example, with 2 entries one is popped, leaving 1; with 1 or 0 entries the activity
        // finishes.
        if (fragmentManager.getBackStackEntryCount() > SINGLE_FRAGMENT_ON_STACK) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    protected void clearStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The listener then finds an
        // empty stack, so it only expands the app bar.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so the listener is not called on a destroyed activity.
        getSupportFragmentManager().removeOnBackStackChangedListener(onBackStackChangedListener);
        super.onDestroy();
    }
}
