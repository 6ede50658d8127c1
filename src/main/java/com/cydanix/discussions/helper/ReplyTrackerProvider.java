/*
 * Translates reply-screen events into tracking calls, choosing the call for each event by the
 * action type fixed at construction: creating or editing a thread, or adding or editing a reply.
 * Edit actions pass the tracking context, while adding a reply also passes the tracking type,
 * which the constructor requires for that action only. Close events separate an up-button close
 * from a back-button close by a label only for create and add; the edit actions report both exits
 * the same way.
 */
package com.cydanix.discussions.helper;

import com.cydanix.discussions.java.presenter.ReplyPresenter;
import com.cydanix.discussions.java.presenter.ReplyTracker;
import com.cydanix.discussions.tracker.DiscussionsTrackerUtil;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import static com.cydanix.api.util.Preconditions.checkNotEmpty;
import static com.cydanix.api.util.Preconditions.checkNotNull;

public class ReplyTrackerProvider implements ReplyTracker {

    @Nonnull
    private final ReplyPresenter.ActionType actionType;

    @Nonnull
    private final String trackingContext;

    /**
     * Null is allowed except for ADD_REPLY, where the constructor requires a non-empty value; only
     * the ADD_REPLY branches read it.
     */
    @Nullable
    private final String trackingType;

    public ReplyTrackerProvider(@Nonnull ReplyPresenter.ActionType actionType,
                                @Nonnull String trackingContext,
                                @Nullable String trackingType) {
        this.actionType = checkNotNull(actionType);
        this.trackingContext = checkNotEmpty(trackingContext);
        this.trackingType = trackingType;
        // The check runs after the field is assigned and its result is discarded; its effect is to
        // fail construction for ADD_REPLY when no tracking type is given.
        if (actionType == ReplyPresenter.ActionType.ADD_REPLY) {
            checkNotEmpty(trackingType);
        }
    }

    @Override
    public void onContentEntered() {
        // Creating a thread and adding a reply send no context here, while the two edit actions
        // send trackingContext.
        switch (actionType) {
            case CREATE_THREAD:
                DiscussionsTrackerUtil.postContent();
                break;
            case EDIT_THREAD:
                DiscussionsTrackerUtil.postEditContent(trackingContext);
                break;
            case ADD_REPLY:
                DiscussionsTrackerUtil.replyContent();
                break;
            case EDIT_REPLY:
                DiscussionsTrackerUtil.replyEditContent(trackingContext);
                break;
            default:
                throw new IllegalArgumentException("Wrong ActionType");
        }
    }

    @Override
    public void onPostButtonClicked() {
        switch (actionType) {
            case CREATE_THREAD:
                DiscussionsTrackerUtil.postCreate();
                break;
            case EDIT_THREAD:
                DiscussionsTrackerUtil.postEditSave(trackingContext);
                break;
            case ADD_REPLY:
                // checkNotNull re-asserts what the constructor already enforced for ADD_REPLY, so
                // it cannot fail for an instance built through that constructor.
                DiscussionsTrackerUtil.replyCreate(trackingContext, checkNotNull(trackingType));
                break;
            case EDIT_REPLY:
                DiscussionsTrackerUtil.replyEditSave(trackingContext);
                break;
            default:
                throw new IllegalArgumentException("Wrong ActionType");
        }
    }

    @Override
    public void onReplyViewOpened() {
        switch (actionType) {
            case CREATE_THREAD:
                DiscussionsTrackerUtil.postStart();
                break;
            case EDIT_THREAD:
                DiscussionsTrackerUtil.postEdit(trackingContext);
                break;
            case ADD_REPLY:
                DiscussionsTrackerUtil.replyStart(trackingContext, checkNotNull(trackingType));
                break;
            case EDIT_REPLY:
                DiscussionsTrackerUtil.replyEdit(trackingContext);
                break;
            default:
                throw new IllegalArgumentException("Wrong ActionType");
        }
    }

    @Override
    public void onUpButtonClicked() {
        switch (actionType) {
            case CREATE_THREAD:
                // The "close button" label distinguishes this exit from the "native back" exit in
                // onBackButtonClicked for create and add.
                DiscussionsTrackerUtil.postClose("close button");
                break;
            case EDIT_THREAD:
                DiscussionsTrackerUtil.postEditClose(trackingContext);
                break;
            case ADD_REPLY:
                DiscussionsTrackerUtil.replyClose("close button");
                break;
            case EDIT_REPLY:
                DiscussionsTrackerUtil.replyEditClose(trackingContext);
                break;
            default:
                throw new IllegalArgumentException("Wrong ActionType");
        }
    }

    @Override
    public void onBackButtonClicked() {
        switch (actionType) {
            case CREATE_THREAD:
                DiscussionsTrackerUtil.postClose("native back");
                break;
            case EDIT_THREAD:
                DiscussionsTrackerUtil.postEditClose(trackingContext);
                break;
            case ADD_REPLY:
                DiscussionsTrackerUtil.replyClose("native back");
                break;
            case EDIT_REPLY:
                DiscussionsTrackerUtil.replyEditClose(trackingContext);
                break;
            default:
                throw new IllegalArgumentException("Wrong ActionType");
        }
    }

    @Override
    public void contentLinkCreate() {
        // Link creation is reported as "post" for both thread actions and as "reply" for both
        // reply actions, whether creating or editing.
        boolean isThreadAction = actionType == ReplyPresenter.ActionType.CREATE_THREAD
                || actionType == ReplyPresenter.ActionType.EDIT_THREAD;
        String postType = isThreadAction ? "post" : "reply";

        DiscussionsTrackerUtil.contentLinkCreate(postType);
    }
}
