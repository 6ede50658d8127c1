/*
 * Shows a home-screen section with the newest threads of one forum, identified by the discussion
 * domain and site id passed as arguments. loadThreads requests the latest threads on a background
 * thread. Back on the UI thread, it fills the adapter and flips the ViewAnimator to the list, or
 * to the no-network child on failure. While its view exists, the fragment is registered with
 * UpVoteManager and PostStateChangedNotifier, so login changes reload the list and post changes
 * rebind or remove rows. Taps on threads, replies, profiles, votes and moderation are handed to
 * the shared discussions helpers with the "home" tracking context.
 */
package com.cydanix.singlewikia.ui.discussions;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.model.discussion.Post;
import com.cydanix.api.model.discussion.Thread;
import com.cydanix.api.request.discussion.ModerationType;
import com.cydanix.api.request.discussion.ThreadListRequest;
import com.cydanix.api.request.discussion.ThreadListRequest.ResponseGroup;
import com.cydanix.api.request.discussion.ThreadListRequest.SortDirection;
import com.cydanix.api.request.discussion.ThreadListRequest.SortType;
import com.cydanix.api.response.discussion.ThreadListResponse;
import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.listeners.AppBarLayoutCallback;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.recycler.VerticalRecyclerFragment;
import com.cydanix.commons.utils.BoltsUtils;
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
import com.cydanix.discussions.tracker.DiscussionsTrackerUtil;
import com.cydanix.discussions.ui.DiscussionsReplyActivity;
import com.cydanix.discussions.utils.PostListUtils;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.util.IntentHelper;

/**
 * Home section with the latest threads of the wiki's forum, listed by the discussions thread
 * adapter, and a "view all" button that opens the forum's thread list. A ViewAnimator switches
 * between loading, no-network and list children, as in fragment_home_section.
 */
public class HomeDiscussionsFragment extends VerticalRecyclerFragment<ThreadListAdapter> implements
        OnThreadClickedListener, OnThreadOptionClickedListener, OnNewThreadClickListener,
        OnPostStateChangedListener, OnLoggedStatusChangedListener {

    private static final String KEY_DISCUSSION_DOMAIN = "discussionDomain";
    private static final String KEY_SITE_ID = "siteId";
    private static final String TRACKING_CONTEXT = "home";
    /**
     * At most three threads are requested, newest first.
     */
    private static final int THREADS_LIMIT = 3;

    /**
     * Child indices of the ViewAnimator; they must match the order of the children in the layout.
     */
    private static final int VA_LOADING = 0;
    private static final int VA_NO_NETWORK = 1;
    private static final int VA_LIST = 2;

    private String discussionDomain;
    private String siteId;
    private ViewAnimator animator;
    private Snackbar snackbar;

    public static Fragment newInstance(@NonNull WikiData wikiData, @NonNull String discussionDomain, @NonNull String siteId) {
        HomeDiscussionsFragment fragment = new HomeDiscussionsFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_WIKI_DATA, Preconditions.checkNotNull(wikiData));
        args.putString(KEY_DISCUSSION_DOMAIN, Preconditions.checkNotEmpty(discussionDomain));
        args.putString(KEY_SITE_ID, Preconditions.checkNotEmpty(siteId));
        // Arguments survive fragment recreation, and onCreate reads the domain and site id back
        // from them.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which builds the adapter with the domain.
        discussionDomain = getArguments().getString(KEY_DISCUSSION_DOMAIN);
        siteId = getArguments().getString(KEY_SITE_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_section;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    @Override
    protected ThreadListAdapter getAdapter() {
        // This fragment is passed as each of the three listeners. The login flag is a snapshot
        // taken now and refreshed in onResume.
        return new ThreadListAdapter(getActivity(), this, this, this, discussionDomain,
                WikiaAccountManager.get(getActivity()).isLoggedIn());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list grows with its items inside the home scroll view.
        mRecyclerView.setNestedScrollingEnabled(false);
        animator = (ViewAnimator) view.findViewById(R.id.section_animator);
        ((TextView) view.findViewById(R.id.section_title)).setText(R.string.home_discussions_section_title);
        view.findViewById(R.id.no_network).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the no-network view retries the request.
                loadThreads();
            }
        });
        View viewAll = view.findViewById(R.id.view_all_button);
        viewAll.setVisibility(View.VISIBLE);
        viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the forum's full thread list sorted by creation date. SINGLE_TOP keeps an
                // instance that is already on top from being started a second time.
                Intent intent = IntentHelper.getThreadListsIntent(getContext(),
                        getWikiData().getLanguageCode(), discussionDomain, siteId, SortType.CREATION_DATE);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        // Registered here and unregistered in onDestroyView, so these callbacks arrive only while
        // the view exists.
        UpVoteManager.get().registerOnLoggedStatusChangedListeners(getActivity(), this);
        PostStateChangedNotifier.get().registerOnPostStateChangedListener(this);

        // Threads kept by the adapter across view recreation are shown without a new request.
        if (mAdapter.getItemCount() > 0) {
            showView(VA_LIST);
        } else {
            loadThreads();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login state may have changed while another screen was in front.
        mAdapter.setLoggedIn(WikiaAccountManager.get(getActivity()).isLoggedIn());
    }

    @Override
    public void onDestroyView() {
        UpVoteManager.get().unregisterOnLoggedStatusChangedListeners(this);
        PostStateChangedNotifier.get().unregisterOnPostStateChangedListener(this);
        // Clearing animator tells a pending load callback that the view is gone.
        PostListUtils.dismissSnackbar(snackbar);
        snackbar = null;
        animator = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Native ads are released in onDestroy rather than with the view, because the adapter
        // outlives view recreation.
        mAdapter.unregisterNativeAds();
    }

    final void loadThreads() {
        // Shows the loading child first; a retry or a login change repeats the whole request.
        showView(VA_LOADING);
        // Asks for the newest threads first, with the small response group, only the first page,
        // limited to THREADS_LIMIT.
        final ThreadListRequest request = ThreadListRequest.create(siteId)
                .sortType(SortType.CREATION_DATE)
                .sortDirection(SortDirection.DESCENDING)
                .responseGroup(ResponseGroup.SMALL)
                .limit(THREADS_LIMIT)
                .viewableOnly(false)
                .page(0);
        // The request runs on the background executor and the continuation on the UI thread, where
        // the views may be touched.
        Task.call(request.callable(), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<ThreadListResponse, Void>() {
                    @Override
                    public Void then(Task<ThreadListResponse> task) throws Exception {
                        // The view may be gone by the time the answer comes.
                        if (animator == null) {
                            return null;
                        }
                        // A cancelled or failed task, or an unsuccessful response, shows the
                        // no-network child.
                        if (BoltsUtils.isFinished(task) && task.getResult().isSuccess()) {
                            ThreadListResponse response = task.getResult();
                            // The response is stamped with its arrival time before the threads
                            // state manager sees it.
                            response.setResponseTimestamp(System.currentTimeMillis());
                            ThreadsStateManager.get().onThreadListLoaded(HomeDiscussionsFragment.this, response, true);
                            // The adapter is cleared first, so a reload replaces the rows instead
                            // of appending to them.
                            mAdapter.clearItems();
                            mAdapter.addAllItems(response.getThreadList());
                            showView(VA_LIST);
                        } else {
                            showView(VA_NO_NETWORK);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    private void showView(int child) {
        animator.setDisplayedChild(child);
    }

    @Override
    protected void onItemClick(View view, int position) {
        // The thread cards handle their own taps.
    }

    @Override
    public void onThreadItemClicked(Thread thread) {
        // The tap is tracked before the shared action handler opens the thread by its id.
        DiscussionsTrackerUtil.postCardTapped(TRACKING_CONTEXT);
        DiscussionActionManager.get().getActionHandler()
                .onPostItemClicked(getContext(), discussionDomain, siteId, thread.getId());
    }

    @Override
    public void onPostItemClicked(Post post) {
    }

    @Override
    public void onReplyButtonClicked(String threadId) {
        DiscussionActionManager.get().getActionHandler()
                .onReplyButtonClicked(getContext(), discussionDomain, siteId, threadId, TRACKING_CONTEXT);
    }

    @Override
    public void onThreadShared(String threadId) {
        // Builds a share intent from the discussions library's post_share_text string, this domain
        // and the thread id.
        startActivity(DiscussionsIntentHelper.getThreadShareIntent(
                getString(com.cydanix.discussions.R.string.post_share_text), discussionDomain, threadId));
    }

    @Override
    public void onUserProfileClicked(String userId, String userName, String avatarUrl) {
        DiscussionActionManager.get().getActionHandler()
                .onUserProfileClicked(getContext(), userId, userName, avatarUrl, discussionDomain, siteId);
    }

    @Override
    public boolean onUpVoteClicked(Post post, boolean upVote, int position) {
        // Built from the post's own thread id and id, plus this section's site id and domain.
        UpVoteParameters parameters = new UpVoteParameters(siteId, post.getThreadId(), discussionDomain,
                post.getId(), true, upVote, TRACKING_CONTEXT);
        // UpVoteManager's answer goes back to the adapter unchanged.
        return UpVoteManager.get().onUpVoteClicked(getActivity(), this, parameters);
    }

    @Override
    public void onMoreClicked(String postId, int position) {
        DiscussionsTrackerUtil.morePostActions(TRACKING_CONTEXT);
    }

    @Override
    public void onEditClicked(Post post, int position) {
        startActivity(DiscussionsReplyActivity.getEditThreadIntent(getContext(), post, discussionDomain, TRACKING_CONTEXT));
    }

    @Override
    public void onReportClicked(Post post, ModerationType moderationType, int position) {
        // Reports are tracked as a post report, while deletes and locks are tracked as moderation;
        // all three then run the same moderation flow.
        DiscussionsTrackerUtil.postReport(TRACKING_CONTEXT, "post");
        onModerationClicked(post, moderationType);
    }

    @Override
    public void onDeleteClicked(Post post, ModerationType moderationType, int position) {
        DiscussionsTrackerUtil.postModeration(TRACKING_CONTEXT, moderationType);
        onModerationClicked(post, moderationType);
    }

    @Override
    public void onLockClicked(Post post, ModerationType moderationType, int position) {
        DiscussionsTrackerUtil.postModeration(TRACKING_CONTEXT, moderationType);
        onModerationClicked(post, moderationType);
    }

    /**
     * Moderation acts on the whole thread, as on the thread list.
     */
    private void onModerationClicked(Post post, ModerationType moderationType) {
        PostListUtils.dismissSnackbar(snackbar);
        // The post's id is mapped to the adapter position of the thread that holds it, and the
        // operation is built from that thread's first post and its creator.
        final Thread thread = mAdapter.getItem(mAdapter.getThreadPositionInAdapterByPostId(post.getId()));
        final Post firstPost = thread.getFirstPost();
        // ModerationState.from(thread) passes on the thread's current state. The listener shows
        // whichever snackbar the manager asks for and keeps it, so it can be dismissed later.
        ModerationStateManager.get(getContext()).onModerationClicked(
                getActivity(),
                new ModerationOperation(moderationType, siteId, true, thread.getId(),
                        firstPost.getId(), firstPost.getCreator().getId()),
                ModerationState.from(thread),
                new OnDisplaySnackbarListener() {
                    @Override
                    public void displaySnackbarWithAction(String message, String actionName,
                            View.OnClickListener actionClickListener) {
                        // The host activity must implement AppBarLayoutCallback to provide its
                        // coordinator layout.
                        snackbar = PostListUtils.displayModerationSnackbar(
                                ((AppBarLayoutCallback) getActivity()).getCoordinatorLayout(),
                                message, actionName, actionClickListener);
                    }

                    @Override
                    public void displaySnackbar(String message) {
                        snackbar = Snackbar.make(((AppBarLayoutCallback) getActivity()).getCoordinatorLayout(),
                                message, Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }
                });
    }

    @Override
    public void onNewThreadClick() {
        // Reached from the empty-list view; it opens the screen for creating a thread in this
        // forum.
        startActivity(DiscussionsReplyActivity.getCreateThreadIntent(getContext(), siteId, discussionDomain, TRACKING_CONTEXT));
    }

    @Override
    public void refreshAllUpVotesAfterLoggedStatusChanged() {
        // A login change updates the adapter's flag and reloads the threads, so the votes reflect
        // the new account.
        mAdapter.setLoggedIn(WikiaAccountManager.get(getActivity()).isLoggedIn());
        loadThreads();
    }

    @Override
    public void onRebindAllPostItems() {
        // Rebinds every row without changing the set of items.
        mAdapter.notifyItemRangeChanged(0, mAdapter.getSize());
    }

    @Override
    public void onRebindOnePostItem(String postId) {
        // This is a view position, used for notifying the view; a negative value means the post is
        // not shown.
        int position = mAdapter.getThreadPositionInViewByPostId(postId);
        if (position >= 0) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onPostNotExists(String siteId, String postId) {
    }

    @Override
    public void onThreadNotExists(String siteId, String threadId) {
        // Only a thread of this section's site is looked up, since the event may come from another
        // forum.
        if (this.siteId.equals(siteId)) {
            // An adapter position is needed here, because removeItem works on the adapter's items.
            int position = mAdapter.getThreadPositionInAdapterByThreadId(threadId);
            if (position >= 0) {
                mAdapter.removeItem(position);
            }
        }
    }
}
