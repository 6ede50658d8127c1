/*
 * Keeps the current user's upvote choices on discussion posts so the screen can show them before
 * fresh server data arrives, and sends each upvote or undo to the server in the background. A
 * click goes through onUpVoteClicked; a logged-in user goes straight to makeUpVoteAction, which
 * records the choice locally, sends the request and, if the server answers unauthorized, logs out
 * and opens login again. An anonymous user is sent to login with the vote packed in a Bundle, and
 * onActivityResult unpacks it and replays the vote. getUpVotesState picks the newest of three
 * sources by timestamp: ThreadsStateManager, the local map, or the Post itself. When the logged-in
 * user changes, updateUpVotesIfLoginStateChanged drops all cached votes and tells the registered
 * listeners.
 */
package com.cydanix.discussions.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.exception.ParseResponseException;
import com.cydanix.api.model.discussion.Post;
import com.cydanix.api.request.discussion.UndoUpVoteRequest;
import com.cydanix.api.request.discussion.UpVoteRequest;
import com.cydanix.api.response.BaseAuthResponse;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.commons.utils.StringUtils;
import com.cydanix.discussions.R;
import com.cydanix.discussions.tracker.DiscussionsTrackerUtil;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.login.WikiaLoginIntent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class UpVoteManager {

    /**
     * Implemented by screens that must reload their vote display; updateUpVotesIfLoginStateChanged
     * calls every registered listener after clearing cached votes.
     */
    public interface OnLoggedStatusChangedListener {
        void refreshAllUpVotesAfterLoggedStatusChanged();
    }

    /**
     * Bundle keys for the vote that travels through the login screen; getLoginIntent writes them
     * and onActivityResult and the static getters read them back, so both sides must use these
     * same constants.
     */
    private static final String KEY_SITE_ID = "siteId";
    private static final String KEY_THREAD_ID = "threadId";
    private static final String KEY_DISCUSSION_DOMAIN = "discussionDomain";
    private static final String KEY_POST_ID = "postId";
    private static final String KEY_UPVOTE = "upvote";
    private static final String KEY_EVENT_CONTEXT = "event_context";
    private static final String KEY_IS_THREAD = "is_thread";

    /**
     * Marks login results that belong to a pending vote; onActivityResult and
     * isLoginForUpdateRequest compare against it.
     */
    private static final int LOGIN_FOR_UPVOTE_REQUEST_CODE = 4444;

    /**
     * isUpVoted is the state the user wants after the click: true sends UpVoteRequest and false
     * sends UndoUpVoteRequest in makeUpVoteAction.
     */
    public static final class UpVoteParameters {

        final String siteId;
        final String threadId;
        final String discussionDomain;
        final String postId;
        final boolean isThread;
        final boolean isUpVoted;
        final String eventContext;

        public UpVoteParameters(String siteId, String threadId, String discussionDomain, String postId,
                                boolean isThread, boolean upVoted, String eventContext) {
            this.siteId = siteId;
            this.threadId = threadId;
            this.discussionDomain = discussionDomain;
            this.postId = postId;
            isUpVoted = upVoted;
            this.isThread = isThread;
            this.eventContext = eventContext;
        }
    }

    public class DisplayUpVoteState {

        private final boolean isUpVoted;
        private final int upVotesCount;

        public DisplayUpVoteState(boolean isUpVoted, int upVotesCount) {
            this.isUpVoted = isUpVoted;
            this.upVotesCount = upVotesCount;
        }

        /**
         * @return true if the post has been upvoted by the current user
         */
        public boolean isUpVoted() {
            return isUpVoted;
        }

        /**
         * @return number of upvotes the post has
         */
        public int getUpVotesCount() {
            return upVotesCount;
        }

    }

    /**
     * Timestamp is wall-clock milliseconds from setUpVoted, compared in getUpVotesState against
     * the post's response timestamp and the thread state timestamp.
     */
    private static final class UpVoteState {
        private final boolean isUpVoted;
        private final long timestamp;

        public UpVoteState(boolean isUpVoted, long timestamp) {
            this.isUpVoted = isUpVoted;
            this.timestamp = timestamp;
        }

        public boolean isUpVoted() {
            return isUpVoted;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * Keyed by post id; a later vote on the same post replaces the earlier entry.
     */
    final private Map<String, UpVoteState> upVoteMap;
    final private List<OnLoggedStatusChangedListener> onLoggedStatusChangedListeners;
    /**
     * Login snapshot from the last detected change; hasLoginStateChanged compares the account
     * manager against it.
     */
    private boolean isLoggedInLastState;
    private String loggedUserId;

    private static UpVoteManager instance;

    /**
     * Created on the first call and shared by every caller afterward, so the vote map and listener
     * list live for the whole process.
     */
    public static UpVoteManager get() {
        if (instance == null) {
            instance = new UpVoteManager();
        }
        return instance;
    }

    private UpVoteManager() {
        this.upVoteMap = new HashMap<>();
        this.onLoggedStatusChangedListeners = new ArrayList<>();
        this.isLoggedInLastState = false;
        this.loggedUserId = null;
    }

    /**
     * The fresh timestamp makes this entry win over any post whose response was loaded earlier.
     */
    protected void setUpVoted(String postId, boolean upvote) {
        UpVoteState upVoteState = new UpVoteState(upvote, System.currentTimeMillis());
        upVoteMap.put(postId, upVoteState);
    }

    public DisplayUpVoteState getUpVotesState(Post post) {
        ThreadsStateManager.ThreadState threadState = ThreadsStateManager.get().getThreadState(post.getId());
        UpVoteState upVoteState = upVoteMap.get(post.getId());

        // Thread state wins only if it is newer than the post data and also newer than any local
        // vote, or there is no local vote.
        if (threadState != null && threadState.getTimestamp() > post.getResponseTimestamp() &&
                (upVoteState == null || threadState.getTimestamp() > upVoteState.getTimestamp())) {
            return new DisplayUpVoteState(threadState.isUpVoted(), threadState.getUpVotesCount());
        } else if (upVoteState != null && upVoteState.getTimestamp() > post.getResponseTimestamp()) {
            final int currentUpVotesCount = calculateUpVotesCount(post, upVoteState);
            return new DisplayUpVoteState(upVoteState.isUpVoted(), currentUpVotesCount);
        } else {
            return new DisplayUpVoteState(post.isUpVoted(), post.getUpVotes());
        }
    }

    /**
     * Adjusts the server count by the local change. Example: the post says not upvoted with 10
     * votes; a local upvote gives 11, a local undo on an upvoted post with 10 gives 9, and a
     * matching state keeps 10.
     */
    private int calculateUpVotesCount(Post post, UpVoteState upVoteState) {
        final int currentUpVotesCount;
        final boolean isUpVoted = upVoteState.isUpVoted();
        if (post.isUpVoted() == isUpVoted) {
            currentUpVotesCount = post.getUpVotes();
        } else if (isUpVoted) {
            currentUpVotesCount = post.getUpVotes() + 1;
        } else {
            currentUpVotesCount = post.getUpVotes() - 1;
        }
        return currentUpVotesCount;
    }

    /**
     * Returns true only when the user is logged in and the request was started; false means the
     * login screen was opened and the vote waits for onActivityResult.
     */
    public boolean onUpVoteClicked(final Activity activity, PostStateChangedNotifier.OnPostStateChangedListener onPostStateChangedListener,
        final UpVoteParameters parameters) {
        final WikiaAccountManager wikiaAccountManager = WikiaAccountManager.get(activity);
        boolean isUpVotedOperationRun = false;
        if (wikiaAccountManager.isLoggedIn()) {
            makeUpVoteAction(activity, parameters);
            // Passing the listener lets ThreadsStateManager notify the caller of the new state.
            ThreadsStateManager.get().setUpVoteState(parameters.postId, parameters.isUpVoted, onPostStateChangedListener);
            isUpVotedOperationRun = true;
        } else {
            trackAnonUpvote(parameters.isThread, parameters.eventContext);
            Intent intent = getLoginIntent(activity, parameters);
            activity.startActivityForResult(intent, LOGIN_FOR_UPVOTE_REQUEST_CODE);
        }
        return isUpVotedOperationRun;
    }

    private void trackAnonUpvote(boolean isThread, String eventContext) {
        if (isThread) {
            DiscussionsTrackerUtil.anonUpvotePost(eventContext);
        } else {
            DiscussionsTrackerUtil.anonUpvoteReply();
        }
    }

    /**
     * The local state is set before the request so the display changes at once. The request runs
     * on the background executor, and the continuation runs on the UI thread because it may start
     * an activity and show a Toast.
     */
    public void makeUpVoteAction(final Activity activity, final UpVoteParameters parameters) {
        setUpVoted(parameters.postId, parameters.isUpVoted);
        Task.call(new Callable<BaseAuthResponse>() {
            @Override
            public BaseAuthResponse call() throws ParseResponseException, IOException {
                BaseAuthResponse upvoteResponse;
                if (parameters.isUpVoted) {
                    // Tracking runs inside the background call before the request, so it is
                    // recorded whatever the server answers.
                    trackUpvotePost(parameters.eventContext, parameters.isThread);
                    upvoteResponse = new UpVoteRequest(parameters.siteId, parameters.postId).call();
                } else {
                    trackUndoUpvotePost(parameters.eventContext, parameters.isThread);
                    upvoteResponse = new UndoUpVoteRequest(parameters.siteId, parameters.postId).call();
                }
                return upvoteResponse;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<BaseAuthResponse, Void>() {
            @Override
            public Void then(Task<BaseAuthResponse> task) {
                // Reacts only when BoltsUtils.isFinished accepts the task and the response is
                // unauthorized. The user is logged out and login is reopened with the same
                // parameters, so the vote is replayed after a new login.
                if (BoltsUtils.isFinished(task) && task.getResult().isUnauthorized()) {
                    final WikiaAccountManager wikiaAccountManager = WikiaAccountManager.get(activity);
                    wikiaAccountManager.logOut();
                    final Intent loginForUpVoteIntent = UpVoteManager.getLoginIntent(activity, parameters);
                    activity.startActivityForResult(loginForUpVoteIntent, LOGIN_FOR_UPVOTE_REQUEST_CODE);
                    Toast.makeText(activity, R.string.toast_unauthorized, Toast.LENGTH_LONG).show();
                    // Puts the thread state back to the value before the click, without notifying
                    // a listener.
                    ThreadsStateManager.get().setUpVoteState(parameters.postId, !parameters.isUpVoted, null);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    final void trackUpvotePost(String eventContext, boolean isThread) {
        if (isThread) {
            DiscussionsTrackerUtil.upvotePost(eventContext);
        } else {
            DiscussionsTrackerUtil.upvoteReply();
        }
    }

    final void trackUndoUpvotePost(String eventContext, boolean isThread) {
        if (isThread) {
            DiscussionsTrackerUtil.undoUpvotePost(eventContext);
        } else {
            DiscussionsTrackerUtil.undoUpvoteReply();
        }
    }

    public static Intent getLoginIntent(Context context, UpVoteParameters parameters) {
        final Bundle data = new Bundle();
        data.putString(KEY_SITE_ID, parameters.siteId);
        data.putString(KEY_THREAD_ID, parameters.threadId);
        data.putString(KEY_DISCUSSION_DOMAIN, parameters.discussionDomain);
        data.putString(KEY_POST_ID, parameters.postId);
        data.putBoolean(KEY_UPVOTE, parameters.isUpVoted);
        data.putString(KEY_EVENT_CONTEXT, parameters.eventContext);
        data.putBoolean(KEY_IS_THREAD, parameters.isThread);
        // The Bundle rides along with the login intent and comes back through
        // WikiaLoginIntent.getLoginBundle in onActivityResult.
        return WikiaLoginIntent.getLoginIntent(context, data);
    }

    public static boolean isLoginForUpdateRequest(int requestCode) {
        return requestCode == LOGIN_FOR_UPVOTE_REQUEST_CODE;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // A cancelled login or any other request code discards the pending vote.
        if (requestCode == LOGIN_FOR_UPVOTE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            final Bundle loginBundle = WikiaLoginIntent.getLoginBundle(data);
            final String siteId = getSiteId(loginBundle);
            final String threadId = getThreadId(loginBundle);
            final String discussionDomain = getDiscussionDomain(loginBundle);
            final String postId = getPostId(loginBundle);
            // Bundle.getBoolean returns false for a missing key, so a Bundle without these keys
            // replays as an undo of a reply.
            final boolean isThread = loginBundle.getBoolean(KEY_IS_THREAD);
            final boolean isUpVoted = loginBundle.getBoolean(KEY_UPVOTE);
            final String eventContext = loginBundle.getString(KEY_EVENT_CONTEXT);
            makeUpVoteAction(activity, new UpVoteParameters(siteId, threadId, discussionDomain, postId, isThread, isUpVoted, eventContext));
            // Updates the thread state to the replayed vote, without notifying a listener.
            ThreadsStateManager.get().setUpVoteState(postId, isUpVoted, null);
        }
    }

    public static String getSiteId(Bundle bundle) {
        return bundle.getString(KEY_SITE_ID);
    }

    public static String getThreadId(Bundle bundle) {
        return bundle.getString(KEY_THREAD_ID);
    }

    public static String getDiscussionDomain(Bundle bundle) {
        return bundle.getString(KEY_DISCUSSION_DOMAIN);
    }

    public static String getPostId(Bundle bundle) {
        return bundle.getString(KEY_POST_ID);
    }

    /**
     * Listeners run after both maps are cleared, so their refresh reads post data. The snapshot is
     * updated last, so a repeated call with the same account does nothing.
     */
    public void updateUpVotesIfLoginStateChanged(Context context) {
        final WikiaAccountManager accountManager = WikiaAccountManager.get(context);
        if (hasLoginStateChanged(accountManager)) {
            clearUpVotesMap();
            for (OnLoggedStatusChangedListener listener : onLoggedStatusChangedListeners) {
                listener.refreshAllUpVotesAfterLoggedStatusChanged();
            }
            updateCurrentLoginState(accountManager);
        }
    }

    private boolean hasLoginStateChanged(WikiaAccountManager accountManager) {
        boolean isLoggedIn = accountManager.isLoggedIn();
        // Reports a change when the login flag flips, or when still logged in under a different
        // user id. Example: last user "123", now "456", gives true. A null user id is compared as
        // an empty string.
        return isLoggedIn != isLoggedInLastState || isLoggedIn && !StringUtils.nullToEmpty(accountManager.getAccountForLoggedUser().getUserId()).equals(loggedUserId);
    }

    private void updateCurrentLoginState(WikiaAccountManager accountManager) {
        isLoggedInLastState = accountManager.isLoggedIn();
        if (isLoggedInLastState) {
            loggedUserId = accountManager.getAccountForLoggedUser().getUserId();
        } else {
            loggedUserId = null;
        }
    }

    /**
     * The login check runs before the listener is added, so a change found here does not reach the
     * new listener. Registering the same listener twice, by equals, throws IllegalStateException.
     */
    public void registerOnLoggedStatusChangedListeners(Context context, OnLoggedStatusChangedListener listener) {
        updateUpVotesIfLoginStateChanged(context);
        if (onLoggedStatusChangedListeners.contains(listener)) {
            throw new IllegalStateException("Listener is already registered");
        } else {
            onLoggedStatusChangedListeners.add(listener);
        }
    }

    public void unregisterOnLoggedStatusChangedListeners(OnLoggedStatusChangedListener listener) {
        // Removing a listener that was never registered leaves the list unchanged.
        onLoggedStatusChangedListeners.remove(listener);
    }

    /**
     * With both maps empty, getUpVotesState falls back to the values in each Post.
     */
    public void clearUpVotesMap() {
        upVoteMap.clear();
        ThreadsStateManager.get().clearThreadStateMap();
    }
}
