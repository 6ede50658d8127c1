/*
 * Hosts a pager of thread lists, one tab per sort order, and places a horizontal strip of category
 * filters inside the host activity's toolbar container. The host activity is cast in onAttach to
 * AppBarLayoutCallback, and the toolbar container, the app bar offset listener and the floating
 * action button all belong to that activity. CategoryManager observables keyed by siteId drive the
 * adapter for the strip, the counter on the filter menu item and whether that item is shown.
 * Arguments must be set through newInstance or setArguments, because onCreate reads them. When the
 * thread-creation screen returns success, the pager switches to the creation-date tab and both
 * thread lists reload.
 */
package com.cydanix.discussions.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.appunite.rx.android.adapter.BaseAdapterItem;
import com.appunite.rx.android.adapter.UniversalAdapter;
import com.cydanix.api.request.discussion.ThreadListRequest;
import com.cydanix.commons.listeners.AppBarLayoutCallback;
import com.cydanix.commons.listeners.BottomBarLayoutCallback;
import com.cydanix.commons.listeners.HasFloatingActionButton;
import com.cydanix.commons.ui.TabbedPagerFragment;
import com.cydanix.commons.utils.BaseAnimatorListener;
import com.cydanix.discussions.R;
import com.cydanix.discussions.abtest.DiscussionsSortingAbTest;
import com.cydanix.discussions.adapter.ThreadListEmptyViewHolder;
import com.cydanix.discussions.adapter.ThreadPagerAdapter;
import com.cydanix.discussions.adapter.categories.CategoryItemsHolderManager;
import com.cydanix.discussions.java.categories.CategoryItem;
import com.cydanix.discussions.java.categories.CategoryManager;
import com.cydanix.discussions.tracker.DiscussionsTrackerUtil;
import com.cydanix.discussions.view.CategoryFilterMenuActionView;
import com.cydanix.discussions.view.CategoryListDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import static com.cydanix.api.util.Preconditions.checkNotEmpty;

/**
 * Also acts as the click listener for the empty thread-list view and always asks the host to show
 * a floating action button.
 */
public class ThreadTabFragment extends TabbedPagerFragment<ThreadPagerAdapter> implements HasFloatingActionButton,
        ThreadListEmptyViewHolder.OnNewThreadClickListener {
    /**
     * Request code passed to startActivityForResult in onNewThreadClick; onActivityResult reacts
     * only to results carrying this code.
     */
    private static final int REQUEST_NEW_THREAD = 1228;
    /**
     * Bundle keys for the scroll position of the category strip and whether it was open, written
     * in onSaveInstanceState and read when the view is rebuilt.
     */
    private static final String KEY_CATEGORY_LAYOUT_MANAGER_STATE = "key_category_layout_manager_state";
    private static final String KEY_CATEGORY_VISIBLE = "key_category_filter_visible";
    public static final String TAG = "ThreadTabFragment";
    private static final String KEY_DISCUSSION_DOMAIN = "discussionDomain";
    private static final String KEY_SITE_ID = "siteId";
    /**
     * Both values are copied from the arguments in onCreate and then passed to the category, pager
     * and reply-screen calls.
     */
    private String discussionDomain;
    private String siteId;

    /**
     * Set by setTab; if it is set before any saved state exists, onViewCreated opens this tab
     * instead of the last selected page.
     */
    private ThreadListRequest.SortType openSortType;
    private CategoryManager categoryManager;
    /**
     * Keeps the menu counter in step with the selected category count; it is replaced on each menu
     * build and ended in onDestroyOptionsMenu.
     */
    private Subscription optionsMenuSubscription;

    /**
     * Assigned in onCreateOptionsMenu and written to by the counter subscription, so that
     * subscription must not outlive the menu.
     */
    CategoryFilterMenuActionView categoryFilterMenuActionView;

    private DiscussionsSortingAbTest sortingAbTest;
    /**
     * The host activity, cast in onAttach; an activity that does not implement
     * AppBarLayoutCallback makes that cast throw ClassCastException.
     */
    AppBarLayoutCallback appBarLayoutCallback;
    private RecyclerView categoryRecyclerView;
    private LinearLayoutManager categoryLayoutManager;

    /**
     * Both strings go through checkNotEmpty before they are stored, so an empty domain or site id
     * is rejected here rather than later in onCreate.
     */
    public static ThreadTabFragment newInstance(@Nonnull String discussionDomain, @Nonnull String siteId) {
        ThreadTabFragment fragment = new ThreadTabFragment();
        setArguments(discussionDomain, siteId, fragment);

        return fragment;
    }

    /**
     * Protected and static, so a subclass instance can be given the same two arguments under the
     * same keys.
     */
    protected static void setArguments(@Nonnull String discussionDomain, @Nonnull String siteId, ThreadTabFragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DISCUSSION_DOMAIN, checkNotEmpty(discussionDomain));
        bundle.putString(KEY_SITE_ID, checkNotEmpty(siteId));

        fragment.setArguments(bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appBarLayoutCallback = (AppBarLayoutCallback) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        discussionDomain = getArguments().getString(KEY_DISCUSSION_DOMAIN);
        siteId = getArguments().getString(KEY_SITE_ID);
        categoryManager = CategoryManager.getInstance();
        // The A/B test start is reported and the sort type tracked each time onCreate runs, before
        // any view exists.
        sortingAbTest = DiscussionsSortingAbTest.get(getActivity());
        sortingAbTest.reportTestStart();
        trackSortingType();
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        CategoryFilterMenuActionView.inflateCategoryFilterMenuAction(inflater, menu);
        // Relies on inflateCategoryFilterMenuAction having added an item with id category_filter
        // that has this view type as its action view.
        categoryFilterMenuActionView = ((CategoryFilterMenuActionView) menu.findItem(R.id.category_filter).getActionView());
        categoryFilterMenuActionView.setOnCategoryFilterClickListener(new CategoryFilterMenuActionView.OnCategoryFilterClickListener() {
            @Override
            public void onCategoryFilterClicked() {
                toggleFilterView();
            }
        });

        // The counter follows the selected category count while the menu exists; rebuilding the
        // menu or onDestroyOptionsMenu ends this subscription.
        if (optionsMenuSubscription != null) {
            optionsMenuSubscription.unsubscribe();
        }
        optionsMenuSubscription = categoryManager.selectedCategoriesCountObservable(siteId)
                .subscribe(new Action1<Integer>() {
                    @Override public void call(Integer selectedCategoriesCount) {
                        categoryFilterMenuActionView.setCounterValue(selectedCategoriesCount);
                    }
                });
    }

    @Override
    public void onDestroyOptionsMenu() {
        // The reference is cleared so that the next onCreateOptionsMenu does not unsubscribe a
        // stale subscription.
        if(optionsMenuSubscription != null && !optionsMenuSubscription.isUnsubscribed()) {
            optionsMenuSubscription.unsubscribe();
            optionsMenuSubscription = null;
        }

        super.onDestroyOptionsMenu();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The item may be missing if the menu was not inflated by this fragment; visibility is
        // re-evaluated whenever the categories visibility observable invalidates the menu.
        MenuItem item = menu.findItem(R.id.category_filter);

        if (item != null) {
            item.setVisible(categoryManager.shouldDisplayCategories(siteId));
        }
    }

    /**
     * The A/B test's sort type picks the tracking event: CREATION_DATE reports latest, and any
     * other value reports trending.
     */
    private void trackSortingType() {
        if (sortingAbTest.getSortType() == ThreadListRequest.SortType.CREATION_DATE) {
            DiscussionsTrackerUtil.sortingLatest();
        } else {
            DiscussionsTrackerUtil.sortingTrending();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.thread_list_margin_between_pages));

        initCategoryFilterView(savedInstanceState);

        // On recreation the saved page wins even if setTab was called; openSortType is used only
        // on a first creation, for example setTab(CREATION_DATE, ...) called before the view
        // existed.
        if (savedInstanceState != null || openSortType == null) {
            openLastSelectedPage();
        } else {
            setTab(openSortType, true);
        }

        // Paired with the removal in onDestroyView, so each view lifetime registers the listener
        // exactly once.
        appBarLayoutCallback.addAppBarLayoutOffsetListener(appBarLayoutOnOffsetChangedListener);
    }

    /**
     * Builds the category strip from scratch on every view creation and installs it as the only
     * child of the shared toolbar container.
     */
    private void initCategoryFilterView(Bundle savedInstanceState) {
        FrameLayout toolbarContainer = appBarLayoutCallback.getToolbarContainer();
        // Without saved state the strip starts hidden; a saved true restores it as open.
        boolean isCategoryFilterVisible = savedInstanceState != null && savedInstanceState.getBoolean(KEY_CATEGORY_VISIBLE);
        // Clears views left in the shared container, such as an earlier strip.
        toolbarContainer.removeAllViews();

        initCategoryLayoutManager(savedInstanceState);
        categoryRecyclerView = new RecyclerView(getContext());
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);
        int categoryPillMargin = getResources().getDimensionPixelSize(R.dimen.category_pill_first_last_margin);
        categoryRecyclerView.addItemDecoration(new CategoryListDecoration(categoryPillMargin));
        // A single holder manager renders every category item for this site.
        UniversalAdapter universalAdapter = new UniversalAdapter(Collections.singletonList(new CategoryItemsHolderManager(siteId)));
        categoryRecyclerView.setAdapter(universalAdapter);
        // The list is copied into a List of BaseAdapterItem because UniversalAdapter consumes that
        // type; bindToLifecycle ties this subscription to the fragment's lifecycle.
        categoryManager.categoryListObservable(siteId).map(new Func1<List<CategoryItem>, List<BaseAdapterItem>>() {
            @Override public List<BaseAdapterItem> call(List<CategoryItem> items) {
                return new ArrayList<BaseAdapterItem>(items);
            }
        }).compose(this.<List<BaseAdapterItem>>bindToLifecycle())
        .subscribe(universalAdapter);

        // Each emission invalidates the menu, so onPrepareOptionsMenu re-reads
        // shouldDisplayCategories; the emitted value itself is not used.
        categoryManager.categoriesVisibilityObservable(siteId).compose(this.<Boolean>bindToLifecycle())
        .subscribe(new Action1<Boolean>() {
            @Override public void call(Boolean isVisible) {
                getActivity().supportInvalidateOptionsMenu();
            }
        });


        toolbarContainer.addView(categoryRecyclerView);

        toolbarContainer.setVisibility(isCategoryFilterVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Restoring the saved layout-manager state keeps the strip's horizontal scroll position across
     * recreation.
     */
    private void initCategoryLayoutManager(Bundle savedInstanceState) {
        categoryLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CATEGORY_LAYOUT_MANAGER_STATE)) {
            Parcelable categoryLayoutParcelable = savedInstanceState.getParcelable(KEY_CATEGORY_LAYOUT_MANAGER_STATE);
            categoryLayoutManager.onRestoreInstanceState(categoryLayoutParcelable);
        }
    }

    /**
     * Reacts to app bar movement by collapsing the filter strip and showing or hiding the host's
     * bottom bar.
     */
    private final AppBarLayout.OnOffsetChangedListener appBarLayoutOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        // Offset from the previous callback, so repeated offsets are ignored
        private int lastVerticalOffset = Integer.MIN_VALUE;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // AppBarLayout can report the same offset repeatedly; the starting value of
            // Integer.MIN_VALUE makes the first callback always count.
            if (verticalOffset != this.lastVerticalOffset) {
                this.lastVerticalOffset = verticalOffset;

                // Offsets are zero or negative: with a scroll range of 168, an offset of -168
                // means fully collapsed and 0 means fully expanded; values in between do nothing.
                boolean collapsed = appBarLayout.getTotalScrollRange() == -verticalOffset;
                boolean expanded = verticalOffset == 0;

                if(collapsed) {
                    FrameLayout toolbarContainer = appBarLayoutCallback.getToolbarContainer();
                    // An open strip is hidden with zero height, so toggleFilterView later animates
                    // it open starting from 0.
                    boolean hideFilters = toolbarContainer.getVisibility() == View.VISIBLE;
                    if (hideFilters) {
                        toolbarContainer.setVisibility(View.INVISIBLE);
                        toolbarContainer.getLayoutParams().height = 0;
                        toolbarContainer.requestLayout();
                    }

                    int currentItem = viewPager.getCurrentItem();
                    // The bottom bar is hidden only when the current page, assumed to be a
                    // ThreadListFragment, is scrolled to its bottom and the activity implements
                    // BottomBarLayoutCallback.
                    if (((ThreadListFragment) getFragment(currentItem)).isScrolledToBottom() &&
                            getActivity() instanceof BottomBarLayoutCallback) {
                        ((BottomBarLayoutCallback) getActivity()).hideBottomBarLayout();
                    }
                } else if (expanded) {
                    if (getActivity() instanceof BottomBarLayoutCallback) {
                        ((BottomBarLayoutCallback) getActivity()).showBottomBarLayout();
                    }
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes the setup from onViewCreated on the shared container, which outlives this view.
        FrameLayout toolbarContainer = appBarLayoutCallback.getToolbarContainer();

        toolbarContainer.removeAllViews();
        // Leaves the container at zero height, so a later strip or toggle starts from a closed
        // state.
        toolbarContainer.getLayoutParams().height = 0;

        appBarLayoutCallback.removeAppBarLayoutOffsetListener(appBarLayoutOnOffsetChangedListener);

        // Detaching the adapter releases it from the RecyclerView before the reference is dropped.
        categoryRecyclerView.setAdapter(null);
        categoryRecyclerView = null;
    }

    @Override
    public boolean displayFloatingActionButton() {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (categoryLayoutManager != null) {
            outState.putParcelable(KEY_CATEGORY_LAYOUT_MANAGER_STATE, categoryLayoutManager.onSaveInstanceState());
        }

        FrameLayout toolbarView = appBarLayoutCallback.getToolbarContainer();
        // The strip counts as open only while this fragment is visible and the shared container is
        // VISIBLE; INVISIBLE or GONE save false.
        outState.putBoolean(KEY_CATEGORY_VISIBLE, isVisible() && toolbarView.getVisibility() == View.VISIBLE);
    }

    /**
     * Opens or closes the strip by animating the container's height; VISIBLE is treated as open,
     * while INVISIBLE or GONE lead to opening.
     */
    final void toggleFilterView() {
        final FrameLayout toolbarView = appBarLayoutCallback.getToolbarContainer();

        if (toolbarView.getVisibility() == View.VISIBLE) {
            // Closing shrinks from the current height to 0 and becomes INVISIBLE only at the end,
            // so the shrink stays visible on screen.
            ValueAnimator animator = getHeightAnimator(toolbarView, toolbarView.getHeight(), 0);
            animator.addListener(new BaseAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    toolbarView.setVisibility(View.INVISIBLE);
                }
            });
            animator.start();
            // toBlocking().first() waits on the calling thread for the first emitted count, which
            // is passed to the close-tracking event.
            DiscussionsTrackerUtil.filterDrawerClosed(categoryManager.selectedCategoriesCountObservable(siteId).toBlocking().first());
        } else {
            // Opening grows from 0 to the category_view_height dimension.
            ValueAnimator animator = getHeightAnimator(toolbarView, 0,
                    getContext().getResources().getDimensionPixelSize(R.dimen.category_view_height));
            animator.addListener(new BaseAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Made visible at the start so the growth can be seen from the first frame.
                    toolbarView.setVisibility(View.VISIBLE);
                }
            });
            animator.start();
            DiscussionsTrackerUtil.filterDrawerOpened();
        }
    }

    /**
     * Each animation frame writes the animated integer into the view's layout height and requests
     * a layout, for example stepping from 0 up to the target height.
     */
    private ValueAnimator getHeightAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                view.getLayoutParams().height = value;
                view.requestLayout();
            }
        });
        return animator;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button is set up again on each resume, because the host activity's button is shared
        // with other screens.
        appBarLayoutCallback.initializeFloatingActionButton(R.drawable.ic_add, isFloatingActionButtonAboveBottomBar(),
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        onNewThreadClick();
                    }
                });
    }

    /**
     * Subclasses can override this to place the floating action button above a bottom bar.
     */
    protected boolean isFloatingActionButtonAboveBottomBar() {
        return false;
    }

    @Override
    public void onNewThreadClick() {
        // Opens the thread-creation screen; its result comes back through onActivityResult with
        // REQUEST_NEW_THREAD.
        startActivityForResult(DiscussionsReplyActivity.getCreateThreadIntent(getActivity(), siteId, discussionDomain,
                "post list"), REQUEST_NEW_THREAD);
    }

    @Override
    protected ThreadPagerAdapter getPagerAdapter() {
        // Called by TabbedPagerFragment; the adapter maps pager positions to sort types for this
        // domain and site.
        return new ThreadPagerAdapter(getChildFragmentManager(), getResources(), discussionDomain, siteId);
    }

    @Override
    protected void onPagerTabSelected(int position) {
        super.onPagerTabSelected(position);

        ThreadListRequest.SortType sortType = mAdapter.getSortType(position);

        // Only TRENDING and CREATION_DATE are expected; any other sort type from the adapter
        // throws IllegalStateException.
        switch (sortType) {
            case TRENDING:
                DiscussionsTrackerUtil.trendingPostTapped();
                break;
            case CREATION_DATE:
                DiscussionsTrackerUtil.latestPostTapped();
                break;
            default:
                throw new IllegalStateException("Unknown page type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thread_tab;
    }

    @Override
    protected int getViewPagerId() {
        return R.id.vp_thread_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the thread-creation screen counts as a new thread.
        if (requestCode == REQUEST_NEW_THREAD && resultCode == ReplyFragment.ACTION_WRITE_SUCCESS) {
            handleNewThreadAdded();
        }
    }

    /**
     * Can be called before the view exists: the sort type is remembered, and the page changes now
     * only if the pager adapter is already set.
     */
    public void setTab(ThreadListRequest.SortType sortType, boolean smooth) {
        openSortType = sortType;
        if(mAdapter != null) {
            setCurrentPage(mAdapter.getFragmentPosition(sortType), smooth);
        }
    }

    /**
     * Shows the creation-date tab, resets its UI and reloads it, then also reloads the trending
     * tab; both pages are assumed to be ThreadListFragment instances that getFragment can return.
     */
    private void handleNewThreadAdded() {
        int position = mAdapter.getFragmentPosition(ThreadListRequest.SortType.CREATION_DATE);
        setCurrentPage(position);
        ThreadListFragment threadListFragment = (ThreadListFragment) getFragment(position);
        threadListFragment.onResetUi();
        threadListFragment.reloadData();
        ThreadListFragment trendingFragment = (ThreadListFragment) getFragment(mAdapter.getFragmentPosition(ThreadListRequest.SortType.TRENDING));
        trendingFragment.reloadData();
    }
}
