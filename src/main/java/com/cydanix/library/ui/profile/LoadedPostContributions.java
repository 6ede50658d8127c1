/*
 * Immutable holder for one page of a user's post contributions: the total post count, the page's
 * items and the token for the following page. UserPostsProvider maps each network response into it
 * through fromPostListResponse and keeps the latest one as paging state. PostsObservableProvider
 * reads its next token to decide what to request next.
 */
package com.cydanix.library.ui.profile;

import com.cydanix.api.model.discussion.PostContribution;
import com.cydanix.api.response.discussion.PostContributionListResponse;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

public class LoadedPostContributions implements Serializable {

    private final int postCount;

    private final List<PostContribution> contributionList;

    private final String nextToken;

    public static Func1<PostContributionListResponse, LoadedPostContributions> fromPostListResponse() {
        return new Func1<PostContributionListResponse, LoadedPostContributions>() {
            @Override
            public LoadedPostContributions call(PostContributionListResponse response) {
                // A null response produces an empty result instead of null, so downstream code
                // gets zero posts and no next token.
                return response == null ? createEmpty() :
                        new LoadedPostContributions(response.getPostCount(),
                        response.getPostContributionsList(),
                        response.getNextLink());
            }
        };
    }

    public LoadedPostContributions(int postCount, List<PostContribution> contributionList,
        String nextToken) {
        this.postCount = postCount;
        this.contributionList = contributionList;
        this.nextToken = nextToken;
    }

    public static LoadedPostContributions createEmpty() {
        // A null next token marks that no further page exists.
        return new LoadedPostContributions(0, Collections.<PostContribution>emptyList(), null);
    }

    public int getPostCount() {
        return postCount;
    }

    public List<PostContribution> getContributionList() {
        return contributionList;
    }

    public String getNextToken() {
        return nextToken;
    }
}
