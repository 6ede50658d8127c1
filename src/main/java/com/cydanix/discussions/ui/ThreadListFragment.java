/*
 * Shows a paged, pull-to-refresh list of discussion threads for one site, filtered by the category
 * set that CategoryManager emits and ordered by the sort type given in the arguments. A
 * ViewAnimator switches between progress, list, error and no-connection children. The fragment
 * hands LoadItemsCallable to its load-more base class. That callable fetches either the first page
 * or the page named by mNextPage, and tags its result with the category set it was built with, so
 * isNewestRequest can tell whether the result still matches the current selection. Category
 * changes, edit-post broadcasts, post state notifications, login changes and moderation actions
 * update the adapter in place. Listeners registered in onViewCreated are removed in onDestroyView,
 * and those added in onResume are removed in onPause.
 */
package com.cydanix.discussions.ui;

import android.accounts.Account;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.cydanix.api.exception.ParseResponseException;
import com.cydanix.api.model.discussion.Post;
import com.cydanix.api.model.discussion.Thread;
import com.cydanix.api.request.discussion.ModerationType;
import com.cydanix.api.request.discussion.ThreadListRequest;
import com.cydanix.api.request.discussion.ThreadListRequest.ResponseGroup;
import com.cydanix.api.request.discussion.ThreadListRequest.SortDirection;
import com.cydanix.api.request.discussion.ThreadListRequest.SortType;
import com.cydanix.api.response.discussion.EditPostResponse;
import com.cydanix.api.response.discussion.ThreadListResponse;
import com.cydanix.api.rx.RxFunctions;
import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.ads.AdsProvider;
import com.cydanix.commons.ads.AdsProviderFactory;
import com.cydanix.commons.listeners.AppBarLayoutCallback;
import com.cydanix.commons.listeners.BottomBarLayoutCallback;
import com.cydanix.commons.recycler.loadmore.BaseLoadMoreWithNextPageFragment;
import com.cydanix.commons.recycler.loadmore.BaseLoadMoreWithNextPageFragment.LoadMoreWithNextPageResult;
import com.cydanix.commons.ui.TabbedPagerFragment.FragmentInTabbedPagerCallback;
import com.cydanix.commons.ui.listener.OnResetUiStateListener;
import com.cydanix.commons.utils.CoordinatorLayoutUtils;
import com.cydanix.commons.utils.NetworkUtils;
import com.cydanix.commons.utils.StyleUtils;
import com.cydanix.commons.view.ListSpacingItemDecoration;
import com.cydanix.commons.view.MaxWidthItemDecoration;
import com.cydanix.discussions.R;
import com.cydanix.discussions.action.DiscussionActionManager;
import com.cydanix.discussions.adapter.ThreadListAdapter;
import com.cydanix.discussions.adapter.ThreadListEmptyViewHolder.OnNewThreadClickListener;
import com.cydanix.discussions.adapter.ThreadViewHolder.OnThreadClickedListener;
import com.cydanix.discussions.adapter.ThreadViewHolder.OnThreadOptionClickedListener;
import com.cydanix.discussions.helper.DiscussionsIntentHelper;
import com.cydanix.discussions.helper.ModerationStateManager;
import com.cydanix.discussions.helper.ModerationStateManager.ModerationOperation;
import com.cydanix.discussions.helper.ModerationStateManager.ModerationState;
import com.cydanix.discussions.helper.ModerationStateManager.OnDisplaySnackbarListener;
import com.cydanix.discussions.helper.PostStateChangedNotifier;
import com.cydanix.discussions.helper.PostStateChangedNotifier.OnPostStateChangedListener;
import com.cydanix.discussions.helper.ThreadsStateManager;
import com.cydanix.discussions.helper.UpVoteManager;
import com.cydanix.discussions.helper.UpVoteManager.OnLoggedStatusChangedListener;
import com.cydanix.discussions.helper.UpVoteManager.UpVoteParameters;
import com.cydanix.discussions.java.categories.CategoryManager;
import com.cydanix.discussions.receiver.EditPostBroadcastReceiver;
import com.cydanix.discussions.tracker.DiscussionsTrackerUtil;
import com.cydanix.discussions.utils.DiscussionsUtils;
import com.cydanix.discussions.utils.PostListUtils;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.login.WikiaAccountManager.OnAccountManagerCallback;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.annotation.Nonnull;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ThreadListFragment extends BaseLoadMoreWithNextPageFragment<Thread, ThreadListAdapter,
        ThreadListFragment.LoadMoreWithNextPageAndCategoryIdsResult<Thread>>
        implements SwipeRefreshLayout.OnRefreshListener, FragmentInTabbedPagerCallback,
        OnResetUiStateListener, OnThreadClickedListener, OnThreadOptionClickedListener,
        OnPostStateChangedListener, OnLoggedStatusChangedListener, OnAccountManagerCallback {
    /**
     * Action of the local broadcast that ThreadListBroadcastReceiver reacts to; the receiver is
     * registered for it only while the fragment is resumed, and only when DiscussionsUtils says
     * the community guidelines are shown.
     */
    public static final String ACTION_COMMUNITY_GUIDELINES_CLOSED =
            "community_discussion_guidelines_closed";
    private static final String KEY_DISCUSSION_DOMAIN = "discussionDomain";
    private static final String KEY_SITE_ID = "siteId";
    private static final String KEY_SORT_TYPE = "sortType";
    private static final String STATE_SELECTED_CATEGORIES_IDS = "selected_categories";
    /**
     * These are used both as the child index passed to displayViewAnimatorChild and as the value
     * compared with getDisplayedChild, so each must equal the position of its child inside the
     * animator.
     */
    private static final int VIEW_PROGRESS = 0;
    private static final int VIEW_RECYCLER = 1;
    private static final int VIEW_ERROR = 2;
    private static final int VIEW_NO_CONNECTION = 3;

    /**
     * Created in onAttach on the main thread; LoadItemsCallable posts its state-manager update
     * here, and onDestroyView drops any posts still pending.
     */
    Handler handler;

    /**
     * LoadItemsCallable blocks on this provider's waitForAdsToLoad after fetching a first page.
     */
    AdsProvider threadsAdsProvider;

    CoordinatorLayout coordinatorLayout;

    /**
     * Package-private, like sortType, so LoadItemsCallable can read it when building a first-page
     * request.
     */
    String siteId;

    private String discussionDomain;

    SortType sortType;

    /**
     * When an edit completes, the matching row is patched in place instead of reloading the list.
     * Title, raw content and open graph are copied into both the thread and its first post, and
     * only that row is rebound. A negative position means the edited post is not in this list, so
     * the broadcast is ignored.
     */
    private BroadcastReceiver postBroadcastReceiver = new EditPostBroadcastReceiver() {
        @Override
        protected void onEditedPostReceived(EditPostResponse postResponse) {
            int firstThreadPosition = mAdapter
                    .getThreadPositionInViewByPostId(postResponse.getId());
            if (firstThreadPosition >= 0) {
                Thread thread = mAdapter.getItem(firstThreadPosition);
                thread.setTitle(postResponse.getTitle());
                thread.setRawContent(postResponse.getRawContent());
                thread.setOpenGraph(postResponse.getOpenGraph());

                Post post = thread.getFirstPost();
                post.setTitle(postResponse.getTitle());
                post.setRawContent(postResponse.getRawContent());
                post.setOpenGraph(postResponse.getOpenGraph());
                mAdapter.notifyItemChanged(firstThreadPosition);
            }
        }
    };

    private OnNewThreadClickListener onNewThreadClickListener;
    private ViewAnimator viewAnimator;
    /**
     * Kept so the next moderation action can dismiss the previous snackbar before showing a new
     * one; cleared in onDestroyView.
     */
    Snackbar snackbar;

    /**
     * Category set of the last applied selection. It is restored from saved state, compared with
     * each new emission from CategoryManager, and captured by every LoadItemsCallable.
     */
    Set<String> selectedCategoriesIds;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ThreadListBroadcastReceiver threadListBroadcastReceiver;

    /**
     * Preconditions reject an empty site id or domain and a null sort type before they are put
     * into the arguments, so onCreate can read them back without checks.
     */
    public static ThreadListFragment newInstance(@Nonnull String discussionDomain, @Nonnull String siteId,
            @Nonnull SortType sortType) {
        ThreadListFragment fragment = new ThreadListFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_SITE_ID, Preconditions.checkNotEmpty(siteId));
        arguments.putString(KEY_DISCUSSION_DOMAIN, Preconditions.checkNotEmpty(discussionDomain));
        arguments.putSerializable(KEY_SORT_TYPE, Preconditions.checkNotNull(sortType));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the parent fragment, so a parent that does not implement OnNewThreadClickListener
        // makes attaching throw.
        onNewThreadClickListener = (OnNewThreadClickListener) getParentFragment();
        threadsAdsProvider = AdsProviderFactory.getThreadsAdsProvider(context);
        handler = new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fields are filled from the arguments before super.onCreate runs, so they are already
        // set during the base class's onCreate.
        Bundle arguments = getArguments();
        siteId = arguments.getString(KEY_SITE_ID);
        sortType = (SortType) arguments.getSerializable(KEY_SORT_TYPE);
        discussionDomain = arguments.getString(KEY_DISCUSSION_DOMAIN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores the selection saved in onSaveInstanceState, so the filter below can skip a
        // re-emission of the same set.
        if (savedInstanceState != null) {
            selectedCategoriesIds = (Set<String>) savedInstanceState
                    .getSerializable(STATE_SELECTED_CATEGORIES_IDS);
        }

        //noinspection ConstantConditions
        int dividerSize = getResources().getDimensionPixelSize(R.dimen.thread_list_item_divider);
        // Adds spacing between rows, then caps the list width at discussions_max_width.
        mRecyclerView.addItemDecoration(new ListSpacingItemDecoration(dividerSize));

        int maxWidth = getResources().getDimensionPixelSize(R.dimen.discussions_max_width);
        mRecyclerView.addItemDecoration(new MaxWidthItemDecoration(maxWidth));

        // The hosting activity must implement AppBarLayoutCallback; the coordinator layout is the
        // anchor for moderation snackbars.
        coordinatorLayout = ((AppBarLayoutCallback) getActivity()).getCoordinatorLayout();
        viewAnimator = (ViewAnimator) view.findViewById(R.id.view_animator_community);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.discussion_refresh_spinner_color);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.discussion_refresh_spinner_background);
        ImageView warningImage = (ImageView) view.findViewById(R.id.warning_image);

        Activity activity = getActivity();
        // Tints the warning image gray before either error view is shown.
        StyleUtils.setColorMask(activity, warningImage.getDrawable(), android.R.color.darker_gray);
        // Tapping the error or the no-network view retries through loadData, which shows progress
        // again or stays on the no-connection view.
        view.findViewById(R.id.error_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        view.findViewById(R.id.no_network).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Debounced emissions pass the filter when nothing is loaded yet or when the set differs
        // from the current one. For example, with {a,b} restored and items present, an emission of
        // {a,b} is dropped and {a} passes. A null selection never equals a set, so the first
        // emission always passes.
        RxFunctions.debounceAfterFirstItem(CategoryManager.getInstance().selectedCategoryIdsObservable(siteId))
                .filter(new Func1<Set<String>, Boolean>() {
                    @Override
                    public Boolean call(Set<String> categoryIds) {
                        return mAdapter.isEmpty() || !categoryIds.equals(selectedCategoriesIds);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Set<String>>bindToLifecycle())
                .subscribe(new Action1<Set<String>>() {
                    @Override
                    public void call(Set<String> categoryIds) {
                        // Clearing mNextPage makes the next LoadItemsCallable request page 0. An
                        // empty adapter does a plain load, while a filled one refreshes so the
                        // existing rows are replaced.
                        mNextPage = null;
                        selectedCategoriesIds = categoryIds;
                        if (mAdapter.isEmpty()) {
                            loadItems();
                        } else {
                            refreshItems();
                        }
                    }
                });

        // Each of these registrations is undone in onDestroyView.
        UpVoteManager.get().registerOnLoggedStatusChangedListeners(activity, this);
        PostStateChangedNotifier.get().registerOnPostStateChangedListener(this);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(postBroadcastReceiver,
                new IntentFilter("BROADCAST_EDIT_POST_COMPLETED"));

        // When the adapter already holds items as the view is created, the list is shown at once
        // instead of the progress child.
        if (mAdapter.getItemCount() > 0) {
            showContent();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The set is stored through a Serializable cast; it is null until a category emission has
        // been applied.
        outState.putSerializable(STATE_SELECTED_CATEGORIES_IDS, (Serializable) selectedCategoriesIds);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean isNewestRequest(LoadMoreWithNextPageAndCategoryIdsResult<Thread> result) {
        // Matches when the result's ids and the current selection have the same size and every
        // selected id is in the result, so order is ignored. For example, selected {a,b} against
        // result [b,a] gives true, and against [a] gives false.
        Collection<String> resultCategoryIds = result.getCategoryIds();
        int requestSize = selectedCategoriesIds.size();
        if (requestSize == resultCategoryIds.size()) {
            for (String categoryId : selectedCategoriesIds) {
                if (!resultCategoryIds.contains(categoryId)) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        Activity activity = getActivity();
        // Each resume re-syncs login state: UpVoteManager is told about the activity, the account
        // callback is added (removed in onPause), and the adapter gets the current logged-in flag.
        UpVoteManager.get().updateUpVotesIfLoginStateChanged( activity);
        WikiaAccountManager accountManager = WikiaAccountManager.get(getActivity());
        accountManager.addAccountManagerCallback(this);
        mAdapter.setLoggedIn(accountManager.isLoggedIn());

        // The guidelines receiver exists only while resumed; onPause unregisters it and nulls the
        // field, so a later resume creates a fresh one.
        if (DiscussionsUtils.isShowCommunityGuidelines(getContext())) {
            threadListBroadcastReceiver = new ThreadListBroadcastReceiver(this);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                    threadListBroadcastReceiver,
                    new IntentFilter(ACTION_COMMUNITY_GUIDELINES_CLOSED));
        }
    }

    @Override
    public void onPause() {
        WikiaAccountManager accountManager = WikiaAccountManager.get(getActivity());
        accountManager.removeAccountManagerCallback(this);

        if (threadListBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(
                    threadListBroadcastReceiver);
            threadListBroadcastReceiver = null;
        }

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Reverses the onViewCreated registrations. Removing all handler callbacks stops queued
        // onThreadListLoaded runnables from running after the view is gone. View references are
        // nulled only after super.onDestroyView.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(postBroadcastReceiver);
        UpVoteManager.get().unregisterOnLoggedStatusChangedListeners(this);
        PostStateChangedNotifier.get().unregisterOnPostStateChangedListener(this);
        handler.removeCallbacksAndMessages(null);

        super.onDestroyView();

        coordinatorLayout = null;
        snackbar = null;
        viewAnimator = null;
        swipeRefreshLayout = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Native ads in the adapter are released only when the fragment itself is destroyed, not
        // when its view is.
        mAdapter.unregisterNativeAds();
    }

    /**
     * Existing items are shown without a new request; only an empty list triggers a load, and only
     * when the network is connected.
     */
    final void loadData() {
        if (mAdapter.getItemCount() > 0) {
            showContent();
        } else {
            if (NetworkUtils.isNetworkConnected(getActivity())) {
                showProgress();
                loadItems();
            } else {
                showNoConnectionError();
            }
        }
    }

    /**
     * Drops every row and the page cursor, then refreshes from page 0; a login state change
     * reaches this through refreshAllUpVotesAfterLoggedStatusChanged.
     */
    public void reloadData() {
        mAdapter.clearItems();
        mNextPage = null;

        if (NetworkUtils.isNetworkConnected(getActivity())) {
            showProgress();
            refreshItems();
        } else {
            showNoConnectionError();
        }
    }

    @Override
    public void onRefresh() {
        DiscussionsTrackerUtil.pullToRefresh(sortType.getTrackerContext());
        mNextPage = null;
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            refreshItems();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected Callable<LoadMoreWithNextPageAndCategoryIdsResult<Thread>> getLoadItemsCallable() {
        return new LoadItemsCallable(this, selectedCategoriesIds);
    }

    @Override
    protected void onEmptyData() {
        showContent();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * On a first load the list fades out over 50 ms and then back in over 400 ms, played one after
     * the other for 450 ms in total.
     */
    @Override
    protected void onSuccess(boolean isFirstLoad) {
        showContent();
        swipeRefreshLayout.setRefreshing(false);
        if (isFirstLoad) {
            // fade the list out and back in
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mRecyclerView, "alpha", 1F, 0F)
                    .setDuration(50);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(mRecyclerView, "alpha", 0F, 1F)
                    .setDuration(400);
            AnimatorSet anim = new AnimatorSet();
            anim.playSequentially(fadeOut, fadeIn);
            anim.start();
        }
    }

    @Override
    protected void onError(Exception error) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (mAdapter.getItemCount() == 0) {
                if (!NetworkUtils.isNetworkConnected(getActivity())) {
                    showView(VIEW_NO_CONNECTION);
                } else {
                    showView(VIEW_ERROR);
                }
            } else {
                if (getUserVisibleHint()) {
                    Toast.makeText(getContext(), R.string.loading_error, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onNoConnection() {
        if (mAdapter.getItemCount() == 0) {
            showView(VIEW_NO_CONNECTION);
        } else {
            Toast.makeText(getContext(), R.string.connection_offline, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private void showNoConnectionError() {
        showView(VIEW_NO_CONNECTION);
    }

    private void showProgress() {
        showView(VIEW_PROGRESS);
    }

    private void showContent() {
        showView(VIEW_RECYCLER);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thread_list;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.thread_list_recycler_view;
    }

    /**
     * The fragment serves as both the thread click listener and the option listener. The logged-in
     * flag given here is only the initial value; onResume and the account callbacks update it.
     */
    @Override
    protected ThreadListAdapter getAdapter() {
        final WikiaAccountManager accountManager = WikiaAccountManager.get(getActivity());
        return new ThreadListAdapter(getActivity(), this, this, onNewThreadClickListener,
                discussionDomain, accountManager.isLoggedIn());
    }

    @Override
    protected void onItemClick(View view, int pos) {
    }

    @Override
    public void onResetUi() {
        if (mAdapter.getItemCount() > 0) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onThreadItemClicked(Thread thread) {
        DiscussionsTrackerUtil.postCardTapped("post list");
        DiscussionActionManager.get().getActionHandler()
                .onPostItemClicked(getContext(), discussionDomain, siteId, thread.getId());
    }

    @Override
    public void onReplyButtonClicked(String threadId) {
        DiscussionActionManager.get().getActionHandler()
                .onReplyButtonClicked(getContext(), discussionDomain, siteId, threadId,
                        "post list");
    }

    @Override
    public void onUserProfileClicked(String userId, String userName, String userAvatar) {
        DiscussionActionManager.get().getActionHandler()
                .onUserProfileClicked(getContext(), userId, userName, userAvatar, discussionDomain,
                        siteId);
    }

    @Override
    public void onThreadShared(String threadId) {
        Intent shareIntent = DiscussionsIntentHelper.getThreadShareIntent(this.getString(
                R.string.post_share_text), discussionDomain, threadId);
        getActivity().startActivity(shareIntent);
    }

    @Override
    public boolean onUpVoteClicked(Post post, boolean upVote, int position) {
        UpVoteParameters upVoteParameters =
                new UpVoteParameters(
                    siteId, post.getThreadId(), discussionDomain, post.getId(),
                    true, upVote, "post list");
        return UpVoteManager.get().onUpVoteClicked(getActivity(), this, upVoteParameters);
    }

    @Override
    public void refreshAllUpVotesAfterLoggedStatusChanged() {
        reloadData();
    }

    @Override
    public void onRebindAllPostItems() {
        mAdapter.notifyItemRangeChanged(0, mAdapter.getSize());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onRebindOnePostItem(String postId) {
        // Only the row holding this post is rebound; a negative position means it is not in this
        // list.
        int threadPos = mAdapter.getThreadPositionInViewByPostId(postId);
        if (threadPos >= 0) {
            mAdapter.notifyItemChanged(threadPos);
        }
    }

    @Override
    public void onPostNotExists(String siteId, String postId) {
    }

    @Override
    public void onThreadNotExists(String siteId, String threadId) {
        if (this.siteId.equals(siteId)) {
            final int threadPosition = mAdapter
                    .getThreadPositionInAdapterByThreadId(threadId);
            if (threadPosition >= 0) {
                mAdapter.removeItem(threadPosition);
            }
        }
    }

    @Override
    public void onPostItemClicked(final Post post) {
    }

    @Override
    public void onMoreClicked(String postId, int pos) {
        DiscussionsTrackerUtil.morePostActions("post list");
    }

    @Override
    public void onEditClicked(Post post, int pos) {
        Intent intent = DiscussionsReplyActivity.getEditThreadIntent(getContext(), post,
                discussionDomain, "post list");
        startActivity(intent);
    }

    @Override
    public void onReportClicked(Post post, ModerationType moderationType, int pos) {
        DiscussionsTrackerUtil.postReport("post list", "post");
        onModerationClicked(post, moderationType);
    }

    @Override
    public void onDeleteClicked(Post post, ModerationType moderationType, int pos) {
        DiscussionsTrackerUtil.postModeration("post list", moderationType);
        onModerationClicked(post, moderationType);
    }

    @Override
    public void onLockClicked(Post post, ModerationType moderationType, int pos) {
        DiscussionsTrackerUtil.postModeration("post list", moderationType);
        onModerationClicked(post, moderationType);
    }

    private void onModerationClicked(Post post, final ModerationType moderationType) {
        // Any previous snackbar is dismissed first. The thread is found by the post id, and the
        // operation is built from the thread's first post and that post's creator, with the
        // current moderation state taken from the thread. Both snackbar callbacks store the
        // snackbar they create so the next action can dismiss it.
        PostListUtils.dismissSnackbar(snackbar);
        final int firstThreadPosition = mAdapter
                .getThreadPositionInAdapterByPostId(post.getId());
        final Thread thread = mAdapter.getItem(firstThreadPosition);
        final Post firstPost = thread.getFirstPost();
        ModerationStateManager.get(getContext()).onModerationClicked(
                getActivity(),
                new ModerationOperation(moderationType, siteId, true, thread.getId(),
                        firstPost.getId(), firstPost.getCreator().getId()),
                ModerationState.from(thread),
                new OnDisplaySnackbarListener() {
                    @Override
                    public void displaySnackbarWithAction(String message, String actionName,
                            View.OnClickListener actionClickListener) {
                        snackbar = PostListUtils.displayModerationSnackbar(coordinatorLayout, message,
                                actionName, actionClickListener);
                    }

                    @Override
                    public void displaySnackbar(String message) {
                        snackbar = Snackbar.make(coordinatorLayout, message,
                                Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }
                });
    }

    /**
     * Passes whether the target is the list or spinner, plus the user-visible hint, to the layout
     * helper. When the list child is shown but the adapter holds only the empty-thread item, the
     * bottom bar is revealed, so the activity must implement BottomBarLayoutCallback.
     */
    private void showView(int viewId) {
        CoordinatorLayoutUtils.displayViewAnimatorChild(viewAnimator,
                (AppBarLayoutCallback) getActivity(), viewId, isContentOrSpinner(viewId),
                getUserVisibleHint());

        //noinspection ConstantConditions
        if (viewId == VIEW_RECYCLER && mAdapter.hasOnlyEmptyThreadItem()) {
            ((BottomBarLayoutCallback)getActivity()).showBottomBarLayout();
        }
    }

    @Override
    public boolean isDisplayingContentOrSpinner() {
        return viewAnimator != null
                && isContentOrSpinner(viewAnimator.getDisplayedChild());
    }

    private boolean isContentOrSpinner(int viewId) {
        return viewId == VIEW_RECYCLER || viewId == VIEW_PROGRESS;
    }

    @Override
    public void onAccountRemoved(Account account, boolean isLastAccount) {
        final WikiaAccountManager accountManager = WikiaAccountManager.get(getContext());
        mAdapter.setLoggedIn(accountManager.isLoggedIn());
    }

    @Override
    public void onAccountCreated() {
       final WikiaAccountManager accountManager = WikiaAccountManager.get(getContext());
       mAdapter.setLoggedIn(accountManager.isLoggedIn());
    }

    /**
     * Requires a LinearLayoutManager. The result is true when the last fully visible row is the
     * adapter's last item. With no items both sides are -1 (RecyclerView.NO_POSITION), so an empty
     * list counts as scrolled to the bottom.
     */
    public boolean isScrolledToBottom() {
        int lastCompletelyVisiblePosition = ((LinearLayoutManager) mRecyclerView
                .getLayoutManager()).findLastCompletelyVisibleItemPosition();
        return lastCompletelyVisiblePosition == mAdapter.getItemCount() - 1;
    }

    /**
     * A page result that also carries the category ids it was requested with, which
     * isNewestRequest compares with the current selection.
     */
    public static class LoadMoreWithNextPageAndCategoryIdsResult<T>
            extends LoadMoreWithNextPageResult<T> {

        private final Collection<String> categoryIds;

        public LoadMoreWithNextPageAndCategoryIdsResult(List<T> list, int statusCode,
                String nextPage, Collection<String> categoryIds) {
            super(list, statusCode, nextPage);
            this.categoryIds = categoryIds;
        }

        public Collection<String> getCategoryIds() {
            return categoryIds;
        }
    }

    /**
     * Loads one page. An empty mNextPage selects a fresh request for this site and categories,
     * sorted descending by the fragment's sort type with the small response group, 20 items,
     * starting at page 0, and then waits for thread ads to load. Otherwise it follows the
     * next-page link and records the load-more event. A non-success response is raised as an
     * IOException carrying the status code. The state manager is told through the fragment's
     * handler, and only while the fragment is still added. The returned result is tagged with this
     * callable's category ids.
     */
    static class LoadItemsCallable implements
            Callable<LoadMoreWithNextPageAndCategoryIdsResult<Thread>> {
        final ThreadListFragment fragment;
        private final Collection<String> categoryIds;

        public LoadItemsCallable(ThreadListFragment fragment, Collection categoryIds) {
            this.fragment = fragment;
            this.categoryIds = categoryIds;
        }

        @Override
        public LoadMoreWithNextPageAndCategoryIdsResult<Thread> call()
                throws ParseResponseException, IOException {
            final boolean isProgressFirstPage = TextUtils.isEmpty(fragment.mNextPage);
            final ThreadListResponse response;
            if (isProgressFirstPage) {
                response = ThreadListRequest
                        .create(fragment.siteId, categoryIds)
                        .sortType(fragment.sortType)
                        .sortDirection(SortDirection.DESCENDING)
                        .responseGroup(ResponseGroup.SMALL)
                        .limit(20)
                        .viewableOnly(false)
                        .page(0)
                        .call();
                fragment.threadsAdsProvider.waitForAdsToLoad();
            } else {
                DiscussionsTrackerUtil.postMore();
                response = ThreadListRequest
                        .createForNextPage(fragment.mNextPage)
                        .viewableOnly(false)
                        .call();
            }

            if (!response.isSuccess()) {
                throw new IOException("Request finished with " + response.getStatusCode());
            }
            response.setResponseTimestamp(System.currentTimeMillis());
            fragment.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (fragment.isAdded()) {
                        ThreadsStateManager.get()
                                .onThreadListLoaded(fragment, response,
                                        isProgressFirstPage);
                    }
                }
            });
            return new LoadMoreWithNextPageAndCategoryIdsResult<>(response.getThreadList(),
                    response.getStatusCode(), response.getNextLink(), categoryIds);
        }
    }

    /**
     * Holds the fragment directly and tells its adapter that the community guidelines were closed;
     * the action is checked again even though the filter already limits it.
     */
    public static final class ThreadListBroadcastReceiver extends BroadcastReceiver {

        final ThreadListFragment fragment;

        public ThreadListBroadcastReceiver(ThreadListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_COMMUNITY_GUIDELINES_CLOSED.equals(intent.getAction())) {
                fragment.mAdapter.notifyCommunityGuidelinesClosed();
            }
        }
    }
}
