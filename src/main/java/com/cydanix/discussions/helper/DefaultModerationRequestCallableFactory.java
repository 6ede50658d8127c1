/*
 * Builds deferred moderation calls for posts and threads. Each method constructs the matching
 * request object from the site id, the target id and, where needed, a moderation type, and returns
 * that request's callable without running it. Callers decide when and on which thread to invoke
 * the callable and receive a BaseAuthResponse from it. No state is kept between calls, so one
 * instance can serve any number of requests.
 */
package com.cydanix.discussions.helper;

import com.cydanix.api.request.discussion.ModerationType;
import com.cydanix.api.request.discussion.PostModerationRequest;
import com.cydanix.api.request.discussion.PostReportRequest;
import com.cydanix.api.request.discussion.ThreadLockRequest;
import com.cydanix.api.request.discussion.ThreadModerationRequest;
import com.cydanix.api.request.discussion.ThreadUnlockRequest;
import com.cydanix.api.response.BaseAuthResponse;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;

public class DefaultModerationRequestCallableFactory implements ModerationRequestCallableFactory {

    @Override
    public Callable<BaseAuthResponse> createPostReportRequestCallable(@Nonnull String siteId,
                                                                                @Nonnull String postId,
                                                                                @Nonnull ModerationType moderationType) {
        // Reporting and moderating a post take the same arguments but build different request
        // types, so swapping these two calls would change which request is sent.
        return new PostReportRequest(siteId, postId, moderationType).callable();
    }

    @Override
    public Callable<BaseAuthResponse> createPostModerationRequestCallable(@Nonnull String siteId,
                                                                                     @Nonnull String postId,
                                                                                     @Nonnull ModerationType moderationType) {
        return new PostModerationRequest(siteId, postId, moderationType).callable();
    }

    @Override
    public Callable<BaseAuthResponse> createThreadLockRequestCallable(@Nonnull String siteId,
                                                                                 @Nonnull String threadId) {
        // Lock and unlock take no moderation type; only the site id and thread id go into the
        // request.
        return new ThreadLockRequest(siteId, threadId).callable();
    }

    @Override
    public Callable<BaseAuthResponse> createThreadUnlockRequestCallable(@Nonnull String siteId,
                                                                                         @Nonnull String threadId) {
        return new ThreadUnlockRequest(siteId, threadId).callable();
    }

    @Override
    public Callable<BaseAuthResponse> createThreadModerationRequestCallable(@Nonnull String siteId,
                                                                                 @Nonnull String threadId,
                                                                                 @Nonnull ModerationType moderationType) {
        // Thread moderation mirrors post moderation but targets a thread id.
        return new ThreadModerationRequest(siteId, threadId, moderationType).callable();
    }
}
