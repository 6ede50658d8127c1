/*
 * Chooses the network request for the next page of a user's post contributions, based on the
 * paging state left by the previous load.
 */
package com.cydanix.library.ui.profile;

import com.cydanix.api.request.discussion.PostContributionListRequest;
import com.cydanix.api.response.discussion.PostContributionListResponse;
import com.cydanix.api.util.Preconditions;
import com.cydanix.api.util.StringUtils;

import javax.annotation.Nonnull;

import rx.Observable;

public class PostsObservableProvider {

    @Nonnull
    private final String siteId;
    @Nonnull
    private final String userId;
    private final int postLimit;

    public PostsObservableProvider(@Nonnull String siteId,
                                    @Nonnull String userId,
                                    int postLimit) {

        this.siteId = Preconditions.checkNotEmpty(siteId);
        this.userId = Preconditions.checkNotEmpty(userId);
        this.postLimit = postLimit;
    }

    public Observable<PostContributionListResponse> provideObservable(
            LoadedPostContributions savedState) {
        // No saved state means a first load, which requests the first postLimit contributions with
        // viewableOnly(false). A saved page with a next token follows that token alone. A saved
        // page without one returns Observable.never(), which emits nothing and never completes, so
        // the load produces no page.
        return savedState == null ?
                new PostContributionListRequest(siteId, userId).viewableOnly(false)
                        .limit(postLimit).callObservable() :
                !StringUtils.isEmpty(savedState.getNextToken()) ?
                new PostContributionListRequest(savedState.getNextToken()).callObservable() :
                Observable.never();
    }

}
