/*
 * Builds launch intents for writing discussion content (new thread, edited thread, new reply,
 * edited reply) and turns such an intent into a single ReplyFragment hosted by this screen. Each
 * public factory validates its arguments and funnels them into createIntent, which packs them as
 * extras under a shared key set and tags the intent with one of four actions. On arrival,
 * handleIntent maps that action to a ReplyPresenter.ActionType, and addReplyFragment unpacks the
 * same keys into ReplyFragment.newInstance. The factories and addReplyFragment must agree on which
 * extras are set, because absent extras reach the fragment as null or false.
 */
package com.cydanix.discussions.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.cydanix.api.model.discussion.Category;
import com.cydanix.api.model.discussion.Post;
import com.cydanix.commons.ui.EmptyActivity;
import com.cydanix.commons.utils.OnBackPressedUtils;
import com.cydanix.discussions.R;
import com.cydanix.discussions.helper.UpVoteManager;
import com.cydanix.discussions.java.presenter.ReplyPresenter;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import static com.cydanix.api.util.Preconditions.checkNotEmpty;
import static com.cydanix.api.util.Preconditions.checkNotNull;
import static com.cydanix.api.util.Preconditions.checkState;

public class DiscussionsReplyActivity extends EmptyActivity {

    /**
     * handleIntent switches on these strings, so each of the four must stay distinct; an action
     * outside them makes handleIntent throw.
     */
    private static final String ACTION_ADD_REPLY = "com.cydanix.discussions.ui.WRITE_POST_REPLY";
    private static final String ACTION_EDIT_REPLY = "com.cydanix.discussions.ui.EDIT_REPLY";
    private static final String ACTION_CREATE_THREAD = "com.cydanix.discussions.ui.CREATE_THREAD";
    private static final String ACTION_EDIT_THREAD = "com.cydanix.discussions.ui.EDIT_POST";

    /**
     * The same keys are written by createIntent and read back by addReplyFragment; renaming one
     * side alone would silently hand the fragment nulls.
     */
    private static final String KEY_SITE_ID = "siteId";
    private static final String KEY_THREAD_ID = "threadId";
    private static final String KEY_POST_ID = "postId";
    private static final String KEY_EDITED_POST_CONTENT = "editedPostContent";
    private static final String KEY_OPENING_FROM_POST_DETAILS = "openingFromDetails";
    private static final String KEY_DISCUSSION_DOMAIN = "wikiDomain";
    private static final String KEY_TRACKING_CONTEXT = "trackingContext";
    private static final String KEY_TRACKING_TYPE = "trackingType";

    public static Intent getCreateThreadIntent(
            @Nonnull final Context context,
            @Nonnull final String siteId,
            @Nonnull final String discussionDomain,
            @Nonnull final String trackingContext) {
        // A new thread has neither thread nor post id and no prefilled content, so those slots
        // stay null.
        return createIntent(ACTION_CREATE_THREAD,
                checkNotNull(context),
                checkNotEmpty(siteId),
                null,
                null,
                checkNotEmpty(discussionDomain),
                null,
                checkNotEmpty(trackingContext),
                null);
    }

    public static Intent getEditThreadIntent(
            @Nonnull final Context context,
            @Nonnull final String siteId,
            @Nonnull final String threadId,
            @Nonnull final String discussionDomain,
            @Nonnull final ReplyPresenter.PostContent editedPostContent,
            @Nonnull final String trackingContext) {
        // The thread being edited travels in the post-id slot while the thread-id slot stays null,
        // the same layout getEditReplyIntent uses for a reply id.
        return createIntent(ACTION_EDIT_THREAD,
                checkNotNull(context),
                checkNotEmpty(siteId),
                null,
                checkNotEmpty(threadId),
                checkNotEmpty(discussionDomain),
                checkNotNull(editedPostContent),
                checkNotEmpty(trackingContext),
                null);
    }

    public static Intent getEditThreadIntent(
            @Nonnull final Context context,
            @Nonnull final Post threadToEdit,
            @Nonnull final String discussionDomain,
            @Nonnull final String trackingContext) {
        checkNotNull(threadToEdit);

        // The current category, title, raw content and open-graph data prefill the editor, so the
        // user edits the thread as it stands.
        final Category category = Category.create(threadToEdit.getCategoryId(), threadToEdit.getCategoryName());
        final ReplyPresenter.PostContent editedPostContent = new ReplyPresenter.PostContent(
                category,
                threadToEdit.getTitle(),
                threadToEdit.getRawContent(),
                threadToEdit.getOpenGraph());
        return getEditThreadIntent(
                context,
                String.valueOf(threadToEdit.getSiteId()),
                threadToEdit.getId(),
                discussionDomain,
                editedPostContent,
                trackingContext);
    }

    public static Intent getAddReplyIntent(
            @Nonnull final Context context,
            @Nonnull final String siteId,
            @Nonnull final String threadId,
            @Nonnull final String discussionDomain,
            final boolean openingFromDetails,
            @Nonnull final String trackingContext,
            @Nonnull final String trackingType) {
        // Add-reply is the only action that carries a tracking type and the opening-from-details
        // flag; handleIntent asserts that this flag is present for this action.
        return createIntent(ACTION_ADD_REPLY,
                checkNotNull(context),
                checkNotEmpty(siteId),
                checkNotEmpty(threadId),
                null,
                checkNotEmpty(discussionDomain),
                null,
                checkNotEmpty(trackingContext),
                checkNotEmpty(trackingType))
                .putExtra(KEY_OPENING_FROM_POST_DETAILS, openingFromDetails);
    }

    public static Intent getEditReplyIntent(
            @Nonnull final Context context,
            @Nonnull final Post replyToEdit,
            @Nonnull final String discussionDomain,
            @Nonnull final String trackingContext) {
        checkNotNull(replyToEdit);

        // The category slot is null because a reply has no category of its own; only the thread
        // factory fills it.
        final ReplyPresenter.PostContent editedPostContent = new ReplyPresenter.PostContent(
                null,
                replyToEdit.getTitle(),
                replyToEdit.getRawContent(),
                replyToEdit.getOpenGraph());
        return getEditReplyIntent(
                context,
                String.valueOf(replyToEdit.getSiteId()),
                replyToEdit.getId(),
                discussionDomain,
                editedPostContent,
                trackingContext);
    }

    public static Intent getEditReplyIntent(
            @Nonnull final Context context,
            @Nonnull final String siteId,
            @Nonnull final String replyId,
            @Nonnull final String discussionDomain,
            @Nonnull final ReplyPresenter.PostContent editedPostContent,
            @Nonnull final String trackingContext) {
        // The reply id goes in the post-id slot, with the thread-id slot null, matching the
        // edit-thread layout.
        return createIntent(ACTION_EDIT_REPLY,
                checkNotNull(context),
                checkNotEmpty(siteId),
                null,
                checkNotEmpty(replyId),
                checkNotEmpty(discussionDomain),
                checkNotNull(editedPostContent),
                checkNotEmpty(trackingContext),
                null);
    }

    private static Intent createIntent(
            @Nonnull final String action,
            @Nonnull final Context context,
            @Nonnull final String siteId,
            @Nullable final String threadId,
            @Nullable final String postId,
            @Nonnull final String discussionDomain,
            @Nullable final ReplyPresenter.PostContent editedPostContent,
            @Nonnull final String trackingContext,
            @Nullable final String trackingType) {
        // setPackage pins delivery to this app's own package. Required values are checked again
        // here, while the nullable extras may be written as null.
        return new Intent(checkNotEmpty(action))
                .setPackage(checkNotNull(context).getPackageName())
                .putExtra(KEY_SITE_ID, checkNotEmpty(siteId))
                .putExtra(KEY_THREAD_ID, threadId)
                .putExtra(KEY_POST_ID, postId)
                .putExtra(KEY_DISCUSSION_DOMAIN, checkNotEmpty(discussionDomain))
                .putExtra(KEY_EDITED_POST_CONTENT, editedPostContent)
                .putExtra(KEY_TRACKING_CONTEXT, checkNotEmpty(trackingContext))
                .putExtra(KEY_TRACKING_TYPE, trackingType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment already added, so handling the
        // intent again would stack a second copy.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new intent is handled before the stored one is replaced by an empty Intent, so
        // getIntent() no longer returns the last intent with its action.
        handleIntent(intent);
        setIntent(new Intent());
    }

    private void handleIntent(@Nonnull final Intent intent) {
        checkNotNull(intent);

        // A switch on a String throws NullPointerException when the action is null.
        switch (intent.getAction()) {
            case ACTION_ADD_REPLY:
                // Only getAddReplyIntent writes this flag, so an add-reply intent built elsewhere
                // without it fails here.
                checkState(intent.hasExtra(KEY_OPENING_FROM_POST_DETAILS));
                addReplyFragment(ReplyPresenter.ActionType.ADD_REPLY, intent);
                break;
            case ACTION_EDIT_REPLY:
                addReplyFragment(ReplyPresenter.ActionType.EDIT_REPLY, intent);
                break;
            case ACTION_CREATE_THREAD:
                addReplyFragment(ReplyPresenter.ActionType.CREATE_THREAD, intent);
                break;
            case ACTION_EDIT_THREAD:
                addReplyFragment(ReplyPresenter.ActionType.EDIT_THREAD, intent);
                break;
            default:
                throw new IllegalStateException("Unknown Action type");
        }
    }

    private void addReplyFragment(
            @Nonnull final ReplyPresenter.ActionType actionType,
            @Nonnull final Intent intent) {
        checkNotNull(actionType);
        checkNotNull(intent);

        // Site id, domain and tracking context are checked again because the intent may come from
        // outside the factories. Missing extras become null, or false for the flag: for example, a
        // create-thread intent yields null thread id, post id, content and tracking type.
        final ReplyFragment replyFragment = ReplyFragment.newInstance(
                actionType,
                checkNotEmpty(intent.getStringExtra(KEY_SITE_ID)),
                intent.getStringExtra(KEY_THREAD_ID),
                intent.getStringExtra(KEY_POST_ID),
                checkNotEmpty(intent.getStringExtra(KEY_DISCUSSION_DOMAIN)),
                (ReplyPresenter.PostContent) intent.getSerializableExtra(KEY_EDITED_POST_CONTENT),
                intent.getBooleanExtra(KEY_OPENING_FROM_POST_DETAILS, false),
                checkNotEmpty(intent.getStringExtra(KEY_TRACKING_CONTEXT)),
                intent.getStringExtra(KEY_TRACKING_TYPE));

        // Sets a fade-in for the entering screen and none (0) for the leaving one.
        overridePendingTransition(R.anim.abc_fade_in, 0);
        // The action type's text becomes the fragment tag, so each of the four flows uses its own
        // tag.
        addFragment(replyFragment, actionType.toString());
    }

    @Override
    protected int getStatusBarColor() {
        // A transparent status bar lets the content below show through it.
        return Color.TRANSPARENT;
    }

    @Override
    public String getTrackingName() {
        return "DiscussionsReplyActivity";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UpVoteManager sees each result before the superclass, which forwards it on as the base
        // Activity does.
        UpVoteManager.get().onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back handling rests entirely with the fragments
        // through this utility.
        OnBackPressedUtils.callFragmentsOnBackPressed(getSupportFragmentManager());
    }
}
