/*
 * Keeps an in-memory record of each post's moderation flags (reported, deleted, locked), plus a
 * marker for a request still in flight, so list items can be redrawn before the server answers. A
 * moderation click stores the caller's state and marks the post as changing. It then runs a
 * request callable on the Bolts background executor and hands the response to a continuation on
 * the UI executor. The continuation commits or rolls back the flag, shows a snackbar whose action
 * re-enters the dispatcher, and notifies the optional listener. One shared instance holds the map,
 * which is wiped whenever the logged-in user id changes. Every write and read compares timestamps
 * to decide whether cached or server state wins.
 */
package com.cydanix.discussions.helper;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.view.View;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.model.discussion.Post;
import com.cydanix.api.model.discussion.PostContribution;
import com.cydanix.api.model.discussion.Thread;
import com.cydanix.api.request.discussion.ModerationType;
import com.cydanix.api.response.BaseAuthResponse;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.commons.utils.NetworkUtils;
import com.cydanix.discussions.R;
import com.cydanix.login.WikiaAccountManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import static com.cydanix.api.request.discussion.ModerationType.DELETE;
import static com.cydanix.api.request.discussion.ModerationType.LOCK;
import static com.cydanix.api.request.discussion.ModerationType.REPORT;
import static com.cydanix.api.request.discussion.ModerationType.UNDELETE;
import static com.cydanix.api.request.discussion.ModerationType.UNLOCK;

public class ModerationStateManager {
    /**
     * Process-wide shared instance; replaced only on first use or when a test asks for a fresh
     * one.
     */
    private static ModerationStateManager instance;
    /**
     * Keyed by post id (the first post id for threads). Holds the latest known or pending
     * moderation state per post.
     */
    private final Map<String, ModerationState> moderationStateMap = new HashMap<>();
    /**
     * Executor on which the request continuations run, so snackbars, toasts and redraws happen
     * there; the public factory passes Task.UI_THREAD_EXECUTOR.
     */
    private final Executor uiExecutor;
    private final ModerationRequestCallableFactory moderationRequestCallableFactory;
    /**
     * User whose actions the map reflects; null while nobody is logged in.
     */
    private String userId;
    /**
     * Package-visible so the continuation classes can call it after handling each response; may
     * stay null.
     */
    OnRequestHandledListener onRequestHandledListener;

    private ModerationStateManager(ModerationRequestCallableFactory moderationRequestCallableFactory, Executor uiExecutor) {
        this.moderationRequestCallableFactory = moderationRequestCallableFactory;
        this.uiExecutor = uiExecutor;
    }

    /**
     * Production entry point: uses the default callable factory and UI thread executor, and never
     * forces a new instance.
     */
    public static ModerationStateManager get(Context context) {
        return get(WikiaAccountManager.get(context), new DefaultModerationRequestCallableFactory(), Task.UI_THREAD_EXECUTOR, false);
    }

    @VisibleForTesting
    protected static ModerationStateManager get(WikiaAccountManager wikiaAccountManager,
            ModerationRequestCallableFactory moderationRequestCallableFactory, Executor uiExecutor, boolean isTest) {
        // With isTest set, every call builds a new instance, so tests get an empty map and their
        // own factory and executor. Otherwise the first call's factory and executor stay in use
        // for the life of the process.
        if (instance == null || isTest) {
            instance = new ModerationStateManager(moderationRequestCallableFactory, uiExecutor);
        }

        String loggedInUserId = wikiaAccountManager.getLoggedInUserId();
        // Runs on every get, so a login or logout between calls drops all cached states. A fresh
        // instance starts with userId null, so a logged-out first call keeps the empty map
        // unchanged.
        boolean userChanged = hasUserChanged(loggedInUserId);
        if (userChanged) {
            instance.userId = loggedInUserId;
            instance.clear();
        }

        return instance;
    }

    private static boolean hasUserChanged(String loggedInUserId) {
        // Null-safe comparison. Stored "42" and logged-in null gives true; stored null and
        // logged-in null gives false; stored "42" and logged-in "42" gives false.
        return (loggedInUserId == null) ? instance.userId != null : !loggedInUserId.equals(instance.userId);
    }

    protected void setOnRequestHandledListener(OnRequestHandledListener onRequestHandledListener) {
        this.onRequestHandledListener = onRequestHandledListener;
    }

    /**
     * A post counts as reported if either isReported or hasReported is set on it. The cached entry
     * wins only when it is newer than the post's response timestamp.
     */
    public ModerationState getModerationState(Post post) {
        return getModerationState(
                post.getId(),
                post.getCreator().getId(),
                post.getResponseTimestamp(),
                post.isReported() || post.hasReported(),
                post.isDeleted(),
                post.isLocked()
        );
    }

    /**
     * Keys by the thread's first post id and reads every flag, including locked, from that first
     * post.
     */
    public ModerationState getModerationState(Thread thread) {
        Post firstPost = thread.getFirstPost();
        return getModerationState(
                thread.getFirstPostId(),
                firstPost.getCreator().getId(),
                firstPost.getResponseTimestamp(),
                firstPost.isReported() || firstPost.hasReported(),
                firstPost.isDeleted(),
                firstPost.isLocked()
        );
    }

    private ModerationState getModerationState(
            String postId,
            String creatorId,
            long responseTimestamp,
            boolean isReported,
            boolean isDeleted,
            boolean isLocked) {
        ModerationState moderationState = getModerationState(postId);
        // Cached state wins only when strictly newer than the server data. Cached 1500 against
        // response 1000 returns the cached entry; cached 1000 against response 1000 builds a fresh
        // state. The fresh state is returned but not stored in the map.
        if (moderationState == null || moderationState.getTimestamp() <= responseTimestamp) {
            moderationState = new ModerationState(
                    creatorId,
                    isReported,
                    isDeleted,
                    isLocked,
                    ChangingState.NONE,
                    responseTimestamp
            );
        }
        return moderationState;
    }

    @VisibleForTesting
    protected void saveModerationState(String postId, ModerationState moderationState) {
        // Stores only when nothing is cached or the new timestamp is strictly greater. With stored
        // 2000, a state stamped 2000 or 1999 is dropped and 2001 replaces it.
        ModerationState moderationStateFromMemory = getModerationState(postId);
        if (moderationStateFromMemory == null || moderationStateFromMemory.getTimestamp() < moderationState.getTimestamp())
            moderationStateMap.put(postId, moderationState);
    }

    /**
     * Marks every cached post of the given creator as deleted, locally only: no request is sent
     * and each entry keeps its current changing state. Posts that never entered the map are not
     * touched. A null creatorId throws on the equals call.
     */
    public void deleteAllUserPostsAndReplies(String creatorId) {
        List<String> postIdsForUserId = new ArrayList<>();
        // Ids are gathered in a first pass so the map is not changed while its entry set is being
        // iterated.
        for (Map.Entry<String, ModerationState> postModerationEntry : moderationStateMap.entrySet()) {
            ModerationState moderationState = postModerationEntry.getValue();
            if (creatorId.equals(moderationState.creatorId)) {
                postIdsForUserId.add(postModerationEntry.getKey());
            }
        }
        for (String postId : postIdsForUserId) {
            ModerationState moderationState = moderationStateMap.get(postId);
            // Skips posts already marked deleted, so each is rewritten and redrawn once.
            if (!moderationState.isDeleted()) {
                changeDeleteStateAndNotifyListeners(postId,
                        moderationState.creatorId,
                        true,
                        moderationState.changingState);
            }
        }
    }

    /**
     * Stores the caller's view of the post first, so the handlers can read the current flags from
     * the map. A stored entry that is newer is kept instead.
     */
    public void onModerationClicked(Context context, ModerationOperation operation, ModerationState moderationState, OnDisplaySnackbarListener onDisplaySnackbarListener) {
        saveModerationState(operation.postId, moderationState);
        onModerationClicked(context, operation, onDisplaySnackbarListener);
    }

    /**
     * Central dispatcher, also re-entered by the snackbar actions. This overload skips the save
     * step, so it works from whatever the map already holds.
     */
    final void onModerationClicked(Context context, ModerationOperation operation, OnDisplaySnackbarListener onDisplaySnackbarListener) {
        switch (operation.moderationType) {
            case REPORT:
                handleReportRequest(context, operation, onDisplaySnackbarListener);
                break;
            case LOCK:
            case UNLOCK:
                handleLockUnlockRequest(context, operation, onDisplaySnackbarListener);
                break;
            case DELETE:
            case UNDELETE:
                handleDeleteUndeleteRequest(context, operation, onDisplaySnackbarListener);
                break;
            default:
                throw new IllegalArgumentException("Unknown moderation type: " + operation.moderationType);
        }
    }

    private void handleReportRequest(Context context, ModerationOperation operation, OnDisplaySnackbarListener onDisplaySnackbarListener) {
        boolean shouldReport = operation.moderationType == REPORT;
        // Expects a map entry for the post, which the public onModerationClicked overload or an
        // earlier change provides. A missing entry would throw here.
        ModerationState moderationState = getModerationState(operation.postId);
        boolean previousIsReported = moderationState.isReported();

        // Keeps the reported flag as it was and only sets REPORTING, so the item can show
        // progress. The continuation later sets the final flag or restores previousIsReported.
        changeReportStateAndNotifyListeners(operation.postId,
                operation.creatorId,
                previousIsReported,
                ChangingState.REPORTING);
        Callable<BaseAuthResponse> requestCommentReportingCallable =
                moderationRequestCallableFactory.createPostReportRequestCallable(operation.siteId, operation.postId, operation.moderationType);
        ReportRequestContinuation reportRequestContinuation = new ReportRequestContinuation(this, context, operation, onDisplaySnackbarListener, shouldReport, previousIsReported);
        // The request runs on the background executor and the continuation on uiExecutor. The
        // continuation runs whether the request succeeds, fails or throws.
        Task.call(requestCommentReportingCallable, Task.BACKGROUND_EXECUTOR).continueWith(reportRequestContinuation, uiExecutor);
    }

    private void handleLockUnlockRequest(Context context, ModerationOperation operation, OnDisplaySnackbarListener onDisplaySnackbarListener) {
        // The lock flag keeps its pre-request value (the opposite of the target) while LOCKING or
        // UNLOCKING marks the pending change.
        boolean shouldLock = operation.moderationType == LOCK;
        ChangingState changingState = shouldLock ? ChangingState.LOCKING : ChangingState.UNLOCKING;
        changeLockStateAndNotifyListeners(operation.postId,
                operation.creatorId,
                !shouldLock,
                changingState);
        // Locking targets the thread id, while local state stays keyed by the post id from the
        // operation.
        Callable<BaseAuthResponse> requestThreadLockingCallable = shouldLock ?
                moderationRequestCallableFactory.createThreadLockRequestCallable(operation.siteId, operation.threadId) :
                moderationRequestCallableFactory.createThreadUnlockRequestCallable(operation.siteId, operation.threadId);
        LockUnlockRequestContinuation lockUnlockRequestContinuation = new LockUnlockRequestContinuation(this, context, operation, onDisplaySnackbarListener, shouldLock);
        Task.call(requestThreadLockingCallable, Task.BACKGROUND_EXECUTOR).continueWith(lockUnlockRequestContinuation, uiExecutor);
    }

    private void handleDeleteUndeleteRequest(Context context, ModerationOperation operation, OnDisplaySnackbarListener onDisplaySnackbarListener) {
        boolean shouldDelete = operation.moderationType == DELETE;
        // DELETING marks the pending change for both delete and undelete.
        ChangingState changingState = ChangingState.DELETING;
        // Until the response arrives, the deleted flag keeps the value opposite to the target. For
        // UNDELETE that means it stays true.
        changeDeleteStateAndNotifyListeners(operation.postId,
                operation.creatorId,
                !shouldDelete,
                changingState);

        // Threads and single replies go to different endpoints. The thread request uses threadId
        // and the reply request uses postId, and both pass the moderation type through.
        Callable<BaseAuthResponse> postModerationRequestCallable = operation.isThread ?
                moderationRequestCallableFactory.createThreadModerationRequestCallable(
                        operation.siteId,
                        operation.threadId,
                        operation.moderationType) :
                moderationRequestCallableFactory.createPostModerationRequestCallable(
                        operation.siteId,
                        operation.postId,
                        operation.moderationType);
        DeleteUndeleteRequestContinuation requestDeleteContinuation = new DeleteUndeleteRequestContinuation(this, context, operation, onDisplaySnackbarListener, shouldDelete);
        Task.call(postModerationRequestCallable, Task.BACKGROUND_EXECUTOR).continueWith(requestDeleteContinuation, uiExecutor);
    }

    /**
     * A successful report gets a plain snackbar with no action; a failure gets the retry snackbar.
     */
    final void displayReportSnackbarOrErrorMessage(Context context, boolean isSuccess, ModerationOperation operation, OnDisplaySnackbarListener onDisplaySnackbarListener) {
        if (isSuccess) {
            onDisplaySnackbarListener.displaySnackbar(context.getString(R.string.post_reported));
        } else {
            showErrorMessage(context, operation, onDisplaySnackbarListener);
        }
    }

    /**
     * On success the undo action runs the opposite lock type: a successful LOCK offers UNLOCK, and
     * a successful UNLOCK offers LOCK.
     */
    final void displayLockUndoSnackbarOrErrorMessage(Context context, boolean isSuccess, ModerationOperation operation, boolean shouldLock, OnDisplaySnackbarListener onDisplaySnackbarListener) {
        if (isSuccess) {
            if (shouldLock) {
                setupAndDisplaySnackbar(context,
                        context.getString(R.string.snackbar_post_locked),
                        context.getString(R.string.undo),
                        UNLOCK,
                        operation,
                        onDisplaySnackbarListener);
            } else {
                setupAndDisplaySnackbar(context,
                        context.getString(R.string.snackbar_post_unlocked),
                        context.getString(R.string.undo),
                        LOCK,
                        operation,
                        onDisplaySnackbarListener);
            }
        } else {
            showErrorMessage(context, operation, onDisplaySnackbarListener);
        }
    }

    final void displayDeleteUndoSnackbarOrErrorMessage(Context context, boolean isSuccess, ModerationOperation operation, boolean shouldDelete, OnDisplaySnackbarListener onDisplaySnackbarListener) {
        if (isSuccess) {
            // Threads use the "post" strings and single replies use the "reply" strings. The undo
            // action runs the opposite type, so a successful DELETE offers UNDELETE.
            String snackbarMessage = operation.isThread ?
                    context.getString(shouldDelete ? R.string.snackbar_post_deleted : R.string.snackbar_post_undeleted) :
                    context.getString(shouldDelete ? R.string.snackbar_reply_deleted : R.string.snackbar_reply_undeleted);
            setupAndDisplaySnackbar(context,
                    snackbarMessage,
                    context.getString(R.string.undo),
                    shouldDelete ? UNDELETE : DELETE,
                    operation,
                    onDisplaySnackbarListener);
        } else {
            showErrorMessage(context, operation, onDisplaySnackbarListener);
        }
    }

    private void showErrorMessage(Context context, ModerationOperation operation, OnDisplaySnackbarListener onDisplaySnackbarListener) {
        // The retry action repeats the same moderation type with the same operation.
        setupAndDisplaySnackbar(context, getErrorMessage(context, operation), context.getString(R.string.try_again), operation.moderationType, operation, onDisplaySnackbarListener);
    }

    private String getErrorMessage(Context context, ModerationOperation operation) {
        // Being offline takes precedence over any type-specific message.
        if (!NetworkUtils.isNetworkConnected(context)) {
            return context.getString(R.string.connection_offline);
        } else {
            int errorId;
            switch (operation.moderationType) {
                case REPORT:
                    errorId = R.string.reporting_error;
                    break;
                case LOCK:
                    errorId = R.string.locking_error;
                    break;
                case UNLOCK:
                    errorId = R.string.unlocking_error;
                    break;
                // DELETE and UNDELETE have no message of their own and fall back to the generic
                // loading error.
                default:
                    errorId = R.string.loading_error;
                    break;
            }
            return context.getString(errorId);
        }
    }

    private void setupAndDisplaySnackbar(final Context context,
                                         final String message,
                                         final String actionText,
                                         final ModerationType moderationType,
                                         final ModerationOperation operation,
                                         final OnDisplaySnackbarListener onDisplaySnackbarListener) {
        // The click handler captures the context, operation and listener, so tapping the action
        // later replays the request even after the original screen state has moved on.
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Goes through the non-saving dispatcher overload, so the replay starts from the
                // state already in the map.
                onModerationClicked(context, operation.withModerationType(moderationType), onDisplaySnackbarListener);
            }
        };
        // The action label is upper-cased here; callers pass the plain string resource.
        onDisplaySnackbarListener.displaySnackbarWithAction(message, actionText.toUpperCase(), onClickListener);
    }

    /**
     * Rebuilds the entry with a new reported flag and changing state, keeping the stored deleted
     * and locked flags (false when nothing is stored). Then it asks for the one post item to be
     * redrawn.
     */
    final void changeReportStateAndNotifyListeners(String postId, String creatorId, boolean isReported, ChangingState changingState) {
        ModerationState moderationState = getModerationState(postId);
        boolean currentlyDeleted = moderationState != null && moderationState.isDeleted();
        boolean currentlyLocked = moderationState != null && moderationState.isLocked();
        saveModerationState(postId,
                new ModerationState(creatorId, isReported, currentlyDeleted, currentlyLocked, changingState, System.currentTimeMillis()));
        PostStateChangedNotifier.get().notifyOnRebindOnePostItem(postId, null);
    }

    /**
     * Same pattern as the report variant: only locked and the changing state come from the
     * arguments; reported and deleted are carried over.
     */
    final void changeLockStateAndNotifyListeners(String postId, String creatorId, boolean isLocked, ChangingState changingState) {
        ModerationState moderationState = getModerationState(postId);
        boolean currentlyReported = moderationState != null && moderationState.isReported();
        boolean currentlyDeleted = moderationState != null && moderationState.isDeleted();
        saveModerationState(postId,
                new ModerationState(creatorId, currentlyReported, currentlyDeleted, isLocked, changingState, System.currentTimeMillis()));
        PostStateChangedNotifier.get().notifyOnRebindOnePostItem(postId, null);
    }

    /**
     * Same pattern again for the deleted flag. Both the click handlers and
     * deleteAllUserPostsAndReplies use it.
     */
    final void changeDeleteStateAndNotifyListeners(String postId, String creatorId, boolean isDeleted, ChangingState changingState) {
        ModerationState moderationState = getModerationState(postId);
        boolean currentlyReported = moderationState != null && moderationState.isReported();
        boolean currentlyLocked = moderationState != null && moderationState.isLocked();
        saveModerationState(postId,
                new ModerationState(creatorId, currentlyReported, isDeleted, currentlyLocked, changingState, System.currentTimeMillis()));
        PostStateChangedNotifier.get().notifyOnRebindOnePostItem(postId, null);
    }

    /**
     * Returns null for posts never stored.
     */
    private ModerationState getModerationState(String id) {
        return moderationStateMap.get(id);
    }

    /**
     * Drops every cached state. The next reads fall back to server data passed in by callers.
     */
    public void clear() {
        moderationStateMap.clear();
    }

    /**
     * Implemented by the screen, which shows the snackbars; the manager only supplies texts and
     * the action handler.
     */
    public interface OnDisplaySnackbarListener {
        void displaySnackbar(String message);

        void displaySnackbarWithAction(String message, String actionText, View.OnClickListener onClickListener);
    }

    /**
     * Called once after each continuation has updated state and shown its feedback, whatever the
     * outcome.
     */
    public interface OnRequestHandledListener {
        void onRequestHandled();
    }

    /**
     * Marks a request still in flight for a post; NONE means nothing is pending. DELETING covers
     * undelete as well.
     */
    public enum ChangingState {
        REPORTING,
        DELETING,
        LOCKING,
        UNLOCKING,
        NONE
    }

    /**
     * Immutable description of one moderation request; siteId and threadId go to the request
     * callables, and postId keys the local state.
     */
    public static class ModerationOperation {
        final ModerationType moderationType;
        final String siteId;
        final boolean isThread;
        final String threadId;
        final String postId;
        final String creatorId;

        public ModerationOperation(ModerationType moderationType, String siteId, boolean isThread, String threadId, String postId, String creatorId) {
            this.moderationType = moderationType;
            this.siteId = siteId;
            this.isThread = isThread;
            this.threadId = threadId;
            this.postId = postId;
            this.creatorId = creatorId;
        }

        /**
         * Copies every field except the type; the snackbar actions use it to build undo and retry
         * operations.
         */
        public ModerationOperation withModerationType(ModerationType moderationType) {
            return new ModerationOperation(moderationType, siteId, isThread, threadId, postId, creatorId);
        }
    }

    /**
     * Immutable snapshot of one post's moderation flags. The timestamp is compared in every read
     * and write to pick the fresher of cached and server data.
     */
    public static class ModerationState {
        final String creatorId;
        private final boolean isReported;
        private final boolean isDeleted;
        private final boolean isLocked;
        final ChangingState changingState;
        private final long timestamp;

        public ModerationState(String creatorId, boolean isReported, boolean isDeleted, boolean isLocked, ChangingState changingState, long timestamp) {
            this.creatorId = creatorId;
            this.isReported = isReported;
            this.isDeleted = isDeleted;
            this.isLocked = isLocked;
            this.changingState = changingState;
            this.timestamp = timestamp;
        }

        /**
         * The reported flag combines isReported and hasReported, and server-built states always
         * start with no pending change.
         */
        public static ModerationState from(Post comment) {
            return new ModerationState(
                    comment.getCreator().getId(),
                    comment.isReported() || comment.hasReported(),
                    comment.isDeleted(),
                    comment.isLocked(),
                    ChangingState.NONE,
                    comment.getResponseTimestamp());
        }

        /**
         * The locked flag comes from the contribution's thread-locked value.
         */
        public static ModerationState from(PostContribution postContribution) {
            boolean isReported = postContribution.isReported() || postContribution.hasReported();
            return new ModerationState(
                    postContribution.getCreator().getId(),
                    isReported,
                    postContribution.isDeleted(),
                    postContribution.isThreadLocked(),
                    ChangingState.NONE,
                    postContribution.getResponseTimestamp());
        }

        /**
         * Takes the flags from the first post, except locked, which is read from the thread
         * itself.
         */
        public static ModerationState from(Thread thread) {
            Post firstPost = thread.getFirstPost();
            boolean isReported = firstPost.isReported() || firstPost.hasReported();
            return new ModerationState(
                    firstPost.getCreator().getId(),
                    isReported,
                    firstPost.isDeleted(),
                    thread.isLocked(),
                    ChangingState.NONE,
                    firstPost.getResponseTimestamp());
        }

        /**
         * Keeps the original timestamp, so saving the result over a stored entry with the same
         * timestamp is ignored by saveModerationState.
         */
        public ModerationState deleted() {
            return new ModerationState(
                    creatorId,
                    isReported,
                    true,
                    isLocked,
                    changingState,
                    timestamp);
        }

        public boolean isReported() { return isReported; }

        public boolean isDeleted() { return isDeleted; }

        public boolean isLocked() { return isLocked; }

        public ChangingState getChangingState() { return changingState; }

        public long getTimestamp() { return timestamp; }
    }

    /**
     * Applies the outcome of a delete or undelete request on the UI executor: commits the target
     * flag on success, otherwise restores the opposite flag, and always clears the pending marker.
     */
    static class DeleteUndeleteRequestContinuation implements Continuation<BaseAuthResponse, Void> {
        private final Context context;
        private final ModerationStateManager manager;
        private final ModerationOperation moderationOperation;
        private final OnDisplaySnackbarListener onDisplaySnackbarListener;
        private final boolean shouldDelete;

        DeleteUndeleteRequestContinuation(ModerationStateManager manager,
                Context context,
                ModerationOperation moderationOperation,
                OnDisplaySnackbarListener onDisplaySnackbarListener,
                boolean shouldDelete) {
            this.manager = manager;
            this.context = context;
            this.moderationOperation = moderationOperation;
            this.onDisplaySnackbarListener = onDisplaySnackbarListener;
            this.shouldDelete = shouldDelete;
        }

        @Override
        public Void then(Task<BaseAuthResponse> task) {
            boolean isFinished = BoltsUtils.isFinished(task);
            // The response is read only when BoltsUtils.isFinished reports the task finished;
            // otherwise both the 404 and success flags stay false.
            boolean is404Code = isFinished && task.getResult().getStatusCode() == 404;
            boolean isSuccess = isFinished && task.getResult().isSuccess();
            // A 404 restores the pre-request flag and shows a toast instead of a snackbar. It then
            // tells listeners the post no longer exists on that site.
            if (is404Code) {
                manager.changeDeleteStateAndNotifyListeners(moderationOperation.postId,
                        moderationOperation.creatorId,
                        !shouldDelete,
                        ChangingState.NONE);
                Toast.makeText(context, R.string.post_deleted, Toast.LENGTH_LONG).show();
                PostStateChangedNotifier.get().notifyOnPostNotExists(moderationOperation.siteId, moderationOperation.postId);
            } else {
                if (isSuccess) {
                    manager.changeDeleteStateAndNotifyListeners(moderationOperation.postId,
                            moderationOperation.creatorId,
                            shouldDelete,
                            ChangingState.NONE);
                } else {
                    manager.changeDeleteStateAndNotifyListeners(moderationOperation.postId,
                            moderationOperation.creatorId,
                            !shouldDelete,
                            ChangingState.NONE);
                }
                // Also runs on plain failure, which then shows the retry snackbar.
                manager.displayDeleteUndoSnackbarOrErrorMessage(context, isSuccess, moderationOperation, shouldDelete, onDisplaySnackbarListener);
            }
            // Runs for every branch, including the 404 path.
            if (manager.onRequestHandledListener != null)
                manager.onRequestHandledListener.onRequestHandled();
            return null;
        }
    }

    /**
     * Applies the outcome of a lock or unlock request: success sets the target lock flag, anything
     * else restores its opposite, and both clear the pending marker.
     */
    static class LockUnlockRequestContinuation implements Continuation<BaseAuthResponse, Void> {
        private final Context context;
        private final ModerationStateManager manager;
        private final ModerationOperation moderationOperation;
        private final OnDisplaySnackbarListener onDisplaySnackbarListener;
        private final boolean shouldLock;

        LockUnlockRequestContinuation(ModerationStateManager manager, Context context, ModerationOperation moderationOperation, OnDisplaySnackbarListener onDisplaySnackbarListener, boolean shouldLock) {
            this.manager = manager;
            this.context = context;
            this.moderationOperation = moderationOperation;
            this.onDisplaySnackbarListener = onDisplaySnackbarListener;
            this.shouldLock = shouldLock;
        }

        @Override
        public Void then(Task<BaseAuthResponse> task) {
            // A task that did not finish, or whose response is not a success, counts as a failure.
            boolean isSuccess = BoltsUtils.isFinished(task) && task.getResult().isSuccess();
            if (isSuccess) {
                manager.changeLockStateAndNotifyListeners(moderationOperation.postId,
                        moderationOperation.creatorId,
                        shouldLock,
                        ChangingState.NONE);
            } else {
                manager.changeLockStateAndNotifyListeners(moderationOperation.postId,
                        moderationOperation.creatorId,
                        !shouldLock,
                        ChangingState.NONE);
            }
            manager.displayLockUndoSnackbarOrErrorMessage(context, isSuccess, moderationOperation, shouldLock, onDisplaySnackbarListener);
            if (manager.onRequestHandledListener != null)
                manager.onRequestHandledListener.onRequestHandled();
            return null;
        }
    }

    /**
     * Applies the outcome of a report request. A 400 response is taken to mean the post is already
     * reported. Other failures restore the reported flag captured before the request.
     */
    static class ReportRequestContinuation implements Continuation<BaseAuthResponse, Void> {
        private final Context context;
        private final ModerationStateManager manager;
        private final ModerationOperation moderationOperation;
        private final OnDisplaySnackbarListener onDisplaySnackbarListener;
        private final boolean shouldReport;
        private final boolean previousIsReported;

        ReportRequestContinuation(ModerationStateManager manager, Context context, ModerationOperation moderationOperation, OnDisplaySnackbarListener onDisplaySnackbarListener, boolean shouldReport, boolean previousIsReported) {
            this.manager = manager;
            this.context = context;
            this.moderationOperation = moderationOperation;
            this.onDisplaySnackbarListener = onDisplaySnackbarListener;
            this.shouldReport = shouldReport;
            this.previousIsReported = previousIsReported;
        }

        @Override
        public Void then(Task<BaseAuthResponse> task) {
            boolean isFinished = BoltsUtils.isFinished(task);
            // Only read when the task finished; the 400 branch skips the snackbar and marks the
            // post reported.
            boolean is400Code = isFinished && task.getResult().getStatusCode() == 400;
            boolean isSuccess = isFinished && task.getResult().isSuccess();
            if (is400Code) {
                Toast.makeText(context, R.string.post_already_reported, Toast.LENGTH_LONG).show();
                manager.changeReportStateAndNotifyListeners(moderationOperation.postId, moderationOperation.creatorId, true, ChangingState.NONE);
            } else {
                // Shows the snackbar or retry message before the stored state is updated.
                manager.displayReportSnackbarOrErrorMessage(context, isSuccess, moderationOperation, onDisplaySnackbarListener);
                if (isSuccess) {
                    manager.changeReportStateAndNotifyListeners(moderationOperation.postId,
                            moderationOperation.creatorId,
                            shouldReport,
                            ChangingState.NONE);
                } else {
                    // previousIsReported was captured before the REPORTING marker was written, so
                    // a failure puts the flag back exactly as it was.
                    manager.changeReportStateAndNotifyListeners(moderationOperation.postId,
                            moderationOperation.creatorId,
                            previousIsReported,
                            ChangingState.NONE);
                }
            }
            if (manager.onRequestHandledListener != null)
                manager.onRequestHandledListener.onRequestHandled();
            return null;
        }
    }
}
