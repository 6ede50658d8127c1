/*
 * Hosts the discussions screens and chooses which fragment to add from the action of the launching
 * or new intent. The choices are a thread list tab, or a single thread's post list opened normally
 * or from a deep link. Intent extras supply the site, domain, thread and post ids and the flags
 * passed to the fragments. Activity results are routed to UpVoteManager, and after a login made
 * for an upvote the related thread is opened. New-thread clicks from the empty list view are
 * forwarded to the thread tab fragment.
 */
package com.cydanix.discussions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.cydanix.api.request.discussion.ThreadListRequest;
import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.listeners.BottomBarLayoutCallback;
import com.cydanix.commons.ui.BaseToolbarActivity;
import com.cydanix.discussions.R;
import com.cydanix.discussions.adapter.ThreadListEmptyViewHolder;
import com.cydanix.discussions.helper.UpVoteManager;
import com.cydanix.discussions.utils.IntentUtils;
import com.cydanix.login.WikiaLoginIntent;

public class DiscussionsActivity extends BaseToolbarActivity implements
        BottomBarLayoutCallback, ThreadListEmptyViewHolder.OnNewThreadClickListener {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_discussions;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the fragments already added, so the intent
        // is handled only on a first start to avoid adding them twice.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        showNavigationButton();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
        // Replaces the stored intent with an empty one once it is handled, so a later getIntent
        // call no longer carries this action.
        setIntent(new Intent());
    }

    private void handleIntent(final Intent intent) {
        if ("com.cydanix.discussions.ui.VIEW_THREADS".equals(intent.getAction())) {
            // Pops every back stack entry, including the first, so the new thread list replaces
            // whatever screens were stacked.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            addThreadsFragment(intent);
        } else if ("com.cydanix.discussions.ui.VIEW_INDIVIDUAL_THREAD".equals(intent.getAction())) {
            addIndividualThreadFragment(intent);
        } else if ("com.cydanix.discussions.ui.VIEW_DEEPLINK_INDIVIDUAL_THREAD".equals(intent.getAction())) {
            addIndividualThreadFragment(intent);
            showBackButton();
        } else {
            // Any other action, including none, is treated as a programming error.
            throw new IllegalStateException("Wrong intent");
        }
    }

    private void addThreadsFragment(final Intent intent) {
        String discussionDomain = intent.getStringExtra("discussionDomain");
        String siteId = intent.getStringExtra("siteId");
        ThreadListRequest.SortType sort = (ThreadListRequest.SortType) intent.getSerializableExtra("sortType");
        ThreadTabFragment fragment = ThreadTabFragment.newInstance(discussionDomain, siteId);
        fragment.setTab(sort, false);
        // This tag must match the lookups in onLoginForUpvoteActivityResult and onNewThreadClick.
        addFragment(fragment, "ThreadTabFragment");
    }

    private void addIndividualThreadFragment(final Intent intent) {
        // The extras must exist and hold threadId. The site id, thread id and discussion domain
        // must also be non-empty, or Preconditions fails.
        Bundle extras = Preconditions.checkNotNull(intent.getExtras());
        if (!extras.containsKey("threadId")) {
            throw new IllegalStateException("Individual thread intent should contain at least thread id");
        }
        String siteId = Preconditions.checkNotEmpty(extras.getString("siteId"));
        String threadId = Preconditions.checkNotEmpty(extras.getString("threadId"));
        String discussionDomain = Preconditions.checkNotEmpty(extras.getString("discussionDomain"));
        boolean edit = extras.getBoolean("edit");
        boolean justAddedReply = extras.getBoolean("just_added_reply", false);
        boolean fromNewPost = extras.getBoolean("reply");
        PostListFragment postListFragment;

        // With a postId the post list opens at that exact post and the reply flags are ignored.
        // Otherwise it opens the whole thread, and any missing boolean flag defaults to false.
        if (extras.containsKey("postId")) {
            String postId = extras.getString("postId");
            postListFragment = PostListFragment.newExactPostInstance(discussionDomain, siteId, Preconditions.checkNotEmpty(postId),
                    threadId, edit);
        } else {
            postListFragment = PostListFragment.newInstance(discussionDomain, siteId, threadId, edit, justAddedReply, fromNewPost);
        }

        addFragment(postListFragment, "postList");
    }

    @Override
    public void showBottomBarLayout() {
        // override for bottom bar
    }

    @Override
    public void hideBottomBarLayout() {
        // override for bottom bar
    }

    @Override
    public String getTrackingName() {
        return "DiscussionsActivity";
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // UpVoteManager sees the result before the superclass passes it on to the fragments.
        UpVoteManager.get().onActivityResult(this, requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);

        if (UpVoteManager.isLoginForUpdateRequest(requestCode)) {
            onLoginForUpvoteActivityResult(resultCode, data);
        }
    }

    private void onLoginForUpvoteActivityResult(final int resultCode, final Intent data) {
        // Opens the thread only after a successful login and only while the thread list is
        // present. The site, thread and domain come from the login result bundle.
        if (resultCode == RESULT_OK && getSupportFragmentManager().findFragmentByTag("ThreadTabFragment") != null) {
            final Bundle loginBundle = WikiaLoginIntent.getLoginBundle(data);
            final String siteId = UpVoteManager.getSiteId(loginBundle);
            final String threadId = UpVoteManager.getThreadId(loginBundle);

            final Intent discussionIntent = IntentUtils.getIndividualThreadIntent(
                    this,
                    UpVoteManager.getDiscussionDomain(loginBundle),
                    siteId,
                    threadId);

            startActivity(discussionIntent);
        }
    }

    @Override
    public void onNewThreadClick() {
        final Fragment threadTabFragment = getSupportFragmentManager()
                .findFragmentByTag("ThreadTabFragment");

        // The instanceof check also handles a missing fragment, in which case the click is
        // ignored.
        if (threadTabFragment instanceof ThreadTabFragment) {
            ((ThreadTabFragment) threadTabFragment).onNewThreadClick();
        }
    }
}
