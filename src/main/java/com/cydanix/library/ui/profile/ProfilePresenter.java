/*
 * Drives a user profile screen: it loads the user's attributes and, when the discussions module is
 * present, pages of their post contributions, then turns the results into adapter items for
 * UiListener. Connectivity, the logged-in user and module availability come from LibraryWrapper.
 * Paging lives in UserPostsProvider; the constructor subscribes to its output once, and loads are
 * triggered through requestPostLoad, the load-more action or loadInitData. Network work runs on
 * the network scheduler and results arrive on the UI scheduler. Every subscription is held by one
 * CompositeSubscription, which onDestroy releases.
 */
package com.cydanix.library.ui.profile;

import com.appunite.rx.android.adapter.BaseAdapterItem;
import com.cydanix.api.RxUtil;
import com.cydanix.api.model.discussion.PostContribution;
import com.cydanix.api.model.discussion.Thread;
import com.cydanix.api.model.discussion.UserData;
import com.cydanix.api.model.profile.UserProfile;
import com.cydanix.api.request.discussion.DeleteUserPostsRequest;
import com.cydanix.api.request.profile.UserAttributesRequest;
import com.cydanix.api.response.BaseAuthResponse;
import com.cydanix.api.response.profile.UserAttributesResponse;
import com.cydanix.api.util.Preconditions;
import com.cydanix.api.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ProfilePresenter {

    /**
     * Page size for the first-page request; later pages follow the server's next token.
     */
    public static final int POST_LIMIT = 20;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    @Nonnull
    final String userId;
    @Nonnull
    private final String siteId;
    @Nonnull
    private final Scheduler networkScheduler;
    @Nonnull
    private final Scheduler uiScheduler;
    @Nonnull
    final UiListener uiListener;
    @Nonnull
    final LibraryWrapper libraryWrapper;
    final UserPostsProvider userPostsProvider;
    /**
     * Starts as the caller's profile and is replaced by each non-null loadUserProfile response.
     */
    UserProfile userProfile;
    /**
     * True when the profile's user id equals the logged-in user id; notifyUserChanged recomputes
     * it.
     */
    private boolean isOwnerProfile;

    public ProfilePresenter(@Nonnull String siteId,
                                  @Nonnull String userId,
                                  @Nonnull UserProfile userProfile,
                                  @Nonnull Scheduler networkScheduler,
                                  @Nonnull Scheduler uiScheduler,
                                  @Nonnull UiListener uiListener,
                                  @Nonnull LibraryWrapper libraryWrapper,
                                  PresenterState savedState) {

        this.userId = Preconditions.checkNotEmpty(userId);
        this.siteId = Preconditions.checkNotEmpty(siteId);
        this.networkScheduler = Preconditions.checkNotNull(networkScheduler);
        this.uiScheduler = Preconditions.checkNotNull(uiScheduler);
        this.uiListener = Preconditions.checkNotNull(uiListener);
        this.libraryWrapper = Preconditions.checkNotNull(libraryWrapper);

        this.userProfile = userProfile;
        // Restored paging state makes the first load after recreation continue from the saved next
        // token instead of page one.
        LoadedPostContributions loadedPostContributions = savedState != null ?
                savedState.postContributions : null;
        PostsObservableProvider postObservableProvider = new PostsObservableProvider(siteId,
                userId, POST_LIMIT);
        this.userPostsProvider =
                new UserPostsProvider(postObservableProvider, loadedPostContributions,
                        networkScheduler);

        // String.equals returns false for a null argument, so with no logged-in user id this
        // profile is never the owner's.
        this.isOwnerProfile = userId.equals(libraryWrapper.getLoggedUserId());
        // Subscribes before any load can be requested, because postSubject drops any page emitted
        // while it has no subscriber.
        if (libraryWrapper.hasDiscussionsModule()) {
            subscribeToPosts();
        }
    }

    public Action1<Object> getLoadMoreAction() {
        return new Action1<Object>() {
            @Override
            public void call(Object o) {
                userPostsProvider.requestPostLoad();
            }
        };
    }

    /**
     * Emits once for each load-more request made while a further page exists, at most once per
     * second.
     */
    public Observable<Object> getTrackingLoadMoreObservable() {
        return userPostsProvider.getTrackingLoadMoreSubject();
    }

    public boolean isOwnerProfile() {
        return isOwnerProfile;
    }

    public void notifyUserChanged() {
        isOwnerProfile = userId.equals(libraryWrapper.getLoggedUserId());
        reloadData();
    }

    /**
     * Reloads only when ownership flips. For example, if the owner logs out, isOwnerProfile is
     * true and isLogged is false.
     */
    public void checkUserChanged() {
        boolean isLogged = userId.equals(libraryWrapper.getLoggedUserId());
        if (isOwnerProfile != isLogged) {
            notifyUserChanged();
        }
    }

    /**
     * Saves only the post paging state, not the user profile.
     */
    public Serializable getSavedState() {
        return new PresenterState(userPostsProvider.getSavedState());
    }

    /**
     * Only a non-null response updates the stored profile and the UI; a null response leaves both
     * as they were.
     */
    public void loadUserProfile() {
        subscriptions.add(new UserAttributesRequest(userId)
                .callObservable()
                .compose(RxUtil.<UserAttributesResponse>acceptCode(200))
                .compose(RxUtil.<UserAttributesResponse>errorToNull())
                .subscribeOn(networkScheduler)
                .observeOn(uiScheduler)
                .subscribe(new Action1<UserAttributesResponse>() {
                    @Override
                    public void call(UserAttributesResponse response) {
                        if (response != null) {
                            userProfile = response.getUserProfile();
                            uiListener.addUserProfile(userProfile);
                        }
                    }
                }));
    }

    /**
     * With no connection, only the error screen is shown and nothing loads. Otherwise the current
     * profile shows at once and is refreshed from the network. With discussions, a spinner
     * placeholder is shown before the post request.
     */
    public void loadInitData() {
        if (libraryWrapper.isConnected()) {
            uiListener.addUserProfile(userProfile);
            uiListener.showProfileScreen();
            loadUserProfile();
            if (libraryWrapper.hasDiscussionsModule()) {
                uiListener.addInitPostSpinner();
                // Goes through the 500 ms throttle in UserPostsProvider, so a call soon after
                // another accepted request is dropped.
                requestPostLoad();
            }
        } else {
            uiListener.showErrorScreen();
        }
    }

    public void reloadData() {
        // Provider state must be cleared before loadInitData, so that its load requests the first
        // page rather than the old data's next token.
        userPostsProvider.clearState();
        uiListener.clearState();
        loadInitData();
    }

    public void requestPostLoad() {
        userPostsProvider.requestPostLoad();
    }

    private void subscribeToPosts() {
        subscriptions.add(userPostsProvider.getPostObservable()
                .subscribeOn(networkScheduler)
                .observeOn(uiScheduler)
                .subscribe(new Action1<LoadedPostContributions>() {
                    @Override
                    public void call(LoadedPostContributions loadedPostContributions) {
                                        // A null page reports a loading error; otherwise the
                                        // items, the total count and the moderation flag reach the
                                        // UI together.
                                        if (loadedPostContributions != null) {
                                            int postCount = loadedPostContributions.getPostCount();
                                            List<BaseAdapterItem> dataList = getPostItems(loadedPostContributions);
                                            boolean canModerate =
                                                    canModerate(loadedPostContributions);
                                            uiListener.showData(dataList, postCount, canModerate);
                                        } else {
                                            uiListener.showPostLoadingError();
                                        }
                        }
                    }));
    }

    final List<BaseAdapterItem> getPostItems(
            LoadedPostContributions loadedPostContributions) {
        List<BaseAdapterItem> postsToAdd = new ArrayList<>();
        // An empty page yields a single placeholder item. Otherwise replies become contribution
        // items, other posts become thread items, and a spinner goes last when a next token
        // exists; for example, three posts plus a token give four items.
        if (loadedPostContributions.getContributionList().isEmpty() &&
                libraryWrapper.hasDiscussionsModule()) {
            postsToAdd.add(new EmptyPostContributionsAdapterItem(isOwnerProfile()));
        } else {
            for (PostContribution post : loadedPostContributions.getContributionList()) {
                if (post.isReply()) {
                    postsToAdd.add(new PostContributionAdapterItem(post, isOwnerProfile()));
                } else {
                    postsToAdd.add(new ThreadAdapterItem(new Thread(post)));
                }
            }
            if (!StringUtils.isEmpty(loadedPostContributions.getNextToken())) {
                postsToAdd.add(new LoadMoreSpinnerItem());
            }
        }
        return postsToAdd;
    }

    final boolean canModerate(LoadedPostContributions loadedPostContributions) {
        boolean canModerate = false;
        if (loadedPostContributions != null && !loadedPostContributions.getContributionList().isEmpty()) {
            // Moderation rights are read from the first contribution's user data only; an empty
            // page or missing user data gives false.
            UserData userData =
                    loadedPostContributions.getContributionList().get(0).getUserData();
            if (userData != null && userData.canDelete()) {
                canModerate = true;
            }
        }
        return canModerate;
    }

    public void onDestroy() {
        // Skipped when empty; after unsubscribe, RxJava unsubscribes any subscription added later
        // straight away.
        if (subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }

    public void deleteAllPostsAndReplies() {
        subscriptions.add(new DeleteUserPostsRequest(siteId, userId)
                .callObservable()
                .compose(RxUtil.<BaseAuthResponse>acceptCode(204))
                .compose(RxUtil.<BaseAuthResponse>errorToNull())
                .subscribeOn(networkScheduler)
                .observeOn(uiScheduler)
                .subscribe(new Action1<BaseAuthResponse>() {
                    @Override
                    public void call(BaseAuthResponse response) {
                        if (response != null) {
                            // Other screens are told first, then the profile reloads from page one
                            // before the success message shows.
                            libraryWrapper.notifyAllPostsAndRepliesDeleted(userId);
                            reloadData();
                            uiListener.showDeleteAllSuccessMessage();
                        } else {
                            uiListener.showDeleteAllErrorMessage();
                        }
                    }
                }));
    }

    public String getUsername() {
        return userProfile.getUsername();
    }

    /**
     * Serializable snapshot of the paging state, passed back to the constructor on recreation.
     */
    public static class PresenterState implements Serializable {
        final LoadedPostContributions postContributions;

        public PresenterState(LoadedPostContributions contributions) {
            this.postContributions = contributions;
        }
    }

    /**
     * The environment the presenter depends on: module availability, connectivity, the logged-in
     * user and deletion notices.
     */
    public interface LibraryWrapper {
        boolean hasDiscussionsModule();

        void notifyAllPostsAndRepliesDeleted(String userId);

        String getLoggedUserId();

        boolean isConnected();
    }

    /**
     * Screen operations the presenter drives; callbacks from network results arrive on the UI
     * scheduler.
     */
    public interface UiListener {
        void clearState();

        void addUserProfile(UserProfile userProfile);

        void addInitPostSpinner();

        void showData(List<BaseAdapterItem> items, int postCount, boolean canModerate);

        void showProfileScreen();

        void showErrorScreen();

        void showDeleteAllSuccessMessage();

        void showDeleteAllErrorMessage();

        void showPostLoadingError();
    }
}
