/*
 * Declares the factory that turns a site id plus a post or thread id into a not-yet-run Callable
 * yielding a BaseAuthResponse, so code that performs moderation can be given a different factory
 * without changing how it invokes the calls.
 */
package com.cydanix.discussions.helper;

import com.cydanix.api.request.discussion.ModerationType;
import com.cydanix.api.response.BaseAuthResponse;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;

public interface ModerationRequestCallableFactory {

    Callable<BaseAuthResponse> createPostReportRequestCallable(@Nonnull String siteId,
                                                               @Nonnull String postId,
                                                               @Nonnull ModerationType moderationType);

    Callable<BaseAuthResponse> createPostModerationRequestCallable(@Nonnull String siteId,
                                                                   @Nonnull String postId,
                                                                   @Nonnull ModerationType moderationType);

    /**
     * Lock and unlock take only the site and thread ids, while the report and moderation methods
     * also need a ModerationType.
     */
    Callable<BaseAuthResponse> createThreadLockRequestCallable(@Nonnull String siteId,
                                                               @Nonnull String threadId);

    Callable<BaseAuthResponse> createThreadUnlockRequestCallable(@Nonnull String siteId,
                                                                 @Nonnull String threadId);

    Callable<BaseAuthResponse> createThreadModerationRequestCallable(@Nonnull String siteId,
                                                                     @Nonnull String threadId,
                                                                     @Nonnull ModerationType moderationType);
}
