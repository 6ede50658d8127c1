/*
 * Shows a discussion thread as a paged list and keeps it in step with edits, moderation and
 * sign-in changes made elsewhere. getLoadItemsCallable builds a LoadItemsCallable for the
 * inherited loader. handleSuccessfulResponse splits its result into the thread's post and the
 * replies. onSuccess then picks the scroll position and opens any edit or reply screen that was
 * asked for. Listeners and a local broadcast receiver are registered in onViewCreated and removed
 * in onDestroyView. Three values go into saved state, so a recreated fragment neither scrolls
 * again nor reopens a screen.
 */
package com.cydanix.discussions.ui;

import android.accounts.Account;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.cydanix.api.exception.ParseResponseException;
import com.cydanix.api.model.discussion.Post;
import com.cydanix.api.request.discussion.ModerationType;
import com.cydanix.api.request.discussion.PermalinkRequest;
import com.cydanix.api.request.discussion.PostListRequest;
import com.cydanix.api.response.discussion.EditPostResponse;
import com.cydanix.api.response.discussion.PostListResponse;
import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.listeners.AppBarLayoutCallback;
import com.cydanix.commons.recycler.loadmore.BaseLoadMoreWithPreviousPageFragment;
import com.cydanix.commons.recycler.loadmore.BaseLoadMoreWithPreviousPageFragment.LoadMoreWithPreviousPageResult;
import com.cydanix.commons.utils.NetworkUtils;
import com.cydanix.commons.view.MaxWidthItemDecoration;
import com.cydanix.discussions.R;
import com.cydanix.discussions.action.DiscussionActionManager;
import com.cydanix.discussions.adapter.PostListAdapter;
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
import com.cydanix.discussions.receiver.EditPostBroadcastReceiver;
import com.cydanix.discussions.tracker.DiscussionsTrackerUtil;
import com.cydanix.discussions.utils.PostListUtils;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.login.WikiaAccountManager.OnAccountManagerCallback;

import java.io.IOException;
import java.util.concurrent.Callable;

import javax.annotation.Nonnull;

/**
 * One thread: its first post on top, then the replies oldest first. Older replies come page by
 * page through the server's link, shown by the first post's load-more bar. The bar at the bottom
 * opens the reply screen; a new reply reloads the thread and scrolls to it.
 */
public class PostListFragment extends BaseLoadMoreWithPreviousPageFragment<Post, PostListAdapter,
        LoadMoreWithPreviousPageResult<Post>>
        implements PostListAdapter.LoadMoreInterface, OnThreadOptionClickedListener,
        OnPostStateChangedListener, OnLoggedStatusChangedListener, OnAccountManagerCallback,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument keys are written by newInstance, newExactPostInstance and getArguments, and read
     * back in onCreate. The STATE_ keys hold the values that onSaveInstanceState keeps across
     * recreation.
     */
    private static final String KEY_DISCUSSION_DOMAIN = "discussionDomain";
    private static final String KEY_SITE_ID = "siteId";
    private static final String KEY_THREAD_ID = "threadId";
    private static final String KEY_POST_ID = "postId";
    private static final String KEY_EDIT = "edit";
    private static final String KEY_JUST_ADDED_REPLY = "just_added_reply";
    private static final String KEY_REPLY = "reply";
    private static final String STATE_POST_COUNT = "post_count";
    private static final String STATE_REQUEST_HANDLED = "request_handled";
    private static final String STATE_SCROLLED_TO_POST = "scrolled_to_post";

    private static final String TRACKING_CONTEXT = DiscussionsTrackerUtil.CONTEXT_INDIVIDUAL;
    /**
     * Request code that tags the reply screen started by openReplyScreen, so onActivityResult can
     * tell its result apart from others.
     */
    private static final int REQUEST_ADD_REPLY = 1229;

    /**
     * Child indices of the ViewAnimator in fragment_post_list. Each value must match the order of
     * that layout's children, because showView passes it straight to setDisplayedChild.
     */
    private static final int VIEW_PROGRESS = 0;
    private static final int VIEW_CONTENT = 1;
    private static final int VIEW_ERROR = 2;
    private static final int VIEW_NO_CONNECTION = 3;

    /**
     * Set once in onCreate from the arguments and passed into every request and intent this
     * fragment builds.
     */
    String discussionDomain;
    String siteId;
    String threadId;
    /**
     * The post to open at; null for the whole thread from its newest replies.
     */
    String postId;
    private boolean openEdit;
    private boolean openReply;
    /**
     * Scroll to the newest reply after the next first-page load.
     */
    private boolean scrollToNewest;
    /**
     * The list was scrolled to the post opened at already.
     */
    private boolean scrolledToPost;
    /**
     * The edit or reply screen asked for by the intent was opened already.
     */
    private boolean requestHandled;
    /**
     * Total post count from the latest first-page result. The adapter reads it through
     * getPostCount, and it is saved so the count survives recreation.
     */
    private int postCount;

    private ViewAnimator viewAnimator;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Last moderation snackbar shown, kept so the next moderation action can dismiss it. It is
     * cleared in onDestroyView.
     */
    Snackbar snackbar;

    /**
     * Edits made on the reply screen are applied in place to the post they belong to.
     */
    private final BroadcastReceiver postBroadcastReceiver = new EditPostBroadcastReceiver() {
        @Override
        protected void onEditedPostReceived(EditPostResponse postResponse) {
            // Only a post found in the adapter (position 0 or more) is updated. An edit to a post
            // that isn't loaded is ignored.
            int position = mAdapter.getPositionByPostId(postResponse.getId());
            if (position >= 0) {
                Post post = mAdapter.getItem(position);
                // Title, raw content and open graph data are copied onto the held post object, and
                // only that row is rebound, with no reload.
                post.setTitle(postResponse.getTitle());
                post.setRawContent(postResponse.getRawContent());
                post.setOpenGraph(postResponse.getOpenGraph());
                mAdapter.notifyItemChanged(position);
            }
        }
    };

    public static PostListFragment newInstance(@Nonnull String discussionDomain, @Nonnull String siteId,
            @Nonnull String threadId, boolean edit, boolean justAddedReply, boolean reply) {
        // No post id is put here, so onCreate leaves postId null and the thread loads from its
        // first page. justAddedReply ends up as scrollToNewest.
        Bundle arguments = getArguments(discussionDomain, siteId, threadId, edit);
        arguments.putBoolean(KEY_JUST_ADDED_REPLY, justAddedReply);
        arguments.putBoolean(KEY_REPLY, reply);
        PostListFragment fragment = new PostListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Opens the thread at one post, fetched by its permalink.
     */
    public static PostListFragment newExactPostInstance(@Nonnull String discussionDomain, @Nonnull String siteId,
            @Nonnull String postId, @Nonnull String threadId, boolean edit) {
        Bundle arguments = getArguments(discussionDomain, siteId, threadId, edit);
        // A non-null postId is what turns LoadItemsCallable's first request into a permalink
        // request and makes onSuccess scroll to this post.
        arguments.putString(KEY_POST_ID, Preconditions.checkNotEmpty(postId));
        PostListFragment fragment = new PostListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private static Bundle getArguments(String discussionDomain, String siteId, String threadId, boolean edit) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_DISCUSSION_DOMAIN, Preconditions.checkNotEmpty(discussionDomain));
        arguments.putString(KEY_SITE_ID, Preconditions.checkNotEmpty(siteId));
        arguments.putString(KEY_THREAD_ID, Preconditions.checkNotEmpty(threadId));
        arguments.putBoolean(KEY_EDIT, edit);
        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which builds the adapter.
        Bundle arguments = getArguments();
        discussionDomain = arguments.getString(KEY_DISCUSSION_DOMAIN);
        siteId = arguments.getString(KEY_SITE_ID);
        threadId = arguments.getString(KEY_THREAD_ID);
        postId = arguments.getString(KEY_POST_ID);
        openEdit = arguments.getBoolean(KEY_EDIT);
        openReply = arguments.getBoolean(KEY_REPLY);
        scrollToNewest = arguments.getBoolean(KEY_JUST_ADDED_REPLY);
        // postCount, requestHandled and scrolledToPost come back after recreation. Because of
        // this, handleOpeningRequest won't open the edit or reply screen a second time, and
        // onSuccess won't jump back to the opened post.
        if (savedInstanceState != null) {
            postCount = savedInstanceState.getInt(STATE_POST_COUNT);
            requestHandled = savedInstanceState.getBoolean(STATE_REQUEST_HANDLED);
            scrolledToPost = savedInstanceState.getBoolean(STATE_SCROLLED_TO_POST);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Caps the width of list items at the discussions_max_width dimension.
        int maxWidth = getResources().getDimensionPixelSize(R.dimen.discussions_max_width);
        mRecyclerView.addItemDecoration(new MaxWidthItemDecoration(maxWidth));

        // The activity must implement AppBarLayoutCallback, or this cast throws. Its coordinator
        // layout hosts the moderation snackbars.
        coordinatorLayout = ((AppBarLayoutCallback) getActivity()).getCoordinatorLayout();
        viewAnimator = (ViewAnimator) view.findViewById(R.id.view_animator_post_list);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.discussion_refresh_spinner_color);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.discussion_refresh_spinner_background);

        // Both the error view and the no-network view retry through loadData, which goes to the
        // network only while the adapter is empty.
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        };
        view.findViewById(R.id.error_layout).setOnClickListener(retry);
        view.findViewById(R.id.no_network).setOnClickListener(retry);
        view.findViewById(R.id.bottom_bar_write_reply_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReplyScreen(DiscussionsTrackerUtil.TYPE_REPLY_BAR);
            }
        });

        // Each registration here has a matching removal in onDestroyView, so these callbacks only
        // reach the fragment while its view exists.
        UpVoteManager.get().registerOnLoggedStatusChangedListeners(getActivity(), this);
        PostStateChangedNotifier.get().registerOnPostStateChangedListener(this);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(postBroadcastReceiver,
                new IntentFilter(EditPostBroadcastReceiver.BROADCAST_EDIT_POST));

        // The first load starts only once the views exist, since its callbacks switch the
        // ViewAnimator and stop the refresh spinner.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sign-in state may have changed while the fragment was paused, so votes and the
        // adapter's logged-in flag are refreshed on every resume.
        UpVoteManager.get().updateUpVotesIfLoginStateChanged(getActivity());
        WikiaAccountManager accountManager = WikiaAccountManager.get(getActivity());
        // The account callback is added here and removed in onPause, so account changes are only
        // heard while the fragment is resumed.
        accountManager.addAccountManagerCallback(this);
        mAdapter.setLoggedIn(accountManager.isLoggedIn());
    }

    @Override
    public void onPause() {
        WikiaAccountManager.get(getActivity()).removeAccountManagerCallback(this);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POST_COUNT, postCount);
        outState.putBoolean(STATE_REQUEST_HANDLED, requestHandled);
        outState.putBoolean(STATE_SCROLLED_TO_POST, scrolledToPost);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(postBroadcastReceiver);
        UpVoteManager.get().unregisterOnLoggedStatusChangedListeners(this);
        PostStateChangedNotifier.get().unregisterOnPostStateChangedListener(this);
        super.onDestroyView();
        // Views are dropped after super. showView checks for a null ViewAnimator, so a result that
        // arrives later leaves the animator alone.
        coordinatorLayout = null;
        snackbar = null;
        viewAnimator = null;
        swipeRefreshLayout = null;
    }

    /**
     * Shows the posts held already, or loads the thread.
     */
    final void loadData() {
        // There are three cases. Posts already held are shown again without a request. With a
        // connection, a first-page load starts behind the progress view. Without one, the
        // no-network view is shown.
        if (!mAdapter.isEmpty()) {
            showView(VIEW_CONTENT);
        } else if (NetworkUtils.isNetworkConnected(getActivity())) {
            showView(VIEW_PROGRESS);
            // Clearing previousPage makes the next request fetch the first page rather than a page
            // of older replies.
            previousPage = null;
            loadItems();
        } else {
            showView(VIEW_NO_CONNECTION);
        }
    }

    /**
     * Loads the thread again from its first page, as after a change of the signed-in user.
     */
    final void reloadData() {
        // Emptying the adapter first makes loadData go to the network instead of showing the posts
        // it already holds.
        mAdapter.clearItems();
        loadData();
    }

    @Override
    public void onRefresh() {
        // When offline, the pull gesture's spinner is stopped at once and the list stays as it is.
        // When online, refreshItems reloads from the first page.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            previousPage = null;
            refreshItems();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected Callable<LoadMoreWithPreviousPageResult<Post>> getLoadItemsCallable() {
        // Older replies follow the server's link once the thread is shown; otherwise the first
        // page is asked for.
        String olderPostsLink = mAdapter.isEmpty() ? null : previousPage;
        // After reloadData the adapter is empty, so a stale previousPage is ignored here and the
        // first page is requested.
        return new LoadItemsCallable(siteId, threadId, postId, olderPostsLink);
    }

    @Override
    protected void handleSuccessfulResponse(LoadMoreWithPreviousPageResult<Post> result, boolean isRefreshing) {
        super.handleSuccessfulResponse(result, isRefreshing);
        // A result carrying a first post is a first page. The thread's post is inserted before its
        // replies, so it sits at position 0, which isFirstPost relies on. A result without one is
        // an older page and goes to insertOlderPosts.
        Post firstPost = result.getFirstItem();
        if (firstPost != null) {
            postCount = result.getTotalCount();
            mAdapter.insertFirstPost(firstPost);
            mAdapter.addAllItems(result.getItems());
            // Reports the loaded thread's post and its total post count to the shared
            // ThreadsStateManager.
            ThreadsStateManager.get().onThreadDetailsLoaded(firstPost, postCount);
        } else {
            mAdapter.insertOlderPosts(result.getItems());
        }
    }

    @Override
    protected void onSuccess(boolean isRefreshing) {
        showView(VIEW_CONTENT);
        swipeRefreshLayout.setRefreshing(false);
        // When opened at a post, the list scrolls there once: after that, scrolledToPost turns the
        // lookup into -1. A post not found also gives a negative position, which leaves the flag
        // false so a later load can still scroll to it.
        if (postId != null) {
            int position = scrolledToPost ? -1 : mAdapter.getPositionByPostId(postId);
            if (position >= 0) {
                scrolledToPost = true;
                mRecyclerView.scrollToPosition(position);
            }
        } else if (scrollToNewest) {
            scrollToNewest = false;
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
        handleOpeningRequest();
    }

    /**
     * Opens the edit or reply screen that the intent asked for, once.
     */
    private void handleOpeningRequest() {
        // Nothing is opened before posts exist. requestHandled is set before opening, so a failed
        // post lookup still counts as handled, and the screen is never opened twice, even after
        // recreation.
        if (requestHandled || mAdapter.isEmpty()) {
            return;
        }
        requestHandled = true;
        if (openEdit) {
            // Without a postId, the edit targets position 0, the thread's post. With one, a post
            // missing from the loaded items gives a negative position and no edit screen opens.
            // Edit wins over reply when both were asked for.
            int position = postId != null ? mAdapter.getPositionByPostId(postId) : 0;
            if (position >= 0) {
                onEditClicked(mAdapter.getItem(position), position);
            }
        } else if (openReply) {
            openReplyScreen(DiscussionsTrackerUtil.TYPE_REPLY_BUTTON);
        }
    }

    @Override
    protected void onEmptyData() {
        // An empty result shows the same error view as a failure, and tapping that view retries
        // through loadData.
        swipeRefreshLayout.setRefreshing(false);
        showView(VIEW_ERROR);
    }

    @Override
    protected void onError(Exception error) {
        swipeRefreshLayout.setRefreshing(false);
        // With nothing shown, the whole screen switches to the error or no-network view, chosen by
        // current connectivity. With posts shown, they stay, the load-more bar turns into a retry
        // button, and a toast reports the failure.
        if (mAdapter.isEmpty()) {
            showView(NetworkUtils.isNetworkConnected(getActivity()) ? VIEW_ERROR : VIEW_NO_CONNECTION);
        } else {
            mAdapter.setLoadMoreBarToRetryButton();
            Toast.makeText(getContext(), R.string.loading_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onNoConnection() {
        // Follows the same split as onError, with the offline message in the toast.
        swipeRefreshLayout.setRefreshing(false);
        if (mAdapter.isEmpty()) {
            showView(VIEW_NO_CONNECTION);
        } else {
            mAdapter.setLoadMoreBarToRetryButton();
            Toast.makeText(getContext(), R.string.connection_offline, Toast.LENGTH_SHORT).show();
        }
    }

    private void showView(int child) {
        // Switches only when a different child is displayed, and does nothing once the view has
        // been destroyed.
        if (viewAnimator != null && viewAnimator.getDisplayedChild() != child) {
            viewAnimator.setDisplayedChild(child);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_list;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.post_list_recycler_view;
    }

    @Override
    protected PostListAdapter getAdapter() {
        // The adapter gets this fragment as both its load-more listener and its option listener,
        // plus the sign-in state at creation. onResume and the account callbacks keep that state
        // current.
        return new PostListAdapter(getActivity(), this, this,
                WikiaAccountManager.get(getActivity()).isLoggedIn());
    }

    @Override
    protected void onItemClick(View view, int position) {
    }

    // LoadMoreInterface

    @Override
    public void onLoadMoreClicked() {
        DiscussionsTrackerUtil.postMore();
        // The bar shows progress, then loadItems asks for the page at previousPage, because the
        // adapter is not empty at this point.
        mAdapter.setLoadMoreBarToProgress();
        loadItems();
    }

    @Override
    public int getPostCount() {
        return postCount;
    }

    @Override
    public boolean hasOlderData() {
        // Older replies exist exactly when the inherited loader reports more data.
        return hasMoreData();
    }

    // OnThreadOptionClickedListener

    @Override
    public void onReplyButtonClicked(String id) {
        // The id is not used, because every reply goes to this thread.
        openReplyScreen(DiscussionsTrackerUtil.TYPE_REPLY_BUTTON);
    }

    private void openReplyScreen(String trackingType) {
        // Started for a result under REQUEST_ADD_REPLY, so that a stored reply triggers the reload
        // in onActivityResult.
        startActivityForResult(DiscussionsReplyActivity.getAddReplyIntent(getContext(), siteId, threadId,
                discussionDomain, true, TRACKING_CONTEXT, trackingType), REQUEST_ADD_REPLY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A stored reply is shown by loading the thread again and scrolling to the newest reply.
        if (requestCode == REQUEST_ADD_REPLY && resultCode == ReplyFragment.ACTION_WRITE_SUCCESS) {
            // Clearing postId leaves the opened-at-a-post mode for good. The reload then fetches
            // the thread's newest replies, and onSuccess reaches its scroll-to-newest branch.
            postId = null;
            scrollToNewest = true;
            previousPage = null;
            refreshItems();
        }
    }

    @Override
    public void onThreadShared(String id) {
        // The shared text is the post_share_text string followed by the link from
        // DiscussionsIntentHelper, with the given id used as the thread id.
        startActivity(DiscussionsIntentHelper.getThreadShareIntent(getString(R.string.post_share_text),
                discussionDomain, id));
    }

    @Override
    public void onMoreClicked(String postId, int postPosition) {
        // Only records a tracking event here.
        DiscussionsTrackerUtil.morePostActions(TRACKING_CONTEXT);
    }

    @Override
    public void onEditClicked(Post post, int position) {
        // The thread's post opens the thread editor, and any other post opens the reply editor.
        // The editor is started without a result, and its edits come back through
        // postBroadcastReceiver.
        Intent intent = isFirstPost(post)
                ? DiscussionsReplyActivity.getEditThreadIntent(getContext(), post, discussionDomain, TRACKING_CONTEXT)
                : DiscussionsReplyActivity.getEditReplyIntent(getContext(), post, discussionDomain, TRACKING_CONTEXT);
        startActivity(intent);
    }

    @Override
    public void onReportClicked(Post post, ModerationType reportType, int position) {
        // The report is tracked as "post" for the thread's post and as "reply" otherwise.
        DiscussionsTrackerUtil.postReport(TRACKING_CONTEXT, isFirstPost(post) ? "post" : "reply");
        onModerationClicked(post, reportType);
    }

    @Override
    public void onDeleteClicked(Post post, ModerationType deleteType, int position) {
        DiscussionsTrackerUtil.postModeration(TRACKING_CONTEXT, deleteType);
        onModerationClicked(post, deleteType);
    }

    @Override
    public void onLockClicked(Post post, ModerationType lockType, int position) {
        DiscussionsTrackerUtil.postModeration(TRACKING_CONTEXT, lockType);
        onModerationClicked(post, lockType);
    }

    /**
     * The first post is moderated as the thread, a reply as a post.
     */
    private void onModerationClicked(Post post, ModerationType moderationType) {
        // Any moderation snackbar still shown is dismissed first, so at most one is visible.
        PostListUtils.dismissSnackbar(snackbar);
        ModerationStateManager.get(getContext()).onModerationClicked(
                getActivity(),
                new ModerationOperation(moderationType, siteId, isFirstPost(post), threadId, post.getId(),
                        post.getCreator().getId()),
                ModerationState.from(post),
                new OnDisplaySnackbarListener() {
                    @Override
                    public void displaySnackbarWithAction(String message, String actionName,
                            View.OnClickListener actionClickListener) {
                        // Both callbacks store the new snackbar in the field, so the next
                        // moderation action can dismiss it. They draw on the activity's
                        // coordinator layout taken in onViewCreated.
                        snackbar = PostListUtils.displayModerationSnackbar(coordinatorLayout, message,
                                actionName, actionClickListener);
                    }

                    @Override
                    public void displaySnackbar(String message) {
                        snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }
                });
    }

    private boolean isFirstPost(Post post) {
        // True only when the adapter has items and item 0 has the same id. For example, with the
        // thread's post "a" at position 0, a reply "b" gives false. An empty adapter gives false
        // for every post.
        return !mAdapter.isEmpty() && mAdapter.getItem(0).getId().equals(post.getId());
    }

    @Override
    public void onUserProfileClicked(String userId, String username, String avatarUrl) {
        DiscussionActionManager.get().getActionHandler()
                .onUserProfileClicked(getContext(), userId, username, avatarUrl, discussionDomain, siteId);
    }

    @Override
    public boolean onUpVoteClicked(Post post, boolean upVote, int postPosition) {
        // Returns whatever UpVoteManager returns, with this fragment passed as the listener for
        // sign-in changes.
        UpVoteParameters upVoteParameters = new UpVoteParameters(siteId, threadId, discussionDomain,
                post.getId(), isFirstPost(post), upVote, TRACKING_CONTEXT);
        return UpVoteManager.get().onUpVoteClicked(getActivity(), this, upVoteParameters);
    }

    // OnPostStateChangedListener

    @Override
    public void onRebindAllPostItems() {
        // Rebinds every row from 0 up to the adapter's size without changing the list's contents.
        mAdapter.notifyItemRangeChanged(0, mAdapter.getSize());
    }

    @Override
    public void onRebindOnePostItem(String postId) {
        int position = mAdapter.getPositionByPostId(postId);
        if (position >= 0) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onPostNotExists(String siteId, String postId) {
        int position = mAdapter.getPositionByPostId(postId);
        // Only positions above 0 are removed. The thread's post at position 0 stays, and a post
        // not in the list is ignored. A deleted thread is handled by onThreadNotExists instead.
        if (position > 0) {
            mAdapter.removeItem(position);
        }
    }

    @Override
    public void onThreadNotExists(String siteId, String threadId) {
        // The thread is gone, so the screen showing it is left.
        if (this.siteId.equals(siteId) && this.threadId.equals(threadId)) {
            getActivity().onBackPressed();
        }
    }

    // OnLoggedStatusChangedListener

    @Override
    public void refreshAllUpVotesAfterLoggedStatusChanged() {
        // A sign-in change reloads the whole thread from the first page rather than patching
        // individual rows.
        reloadData();
    }

    // OnAccountManagerCallback

    @Override
    public void onAccountCreated() {
        // Account changes only update the adapter's sign-in flag and don't reload anything.
        mAdapter.setLoggedIn(WikiaAccountManager.get(getContext()).isLoggedIn());
    }

    @Override
    public void onAccountRemoved(Account account, boolean isSuccess) {
        mAdapter.setLoggedIn(WikiaAccountManager.get(getContext()).isLoggedIn());
    }

    /**
     * Fetches the thread (or the post's permalink) with its newest replies, or a page of older
     * replies when a link is given. Replies come back oldest first.
     */
    static class LoadItemsCallable implements Callable<LoadMoreWithPreviousPageResult<Post>> {
        /**
         * Copied from the fragment when the callable is built, so a later change to postId or
         * previousPage doesn't affect a request already made.
         */
        private final String siteId;
        private final String threadId;
        private final String postId;
        private final String olderPostsLink;

        LoadItemsCallable(String siteId, String threadId, String postId, String olderPostsLink) {
            this.siteId = siteId;
            this.threadId = threadId;
            this.postId = postId;
            this.olderPostsLink = olderPostsLink;
        }

        @Override
        public LoadMoreWithPreviousPageResult<Post> call() throws ParseResponseException, IOException {
            // A null or empty link means the first page. With a postId, that is the permalink
            // request; otherwise it is the thread's newest ITEMS_LIMIT posts. A non-empty link
            // fetches that page of older replies instead.
            final boolean isFirstPage = TextUtils.isEmpty(olderPostsLink);
            final PostListResponse response;
            if (!isFirstPage) {
                response = new PostListRequest(olderPostsLink).call();
            } else if (postId != null) {
                response = new PermalinkRequest(siteId, postId).viewableOnly(false).call();
            } else {
                response = new PostListRequest(siteId, threadId).limit(ITEMS_LIMIT).viewableOnly(false).call();
            }
            // A response that isn't a success becomes an IOException naming its status code, so
            // the caller sees a failure instead of a result.
            if (!response.isSuccess()) {
                throw new IOException("Request finished with " + response.getStatusCode());
            }
            response.setResponseTimestamp(System.currentTimeMillis());
            Post firstPost = null;
            // Only a first page carries the thread's post, which takes the response's category id
            // and name. Older pages leave firstPost null, which is how handleSuccessfulResponse
            // tells the two apart.
            if (isFirstPage) {
                firstPost = response.getFirstPost();
                firstPost.setCategoryId(response.getCategoryId());
                firstPost.setCategoryName(response.getCategoryName());
            }
            // Replies are passed reversed, so they run oldest first, along with the status code,
            // the next link and the total post count.
            return new LoadMoreWithPreviousPageResult<>(response.getReversedPostList(),
                    response.getStatusCode(), response.getNextLink(), response.getPostCount(), firstPost);
        }
    }
}
