/*
 * Builds a profile screen as one RecyclerView whose rows are drawn by seven view-holder managers,
 * one for each item type: the header, threads, post contributions, a post summary, an empty-posts
 * row, a load-more spinner and a load-more error row. The fragment builds a ProfilePresenter from
 * the arguments that ProfileActivity supplies. It serves as the presenter's UiListener, which
 * edits the adapter list, and as its LibraryWrapper, which answers questions about configuration,
 * login and network. Paging runs through the spinner: binding it asks for the next page, and
 * showData swaps it for the new rows. Post-state changes from PostStateChangedNotifier either
 * rebind the list or reload it.
 */
package com.cydanix.singlewikia.ui.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.appunite.rx.android.adapter.BaseAdapterItem;
import com.cydanix.api.model.discussion.Post;
import com.cydanix.api.model.discussion.PostContribution;
import com.cydanix.api.model.discussion.Thread;
import com.cydanix.api.model.profile.UserProfile;
import com.cydanix.api.request.discussion.ModerationType;
import com.cydanix.commons.listeners.AppBarLayoutCallback;
import com.cydanix.commons.recycler.universal.BaseViewHolder;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.UniversalAdapter;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.commons.utils.AvatarLoader;
import com.cydanix.commons.utils.NetworkUtils;
import com.cydanix.commons.utils.RxUiUtil;
import com.cydanix.discussions.action.DiscussionActionManager;
import com.cydanix.discussions.adapter.PostViewHolder;
import com.cydanix.discussions.adapter.ThreadViewHolder;
import com.cydanix.discussions.helper.DiscussionsIntentHelper;
import com.cydanix.discussions.helper.ModerationStateManager;
import com.cydanix.discussions.helper.ModerationStateManager.ModerationOperation;
import com.cydanix.discussions.helper.ModerationStateManager.ModerationState;
import com.cydanix.discussions.helper.ModerationStateManager.OnDisplaySnackbarListener;
import com.cydanix.discussions.helper.PostStateChangedNotifier;
import com.cydanix.discussions.helper.UpVoteManager;
import com.cydanix.discussions.tracker.DiscussionsTrackerUtil;
import com.cydanix.discussions.ui.DiscussionsReplyActivity;
import com.cydanix.discussions.utils.PostListUtils;
import com.cydanix.library.account.ProfileManager;
import com.cydanix.library.ui.profile.EmptyPostContributionsAdapterItem;
import com.cydanix.library.ui.profile.LoadMoreErrorItem;
import com.cydanix.library.ui.profile.LoadMoreSpinnerItem;
import com.cydanix.library.ui.profile.PostContributionAdapterItem;
import com.cydanix.library.ui.profile.ProfilePresenter;
import com.cydanix.library.ui.profile.UserProfileAdapterItem;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.module.ConfigHelper;
import com.cydanix.singlewikia.module.ModuleType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A user's profile: the header with avatar, name, location and bio, then their threads and
 * replies page by page. The owner can edit the profile; moderators can delete all of the posts.
 */
public class UserProfileFragment extends Fragment implements ProfilePresenter.UiListener,
        ProfilePresenter.LibraryWrapper, UserProfileAdapterManager.ProfileClickListener,
        ThreadViewHolder.OnThreadClickedListener, ThreadViewHolder.OnThreadOptionClickedListener,
        PostStateChangedNotifier.OnPostStateChangedListener {

    /**
     * Fragment tag that ProfileActivity uses when it adds this fragment.
     */
    public static final String TAG = UserProfileFragment.class.getSimpleName();
    private static final String TRACKING_CONTEXT = "profile";

    /**
     * Child indexes passed to setDisplayedChild, so they must follow the child order of the
     * ViewAnimator in fragment_user_profile.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_ERROR = 1;

    private String discussionDomain;
    private String siteId;
    private String userId;
    private ProfilePresenter presenter;
    private UniversalAdapter adapter;
    private ViewAnimator viewAnimator;
    /**
     * Kept outside the header item, so a header rebuilt in addUserProfile keeps the expanded or
     * collapsed state the user chose.
     */
    private boolean isUserProfileExpanded;
    /**
     * The most recent moderation snackbar; moderate dismisses it before it starts another
     * operation.
     */
    private Snackbar snackbar;

    /**
     * The bundle is stored as the arguments and read in onCreate, so it must carry the
     * ProfileActivity keys.
     */
    public static UserProfileFragment newInstance(Bundle profileData) {
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.setArguments(profileData);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's edit menu item is never inflated.
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        discussionDomain = arguments.getString(ProfileActivity.KEY_DISCUSSION_DOMAIN);
        siteId = arguments.getString(ProfileActivity.KEY_SITE_ID);
        userId = arguments.getString(ProfileActivity.KEY_USER_ID);
        // A seed profile that holds only the name and avatar from the arguments; its other two
        // fields are null.
        UserProfile userProfile = new UserProfile(arguments.getString(ProfileActivity.KEY_USERNAME),
                arguments.getString(ProfileActivity.KEY_AVATAR_URL), null, null);
        // Created in onCreate rather than with the view, so its rows survive a view rebuild;
        // onViewCreated relies on this to skip reloading.
        adapter = new UniversalAdapter(getContext(), getManagers());
        // Work runs on the io scheduler and results arrive on the main thread; the fragment is
        // passed twice, once as UiListener and once as LibraryWrapper.
        presenter = new ProfilePresenter(siteId, userId, userProfile, Schedulers.io(),
                AndroidSchedulers.mainThread(), this, this, null);
        // Paired with the unregister call in onDestroy, so notifications reach this fragment only
        // while it exists.
        PostStateChangedNotifier.get().registerOnPostStateChangedListener(this);
    }

    private List<ViewHolderManager> getManagers() {
        // The full display height in pixels, not the height of this view, is handed to the header
        // manager.
        int availableScreenHeight = getResources().getDisplayMetrics().heightPixels;
        return Arrays.asList(
                new UserProfileAdapterManager(this, availableScreenHeight),
                new ProfileThreadAdapterManager(getContext(), this, this),
                new PostContributionManager(),
                new PostSummaryManager(),
                new EmptyPostsManager(),
                new LoadMoreSpinnerManager(),
                new LoadMoreErrorManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewAnimator = (ViewAnimator) view.findViewById(R.id.view_animator_post_list);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.post_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The retry button lives on the error child of the ViewAnimator and reloads everything
        // through the presenter.
        view.findViewById(R.id.retry_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.reloadData();
            }
        });
        // Only the first view creation starts loading; a rebuilt view reattaches the adapter,
        // which already holds its rows.
        if (adapter.isEmpty()) {
            presenter.loadInitData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.checkUserChanged();
        // Coming back from the edit screen: the header is read again from the server.
        if (ProfileManager.get(getContext().getApplicationContext()).isProfileUpdated()) {
            presenter.loadUserProfile();
        }
        // Makes onPrepareOptionsMenu run again, so the edit item tracks the current value of
        // isOwnerProfile.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        PostStateChangedNotifier.get().unregisterOnPostStateChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_user_profile, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The edit item is shown only on the logged-in user's own profile, as the presenter
        // reports it.
        menu.findItem(R.id.profile_edit).setVisible(presenter.isOwnerProfile());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.profile_edit) {
            onEditProfileClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // region ProfilePresenter.UiListener
    @Override
    public void clearState() {
        // Removes every row, the header and summary included, so the next showData call treats its
        // page as the first.
        adapter.clearItems();
    }

    @Override
    public void addUserProfile(UserProfile userProfile) {
        // The toolbar title follows the username of every profile delivered, including the seed
        // profile.
        getActivity().setTitle(userProfile.getUsername());
        UserProfileAdapterItem item = new UserProfileAdapterItem(userId, userProfile,
                isUserProfileExpanded, presenter.isOwnerProfile());
        // If a header is already at position 0 it is replaced there, so the rows below keep their
        // positions; otherwise it is inserted at 0 and pushes them down.
        if (!adapter.isEmpty() && adapter.getItem(0).getItem() instanceof UserProfileAdapterItem) {
            adapter.getItems().set(0, new ItemWrapper<>(item));
            adapter.notifyItemChanged(0);
        } else {
            adapter.addItem(0, new ItemWrapper<>(item));
        }
    }

    @Override
    public void addInitPostSpinner() {
        adapter.addItem(new ItemWrapper<>(new LoadMoreSpinnerItem()));
    }

    @Override
    public void showData(List<BaseAdapterItem> items, int postCount, boolean canModerate) {
        // Spinner and error rows are cleared first, so the new page lands directly under the
        // existing rows.
        removeLoadMoreRows();
        // The first page is detected by whether a summary row exists, not by a page number.
        // Starting from [header, spinner], the spinner is dropped, the summary is appended, then
        // the posts, giving [header, summary, posts...]. On later pages the summary is replaced
        // where it stands and the posts are appended.
        boolean firstPage = !hasPostSummary();
        // Rebuilt for every page, so the count and the delete-all flag reflect the latest
        // response.
        PostSummaryItem summary = new PostSummaryItem(postCount, canModerate);
        if (firstPage) {
            adapter.addItem(new ItemWrapper<>(summary));
        } else {
            int position = getPostSummaryPosition();
            adapter.getItems().set(position, new ItemWrapper<>(summary));
            adapter.notifyItemChanged(position);
        }
        List<ItemWrapper> wrappers = new ArrayList<>();
        for (BaseAdapterItem item : items) {
            wrappers.add(new ItemWrapper<>(item));
        }
        // Rows are appended in the order the presenter supplied them.
        adapter.addAllItems(wrappers);
    }

    @Override
    public void showProfileScreen() {
        viewAnimator.setDisplayedChild(VIEW_CONTENT);
    }

    @Override
    public void showErrorScreen() {
        viewAnimator.setDisplayedChild(VIEW_ERROR);
    }

    @Override
    public void showDeleteAllSuccessMessage() {
        Toast.makeText(getContext(), R.string.post_contribution_delete_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDeleteAllErrorMessage() {
        Toast.makeText(getContext(), R.string.post_contribution_delete_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPostLoadingError() {
        // Drops the spinner before adding the error row, so the two never show together.
        removeLoadMoreRows();
        adapter.addItem(new ItemWrapper<>(new LoadMoreErrorItem()));
    }
    // endregion

    private void removeLoadMoreRows() {
        // Walks backwards so that removing a row does not shift the indexes still to be visited.
        // With a spinner at 5 and an error row at 6, the loop removes 6 first and then 5.
        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
            Object item = adapter.getItem(i).getItem();
            if (item instanceof LoadMoreSpinnerItem || item instanceof LoadMoreErrorItem) {
                adapter.removeItem(i);
            }
        }
    }

    private boolean hasPostSummary() {
        return getPostSummaryPosition() >= 0;
    }

    /**
     * Returns the first summary row found in a linear scan, or -1 when there is none, for example
     * after clearState.
     */
    private int getPostSummaryPosition() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getItem() instanceof PostSummaryItem) {
                return i;
            }
        }
        return -1;
    }

    // region ProfilePresenter.LibraryWrapper
    @Override
    public boolean hasDiscussionsModule() {
        // The module configuration is read again on every call.
        return new ConfigHelper(getContext()).isModuleEnabled(ModuleType.DISCUSSIONS);
    }

    @Override
    public void notifyAllPostsAndRepliesDeleted(String userId) {
        // Only the tracking event is sent; the list itself is not changed here.
        DiscussionsTrackerUtil.deleteAllConfirmed();
    }

    @Override
    public String getLoggedUserId() {
        return WikiaAccountManager.get(getContext()).getLoggedInUserId();
    }

    @Override
    public boolean isConnected() {
        return NetworkUtils.isNetworkConnected(getContext());
    }
    // endregion

    // region UserProfileAdapterManager.ProfileClickListener
    @Override
    public void onEditProfileClicked() {
        // When the user returns, onResume checks isProfileUpdated and reloads the header.
        startActivity(EditProfileActivity.getEditProfileIntent(getContext()));
    }

    @Override
    public void onProfileExpandClick(boolean isExpanded) {
        // Stores the flag for later header rebuilds, then rebinds row 0 on the assumption that the
        // header sits there.
        isUserProfileExpanded = isExpanded;
        adapter.notifyItemChanged(0);
    }
    // endregion

    final void onDeleteAllClicked() {
        // The tap is tracked before confirmation; only the positive button reaches the presenter,
        // and cancel just closes the dialog.
        DiscussionsTrackerUtil.deleteAllTapped();
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.post_contribution_delete_confirmation)
                .setPositiveButton(R.string.delete_all, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteAllPostsAndReplies();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    // region thread and post listeners
    @Override
    public void onThreadItemClicked(Thread thread) {
        // A thread opens by its own id.
        DiscussionActionManager.get().getActionHandler()
                .onPostItemClicked(getContext(), discussionDomain, siteId, thread.getId());
    }

    @Override
    public void onPostItemClicked(Post post) {
        // A post or reply opens the thread that contains it.
        DiscussionActionManager.get().getActionHandler()
                .onPostItemClicked(getContext(), discussionDomain, siteId, post.getThreadId());
    }

    @Override
    public void onReplyButtonClicked(String threadId) {
        DiscussionActionManager.get().getActionHandler()
                .onReplyButtonClicked(getContext(), discussionDomain, siteId, threadId, TRACKING_CONTEXT);
    }

    @Override
    public void onThreadShared(String threadId) {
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
        // The boolean after the post id is true for anything that is not a reply, so threads and
        // plain posts are voted on as threads.
        UpVoteManager.UpVoteParameters parameters = new UpVoteManager.UpVoteParameters(siteId,
                post.getThreadId(), discussionDomain, post.getId(), !isReply(post), upVote,
                TRACKING_CONTEXT);
        // The manager's result goes straight back to the view holder that asked.
        return UpVoteManager.get().onUpVoteClicked(getActivity(), this, parameters);
    }

    @Override
    public void onMoreClicked(String postId, int position) {
        // Only a tracking event is sent here; the options menu itself is handled by the view
        // holder.
        DiscussionsTrackerUtil.morePostActions(TRACKING_CONTEXT);
    }

    @Override
    public void onEditClicked(Post post, int position) {
        // Replies and threads open different edit screens, chosen by isReply.
        startActivity(isReply(post)
                ? DiscussionsReplyActivity.getEditReplyIntent(getContext(), post, discussionDomain, TRACKING_CONTEXT)
                : DiscussionsReplyActivity.getEditThreadIntent(getContext(), post, discussionDomain, TRACKING_CONTEXT));
    }

    @Override
    public void onReportClicked(Post post, ModerationType moderationType, int position) {
        // The tracking label is reply or post, decided by the same isReply check that moderate
        // uses.
        DiscussionsTrackerUtil.postReport(TRACKING_CONTEXT, isReply(post) ? "reply" : "post");
        moderate(post, moderationType);
    }

    @Override
    public void onDeleteClicked(Post post, ModerationType moderationType, int position) {
        DiscussionsTrackerUtil.postModeration(TRACKING_CONTEXT, moderationType);
        moderate(post, moderationType);
    }

    @Override
    public void onLockClicked(Post post, ModerationType moderationType, int position) {
        DiscussionsTrackerUtil.postModeration(TRACKING_CONTEXT, moderationType);
        moderate(post, moderationType);
    }

    /**
     * Only a PostContribution can be a reply; every other Post, a Thread included, counts as a
     * thread post.
     */
    private static boolean isReply(Post post) {
        return post instanceof PostContribution && ((PostContribution) post).isReply();
    }

    private void moderate(Post post, ModerationType moderationType) {
        // Closes the previous moderation snackbar, so only the result of the latest operation
        // stays on screen.
        PostListUtils.dismissSnackbar(snackbar);
        // A PostContribution uses its own overload of ModerationState.from; any other Post falls
        // back to the generic one.
        ModerationState state = post instanceof PostContribution
                ? ModerationState.from((PostContribution) post) : ModerationState.from(post);
        // The operation carries the moderation type, site, thread flag, thread id, post id and
        // creator id; report, delete and lock all route through here.
        ModerationStateManager.get(getContext()).onModerationClicked(getActivity(),
                new ModerationOperation(moderationType, siteId, !isReply(post), post.getThreadId(),
                        post.getId(), post.getCreator().getId()),
                state,
                new OnDisplaySnackbarListener() {
                    @Override
                    public void displaySnackbarWithAction(String message, String actionName,
                                                          View.OnClickListener actionClickListener) {
                        // The host activity must implement AppBarLayoutCallback, or this cast
                        // throws ClassCastException.
                        snackbar = PostListUtils.displayModerationSnackbar(
                                ((AppBarLayoutCallback) getActivity()).getCoordinatorLayout(),
                                message, actionName, actionClickListener);
                    }

                    @Override
                    public void displaySnackbar(String message) {
                        // Kept in the field so the next call to moderate can dismiss it.
                        snackbar = Snackbar.make(((AppBarLayoutCallback) getActivity()).getCoordinatorLayout(),
                                message, Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }
                });
    }

    @Override
    public void onRebindAllPostItems() {
        // Every row is rebound so that changed post states redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRebindOnePostItem(String postId) {
        // Rebinds the whole list, just as onRebindAllPostItems does.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPostNotExists(String siteId, String postId) {
        // A post that no longer exists makes the whole profile reload, not just one row.
        presenter.reloadData();
    }

    @Override
    public void onThreadNotExists(String siteId, String threadId) {
        // A missing thread is handled the same way, with a full reload.
        presenter.reloadData();
    }
    // endregion

    /**
     * The row above the posts: how many the user has and, for moderators, the delete-all button.
     */
    static class PostSummaryItem implements Serializable {
        /**
         * postCount picks the plural form in PostSummaryManager; canDeleteAll shows or hides the
         * delete-all button.
         */
        final int postCount;
        final boolean canDeleteAll;

        PostSummaryItem(int postCount, boolean canDeleteAll) {
            this.postCount = postCount;
            this.canDeleteAll = canDeleteAll;
        }
    }

    /**
     * Reuses the base thread manager, passing three true flags and a profile-specific layout.
     */
    static class ProfileThreadAdapterManager extends com.cydanix.singlewikia.ui.BaseThreadAdapterManager {

        ProfileThreadAdapterManager(Context context, ThreadViewHolder.OnThreadClickedListener clickedListener,
                                    ThreadViewHolder.OnThreadOptionClickedListener optionClickedListener) {
            super(context, clickedListener, optionClickedListener, true, true, true);
        }

        @Override
        protected int getLayoutRes() {
            return com.cydanix.discussions.R.layout.profile_thread_item_layout;
        }
    }

    class PostContributionManager implements ViewHolderManager {
        @Override
        public boolean matches(Object item) {
            return item instanceof PostContributionAdapterItem;
        }

        @Override
        public BaseViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
            // The views are looked up once for each created holder; bind only fills them in, so
            // recycled rows reuse them.
            final View view = inflater.inflate(R.layout.item_post_contribution, parent, false);
            final TextView header = (TextView) view.findViewById(R.id.post_contribution_header);
            // The fragment serves as both listeners of the post holder, so every reply action
            // lands in the thread and post listener methods above.
            final PostViewHolder postViewHolder = new PostViewHolder(view.findViewById(R.id.post_contribution_item_wrapper),
                    getContext(), com.squareup.picasso.Picasso.with(getContext()), UserProfileFragment.this,
                    UserProfileFragment.this, "reply");
            return new BaseViewHolder<ItemWrapper<PostContributionAdapterItem>>(view) {
                @Override
                public void bind(ItemWrapper<PostContributionAdapterItem> wrapper) {
                    PostContribution post = wrapper.getItem().getPostContribution();
                    // The parent thread's title sits above the reply, because a reply alone does
                    // not show which thread it belongs to.
                    header.setText(post.getThreadTitle());
                    // The logged-in state is read on each bind, so a rebound row reflects a login
                    // change.
                    postViewHolder.bind(post, 0, AvatarLoader.AvatarSize.SMALL_30,
                            WikiaAccountManager.get(getContext()).isLoggedIn(), true, true, false);
                }
            };
        }
    }

    class PostSummaryManager implements ViewHolderManager {
        @Override
        public boolean matches(Object item) {
            return item instanceof PostSummaryItem;
        }

        @Override
        public BaseViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
            final View view = inflater.inflate(R.layout.item_post_contribution_summary, parent, false);
            final TextView count = (TextView) view.findViewById(R.id.posts_count);
            final View deleteAll = view.findViewById(R.id.delete_all);
            // The click subscription is made once when the holder is created; which item is bound
            // does not matter, and visibility alone controls access.
            RxUiUtil.clicks(deleteAll).subscribe(new Action1<Void>() {
                @Override
                public void call(Void click) {
                    onDeleteAllClicked();
                }
            });
            return new BaseViewHolder<ItemWrapper<PostSummaryItem>>(view) {
                @Override
                public void bind(ItemWrapper<PostSummaryItem> wrapper) {
                    PostSummaryItem item = wrapper.getItem();
                    // The count is passed both as the quantity that picks the plural form and as
                    // its format argument.
                    count.setText(getResources().getQuantityString(
                            com.cydanix.discussions.R.plurals.post_contribution_summary, item.postCount, item.postCount));
                    // GONE rather than INVISIBLE, so for users who cannot moderate the row keeps
                    // no space for the button.
                    deleteAll.setVisibility(item.canDeleteAll ? View.VISIBLE : View.GONE);
                }
            };
        }
    }

    class EmptyPostsManager implements ViewHolderManager {
        @Override
        public boolean matches(Object item) {
            return item instanceof EmptyPostContributionsAdapterItem;
        }

        @Override
        public BaseViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
            final TextView view = (TextView) inflater.inflate(R.layout.item_profile_empty_posts, parent, false);
            return new BaseViewHolder<ItemWrapper<EmptyPostContributionsAdapterItem>>(view) {
                @Override
                public void bind(ItemWrapper<EmptyPostContributionsAdapterItem> wrapper) {
                    // The owner and other users see different empty-list messages.
                    view.setText(wrapper.getItem().isOwnerProfile()
                            ? R.string.post_contribution_no_post_replies : R.string.no_posts_or_replies);
                }
            };
        }
    }

    class LoadMoreSpinnerManager implements ViewHolderManager {
        @Override
        public boolean matches(Object item) {
            return item instanceof LoadMoreSpinnerItem;
        }

        @Override
        public BaseViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
            // This row has no state of its own; binding it is what triggers the next page.
            View view = inflater.inflate(com.cydanix.commons.R.layout.base_item_loading, parent, false);
            return new BaseViewHolder<ItemWrapper<LoadMoreSpinnerItem>>(view) {
                @Override
                public void bind(ItemWrapper<LoadMoreSpinnerItem> wrapper) {
                    // Reaching the spinner asks for the next page; the provider drops repeats.
                    presenter.requestPostLoad();
                }
            };
        }
    }

    class LoadMoreErrorManager implements ViewHolderManager {
        @Override
        public boolean matches(Object item) {
            return item instanceof LoadMoreErrorItem;
        }

        @Override
        public BaseViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
            final View view = inflater.inflate(com.cydanix.commons.R.layout.base_item_error, parent, false);
            return new BaseViewHolder<ItemWrapper<LoadMoreErrorItem>>(view) {
                @Override
                public void bind(ItemWrapper<LoadMoreErrorItem> wrapper) {
                    // Retrying puts the spinner back in place of this row and asks for the page again.
                    RxUiUtil.clicks(view.findViewById(com.cydanix.commons.R.id.retry_btn))
                            .doOnNext(new Action1<Void>() {
                                @Override
                                public void call(Void click) {
                                    removeLoadMoreRows();
                                    adapter.addItem(new ItemWrapper<>(new LoadMoreSpinnerItem()));
                                }
                            })
                            .subscribe(presenter.getLoadMoreAction());
                }
            };
        }
    }
}
