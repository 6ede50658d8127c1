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
     * Starts a new thread. The title and body are required; userId and the Open Graph JSON may be
     * null.
     */
    public Observable<DiscussionPostResponse> createNewThread(@Nonnull String domain, @Nonnull String csrfToken,
                                                              @Nonnull String title, @Nullable String userId,
                                                              @Nonnull String body, @Nullable String openGraphJson) {
        // NewThread takes body before title, the reverse of this method's parameter order, so keep
        // the arguments in this order.
        NewThread newThread = new NewThread(domain, userId, body, title, openGraphJson);
        // For threads the CSRF token goes to the request. For replies it is stored inside the
        // NewPost model instead.
        NewThreadRequest newThreadRequest = new NewThreadRequest(domain, csrfToken, newThread);
        return newThreadRequest.callObservable();
    }

    /**
     * Posts a reply to threadId. The Open Graph JSON may be null when the reply has no link
     * preview.
     */
    public Observable<DiscussionPostResponse> addNewReply(@Nonnull String domain, @Nonnull String csrfToken,
                                                          @Nonnull String threadId, @Nonnull String body, @Nullable String openGraphJson) {
        // NewPost takes body before threadId and also carries the CSRF token.
        NewPost newPost = new NewPost(domain, csrfToken, body, threadId, openGraphJson);
        NewPostRequest newReplyRequest = new NewPostRequest(newPost);
        return newReplyRequest.callObservable();
    }

    /**
     * threadTitle may be null. editReply relies on the same request and always passes null there.
     */
    public Observable<DiscussionPostResponse> editThread(@Nonnull String domain, @Nonnull String threadId, @Nullable String threadTitle, @Nonnull String body, @Nullable OpenGraph openGraph) {
        return new EditPostRequest(domain, threadId, threadTitle, body, openGraph).callObservable();
    }

    public Observable<DiscussionPostResponse> editReply(@Nonnull String domain, @Nonnull String replyId, @Nonnull String body, @Nullable OpenGraph openGraph) {
        // Replies have no title, so null is passed in the title slot of the shared edit request.
        return new EditPostRequest(domain, replyId, null, body, openGraph).callObservable();
    }

    /**
     * Fetches Open Graph data for a link, resolved through the given domain.
     */
    public Observable<OpenGraph> getOpenGraph(@Nonnull String domain, @Nonnull String link) {
        return new OpenGraphRequest(domain, link).callObservable();
    }
}
