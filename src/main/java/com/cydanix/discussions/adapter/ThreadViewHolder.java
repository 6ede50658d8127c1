/*
 * Renders one thread row on top of PostViewHolder. The thread's first post goes through the
 * post-level bind, and then the title, category label, comment count and click handlers for the
 * card, category, reply and share are added. The overridden hooks change the post layout for
 * threads: content is capped in lines, and reply, share and title follow the moderation state. The
 * category label follows an observable, and each holder holds one subscription, replaced on every
 * bind.
 */
package com.cydanix.discussions.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.cydanix.api.model.discussion.Post;
import com.cydanix.api.model.discussion.Thread;
import com.cydanix.api.util.Preconditions;
import com.cydanix.api.util.StringUtils;
import com.cydanix.commons.utils.AvatarLoader.AvatarSize;
import com.cydanix.commons.utils.FontManager;
import com.cydanix.commons.utils.TabletUtils;
import com.cydanix.commons.utils.ViewUtils;
import com.cydanix.discussions.R;
import com.cydanix.discussions.helper.ModerationStateManager.ModerationState;
import com.cydanix.discussions.helper.ThreadsStateManager;
import com.cydanix.discussions.java.categories.CategoryManager;
import com.cydanix.discussions.tracker.DiscussionsTrackerUtil;

import rx.Subscription;
import rx.functions.Action1;

public class ThreadViewHolder extends PostViewHolder {
    /**
     * Reply and share callbacks are invoked without a null check, unlike the nullable thread-click
     * listener.
     */
    public interface OnThreadOptionClickedListener extends OnPostOptionClickedListener {
        void onReplyButtonClicked(String id);

        void onThreadShared(String id);
    }

    public interface OnThreadClickedListener extends OnPostClickedListener {
        void onThreadItemClicked(Thread thread);
    }

    final OnThreadClickedListener onThreadClickedListener;

    final OnThreadOptionClickedListener onThreadOptionClickedListener;

    private final TextView titleTextView;
    private final ViewGroup replyButton;

    protected final TextView commentsCount;
    protected final TextView categoryTextView;
    protected final View threadShareButton;

    /**
     * The current category-visibility subscription; it is kept so the next bind can dispose of it.
     */
    private Subscription categorySubscription;

    public ThreadViewHolder(View itemView,
                            Context context,
                            Picasso picasso,
                            @Nullable OnThreadClickedListener onThreadClickedListener,
                            OnThreadOptionClickedListener optionClickedListener, String trackingContext) {
        super(itemView, context, picasso, onThreadClickedListener, optionClickedListener, trackingContext);
        this.onThreadClickedListener = onThreadClickedListener;
        this.onThreadOptionClickedListener = optionClickedListener;

        titleTextView = (TextView) itemView.findViewById(R.id.thread_title);
        titleTextView.setTypeface(FontManager.getMediumTypeface(context));
        replyButton = (ViewGroup) itemView.findViewById(R.id.thread_comments_button);
        commentsCount = (TextView) itemView.findViewById(R.id.thread_comments_count);
        // The share button may be absent from the layout, so every use is null-checked.
        threadShareButton = itemView.findViewById(R.id.thread_share_button);
        categoryTextView = (TextView) itemView.findViewById(R.id.thread_category_name);
    }

    public void bind(final Thread thread,
                     int adapterPosition,
                     boolean isLoggedIn,
                     boolean showLock,
                     boolean openGraphEnabled) {
        // Tablet mode uses the larger avatar. isPost is always passed as true because the
        // post-level bind below requires it.
        bind(thread.getFirstPost(), adapterPosition, TabletUtils.isInTabletMode(context)?
                        AvatarSize.MEDIUM_40 : AvatarSize.SMALL_30,
                isLoggedIn, showLock, openGraphEnabled, true);
        bindCategoryName(thread.getSiteId(), thread.getCategoryName());
        categoryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscussionsTrackerUtil.cardCategoryTapped(trackingContext);
                // Tapping the category opens the thread itself, the same as tapping the card; the
                // listener is declared nullable so it is checked first.
                if (onThreadClickedListener != null) {
                    onThreadClickedListener.onThreadItemClicked(thread);
                }
            }
        });
        // The manager receives the first post's id together with the thread's post count and
        // decides which value is shown.
        int commentsCount = ThreadsStateManager.get().getCommentsCount(thread.getFirstPost().getId(), thread.getPostCount());
        this.commentsCount.setText(String.valueOf(commentsCount));
        // Tapping anywhere on the card opens the thread, as long as a listener was given.
        setOnThreadItemClickedListener(itemView, thread);

        if (threadShareButton != null) {
            setOnShareClickedListener(threadShareButton, thread.getId());
        }
    }

    @Override
    public void bind(final Post post,
                     int adapterPosition,
                     AvatarSize avatarSize,
                     boolean isLoggedIn,
                     boolean showLock,
                     boolean openGraphEnabled,
                     boolean isPost) {

        // Rejects a call with isPost false, because this holder renders only thread-starting
        // posts.
        Preconditions.checkState(isPost);

        super.bind(post, adapterPosition, avatarSize, isLoggedIn, showLock, openGraphEnabled, true);

        // A blank or whitespace-only title hides the title view entirely instead of leaving an
        // empty line.
        if (!StringUtils.isTrimmedEmpty(post.getTitle())) {
            titleTextView.setText(post.getTitle());
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscussionsTrackerUtil.repliesTapped(trackingContext);
                // Reply passes the post's thread id to the listener, and the tap is tracked first.
                onThreadOptionClickedListener.onReplyButtonClicked(post.getThreadId());
            }
        });
    }

    protected void bindCategoryName(String siteId, final String categoryName) {
        // The category text is shown only while global following is on; otherwise it is cleared to
        // null. The previous subscription is disposed, so a recycled holder receives no updates
        // from an earlier bind.
        if (categorySubscription != null) {
            categorySubscription.unsubscribe();
        }
        categorySubscription = CategoryManager.getInstance().categoriesVisibilityObservable(siteId)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isGlobalFollowingOn) {
                        // The label reads from the categoryName captured at bind time, so each
                        // emission uses the current thread's name.
                        categoryTextView.setText(isGlobalFollowingOn ?
                                context.getString(R.string.post_layout_category_in_prefix, categoryName) : null);
                    }
                });
    }

    @Override
    protected void setContent(String body) {
        Resources resources = context.getResources();
        // The line cap comes from an integer resource, and longer bodies end in an ellipsis.
        content.setMaxLines(resources.getInteger(R.integer.thread_list_item_max_content_lines));
        content.setEllipsize(TextUtils.TruncateAt.END);
        content.setText(body);
    }

    @Override
    protected int getContentExtraSpacing() {
        // Returns a dimension resource id, not a pixel value.
        return R.dimen.thread_content_extra_line_spacing;
    }

    @Override
    protected void bindStatusIcons(ModerationState moderationState) {
        super.bindStatusIcons(moderationState);
        // Replying needs a post that is neither deleted nor locked. For example, a locked but not
        // deleted thread disables reply but keeps share visible and the title enabled.
        boolean canReplyToThread = !moderationState.isDeleted() && !moderationState.isLocked();
        ViewUtils.setEnabledViewGroup(replyButton, canReplyToThread);
        if (threadShareButton != null) {
            threadShareButton.setVisibility(moderationState.isDeleted() ? View.GONE : View.VISIBLE);
        }
        titleTextView.setEnabled(!moderationState.isDeleted());
    }

    private void setOnThreadItemClickedListener(View itemView, final Thread thread) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onThreadClickedListener != null) {
                    // The listener is nullable, so without one a card tap does nothing.
                    onThreadClickedListener.onThreadItemClicked(thread);
                }
            }
        });
    }

    private void setOnShareClickedListener(View shareButton, final String id) {
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiscussionsTrackerUtil.postShare(trackingContext);
                // The thread id bound at this bind is passed to onThreadShared after the share is
                // tracked.
                onThreadOptionClickedListener.onThreadShared(id);
            }
        });
    }
}
