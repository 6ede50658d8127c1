package com.cydanix.api.provider;

import com.cydanix.api.model.discussion.NewPost;
import com.cydanix.api.model.discussion.NewThread;
import com.cydanix.api.model.opengraph.OpenGraph;
import com.cydanix.api.request.discussion.EditPostRequest;
import com.cydanix.api.request.discussion.NewPostRequest;
import com.cydanix.api.request.discussion.NewThreadRequest;
import com.cydanix.api.request.opengraph.OpenGraphRequest;
import com.cydanix.api.response.discussion.DiscussionPostResponse;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import rx.Observable;

/**
 * Builds the discussion request objects and returns their observables. Each method returns the
 * request's observable directly, so when the call runs depends on how callObservable is defined.
 */
public class DiscussionRequestsProvider {

    /**
     * Starts a new thread in forum forumId. The title and body are required; userId and the Open
     * Graph URI may be null.
     */
    public Observable<DiscussionPostResponse> createNewThread(@Nonnull String siteId, @Nonnull String forumId,
                                                              @Nullable String userId, @Nonnull String title,
                                                              @Nonnull String body, @Nullable String openGraphUri) {
        NewThread newThread = new NewThread(siteId, title, body, userId, openGraphUri);
        NewThreadRequest newThreadRequest = new NewThreadRequest(siteId, forumId, newThread);
        return newThreadRequest.callObservable();
    }

    /**
     * Posts a reply to threadId. The Open Graph URI may be null when the reply has no link
     * preview.
     */
    public Observable<DiscussionPostResponse> addNewReply(@Nonnull String siteId, @Nonnull String threadId,
                                                          @Nonnull String userId, @Nonnull String body, @Nullable String openGraphUri) {
        NewPost newPost = new NewPost(siteId, threadId, body, userId, openGraphUri);
        NewPostRequest newReplyRequest = new NewPostRequest(newPost);
        return newReplyRequest.callObservable();
    }

    /**
     * threadTitle may be null. editReply relies on the same request and always passes null there.
     */
    public Observable<DiscussionPostResponse> editThread(@Nonnull String siteId, @Nonnull String threadId, @Nullable String threadTitle, @Nonnull String body, @Nullable OpenGraph openGraph) {
        return new EditPostRequest(siteId, threadId, threadTitle, body, openGraph).callObservable();
    }

    public Observable<DiscussionPostResponse> editReply(@Nonnull String siteId, @Nonnull String replyId, @Nonnull String body, @Nullable OpenGraph openGraph) {
        // Replies have no title, so null is passed in the title slot of the shared edit request.
        return new EditPostRequest(siteId, replyId, null, body, openGraph).callObservable();
    }

    /**
     * Fetches Open Graph data for a link, resolved through the given site.
     */
    public Observable<OpenGraph> getOpenGraph(@Nonnull String siteId, @Nonnull String link) {
        return new OpenGraphRequest(siteId, link).callObservable();
    }
}
