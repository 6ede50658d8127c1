/*
 * Caches up-vote and comment counts per thread id so several lists show the same numbers, and
 * tells PostStateChangedNotifier which rows to rebind after each change. Loading a thread's
 * details or a thread list overwrites cached entries from the server posts, while a local up-vote
 * toggle adjusts the cached count by one and stamps it with the current time. Each entry carries a
 * timestamp that pruning compares against the oldest listener time, and the loading entry points
 * are marked to run on the UI thread.
 */
package com.cydanix.discussions.helper;

import android.support.annotation.UiThread;

import com.cydanix.api.model.discussion.Post;
import com.cydanix.api.response.discussion.ThreadListResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class keeps the up-vote and comments state of threads, so that
 * all registered listeners show the same data.
 * Threads can be identified by their postIDs
 */

public class ThreadsStateManager {

    public static class ThreadState {

        final ThreadsStateManager manager;
        private final boolean isUpVoted;
        private final int upVotesCount;
        private final int commentsCount;

        /**
         * Response timestamp of the post for server data, or the local clock after an up-vote
         * toggle; removeUnusedData drops entries older than the oldest registered listener time.
         */
        private final long timestamp;

        public ThreadState(ThreadsStateManager manager, boolean isUpVoted, int upVotesCount, int commentsCount, long timestamp) {
            this.manager = manager;
            this.isUpVoted = isUpVoted;
            this.upVotesCount = upVotesCount;
            this.commentsCount = commentsCount;
            this.timestamp = timestamp;
        }

        public boolean isUpVoted() {
            return isUpVoted;
        }

        public int getUpVotesCount() {
            return upVotesCount;
        }

        public int getCommentsCount() {
            return commentsCount;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    private static ThreadsStateManager instance;
    private final Map<String, ThreadState> threadStatesMap;

    private ThreadsStateManager() {
        threadStatesMap = new HashMap<>();
    }

    public static synchronized ThreadsStateManager get() {
        if (instance == null) {
            instance = new ThreadsStateManager();
        }
        return instance;
    }

    @UiThread
    public void onThreadDetailsLoaded(Post post, int post_count) {
        setThreadState(post, post_count);
        // A null sender means no listener is skipped, so every registered list rebinds this one
        // post.
        PostStateChangedNotifier.get().notifyOnRebindOnePostItem(post.getId(), null);
    }

    @UiThread
    public void onThreadListLoaded(PostStateChangedNotifier.OnPostStateChangedListener noticeSender, ThreadListResponse subforumThreads, boolean removeOldThreadsStates) {
        List<com.cydanix.api.model.discussion.Thread> threadList = subforumThreads.getThreadList();

        // The first thread's response time stands for the whole list; an empty list falls back to
        // the local clock.
        long newTimestamp = threadList.isEmpty() ? System.currentTimeMillis() : threadList.get(0).getFirstPost().getResponseTimestamp();

        for (com.cydanix.api.model.discussion.Thread thread : threadList) {
            setThreadState(thread.getFirstPost(), thread.getPostCount());
        }

        if (removeOldThreadsStates) {
            // The sender's stored time is moved up to this response time before pruning, so
            // entries older than every listener's time can be removed.
            PostStateChangedNotifier.get().refreshOnThreadStateChangedListenerIfPresent(noticeSender, newTimestamp);
            removeUnusedData();
        }

        // Subtracting 10000 ms leaves a margin: with newTimestamp 1000000 the threshold is 990000,
        // so a listener stored at 995000 is not rebound.
        PostStateChangedNotifier.get().notifyOnRebindAllPostItems(noticeSender, newTimestamp - 10000);
    }

    protected void setThreadState(Post post, int commentsCount) {
        setThreadState(post.getId(), post.isUpVoted(), post.getUpVotes(), commentsCount, post.getResponseTimestamp());
    }

    protected void setThreadState(String threadId, boolean upVoted, int upVotesCount,
                                  int commentsCount, long timestamp) {
        ThreadState threadState = new ThreadState(this, upVoted, upVotesCount, commentsCount, timestamp);
        threadStatesMap.put(threadId, threadState);
    }

    void setUpVoteState(String postId, boolean upVoted,
                               PostStateChangedNotifier.OnPostStateChangedListener noticeSender) {
        ThreadState threadState = getThreadState(postId);
        // Nothing happens for an uncached post or when the state already matches, so repeated taps
        // with the same value never shift the count. Example: 5 votes, not up-voted, toggled on
        // gives 6.
        if (threadState != null && upVoted != threadState.isUpVoted()) {
            setThreadState(postId,
                    upVoted, upVoted ? threadState.getUpVotesCount() + 1 : threadState.getUpVotesCount() - 1,
                    threadState.getCommentsCount(), System.currentTimeMillis());
            // The toggling list is passed as sender so only the other lists rebind this post.
            PostStateChangedNotifier.get().notifyOnRebindOnePostItem(postId, noticeSender);
        }
    }

    ThreadState getThreadState(String threadId) {
        return threadStatesMap.get(threadId);
    }

    public int getCommentsCount(String threadId, int defaultCommentsCount) {
        ThreadState threadState = threadStatesMap.get(threadId);
        if (threadState != null) {
            return threadState.getCommentsCount();
        }
        return defaultCommentsCount;
    }

    void removeUnusedData() {
        long oldestRegisteredListenerTimestamp = PostStateChangedNotifier.get().getOldestRegisteredListenerTimestamp();
        // With no listeners the oldest timestamp is 0, and pruning is skipped so the whole cache
        // is kept.
        if (oldestRegisteredListenerTimestamp == 0L) {
            return;
        }

        Iterator<Map.Entry<String, ThreadState>> it = threadStatesMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ThreadState> entry = it.next();
            // Entries are removed through the iterator, which avoids a
            // ConcurrentModificationException while walking the map.
            if (entry.getValue().getTimestamp() < oldestRegisteredListenerTimestamp) {
                it.remove();
            }
        }
    }

    public void clearThreadStateMap() {
        threadStatesMap.clear();
    }
}
