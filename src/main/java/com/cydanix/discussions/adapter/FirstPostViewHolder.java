/*
 * Binds a discussion's opening post, the control for loading older replies, the total comment
 * count and a row of recent reply authors' avatars. PostListAdapter creates it for position 0 and
 * calls bind with its current load-more state and its whole post list. The LoadMoreInterface
 * supplies the total count and whether older replies exist, and it receives clicks from both the
 * load-more and retry views. Avatar taps go to the thread option listener as profile requests.
 */
package com.cydanix.discussions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.squareup.picasso.Picasso;
import com.cydanix.api.model.discussion.Post;
import com.cydanix.api.model.discussion.PostCreator;
import com.cydanix.commons.utils.AvatarLoader;
import com.cydanix.commons.utils.RxUiUtil;
import com.cydanix.commons.utils.TabletUtils;
import com.cydanix.discussions.R;
import com.cydanix.discussions.helper.ModerationStateManager;
import com.cydanix.discussions.tracker.DiscussionsTrackerUtil;

import java.util.List;

import rx.functions.Action1;

public class FirstPostViewHolder extends ThreadViewHolder {

    /**
     * Child indexes passed to setDisplayedChild, so they must follow the order of the
     * ViewAnimator's children in the layout.
     */
    private static final int VIEW_LOAD_MORE_BUTTON = 0;
    private static final int VIEW_LOAD_MORE_PROGRESS = 1;
    private static final int VIEW_LOAD_MORE_RETRY = 2;

    /**
     * Caps how many avatars are drawn and is also the amount subtracted from the total for the
     * overflow label.
     */
    private static final int NUMBER_OF_AVATARS = 6;
    /**
     * Overflow counts above this are shown as "99+" instead of the number.
     */
    private static final int EXCESS_COMMENTS_LIMIT = 99;

    private final Context context;
    private final Picasso picasso;
    final PostListAdapter.LoadMoreInterface loadMoreInterface;
    final OnThreadOptionClickedListener onThreadOptionClickedListener;

    private final ViewAnimator loadMoreViewAnimator;
    private final LinearLayout userAvatarsLinearLayout;
    private final FrameLayout divider;

    public FirstPostViewHolder(final View itemView, final Context context, final Picasso picasso,
                               final PostListAdapter.LoadMoreInterface loadMoreInterface,
                               final OnThreadOptionClickedListener onThreadOptionClickedListener) {
        // Like the reply holders PostListAdapter creates, this passes null as the fourth
        // superclass argument.
        super(itemView, context, picasso, null, onThreadOptionClickedListener, "individual post");
        this.context = context;
        this.picasso = picasso;
        this.loadMoreInterface = loadMoreInterface;
        this.onThreadOptionClickedListener = onThreadOptionClickedListener;
        loadMoreViewAnimator =
            (ViewAnimator) itemView.findViewById(R.id.view_animator_view_more_comments);
        userAvatarsLinearLayout =
            (LinearLayout) itemView.findViewById(R.id.users_avatars_list);
        divider = (FrameLayout) itemView.findViewById(R.id.first_post_divider);

        final FrameLayout viewMoreCommentsButton =
            (FrameLayout) itemView.findViewById(R.id.button_view_more_comments);
        final FrameLayout viewMoreRetryButton =
            (FrameLayout) itemView.findViewById(R.id.button_view_more_retry);

        // One action serves both the first load and a retry, so both reach the same interface
        // call.
        Action1<Object> loadMore = new Action1<Object>() {
            @Override
            public void call(Object o) {
                onLoadMoreButtonClicked();
            }
        };

        // Subscribing here, once per holder, rather than in bind keeps a recycled holder from
        // gaining extra subscriptions.
        RxUiUtil.clicks(viewMoreCommentsButton).subscribe(loadMore);
        RxUiUtil.clicks(viewMoreRetryButton).subscribe(loadMore);
    }

    /**
     * posts is the adapter's full list: index 0 is this opening post and later indexes are
     * replies, with the newest at the end.
     */
    public void bind(final Post item, final String categoryName,
                     PostListAdapter.LoadMoreButtonState loadMoreButtonState, final List<Post> posts,
                     final int positionInView, boolean isLoggedIn) {
        // Tablets get the 40 size and phones the 30 size for the main avatar.
        AvatarLoader.AvatarSize avatarSize =
                TabletUtils.isInTabletMode(context)
                    ? AvatarLoader.AvatarSize.MEDIUM_40
                    : AvatarLoader.AvatarSize.SMALL_30;
        bind(item, positionInView, avatarSize, isLoggedIn, true, true, true);
        bindCategoryName(item.getSiteId(), categoryName);

        // The listener is replaced on each bind and only records a tracking event.
        categoryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscussionsTrackerUtil.cardCategoryTapped(trackingContext);
            }
        });

        // The shown count comes from the interface rather than posts.size(), and the same total
        // drives the avatar overflow label below.
        int totalPostCount = loadMoreInterface.getPostCount();
        commentsCount.setText(String.valueOf(totalPostCount));

        setLoadMoreButton(loadMoreButtonState);
        setUsersAvatarsList(posts, totalPostCount);
    }

    @Override
    protected void setContent(final String content) {
        setContentWithLinkify(content);
    }

    private void setLoadMoreButton(final PostListAdapter.LoadMoreButtonState loadMoreButtonState) {
        // With older data, the animator shows the child for the current state and the divider is
        // hidden. Without older data, the animator is hidden and the divider appears only when the
        // count is above zero.
        if (loadMoreInterface.hasOlderData()) {
            switch (loadMoreButtonState) {
                case LOAD_MORE:
                    showView(VIEW_LOAD_MORE_BUTTON);
                    break;
                case LOADING:
                    showView(VIEW_LOAD_MORE_PROGRESS);
                    break;
                case RETRY:
                    showView(VIEW_LOAD_MORE_RETRY);
                    break;
                default:
                    // Only reached if LoadMoreButtonState gains a constant that has no case here.
                    throw new IllegalStateException("Unknown button state");
            }
            loadMoreViewAnimator.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        } else {
            loadMoreViewAnimator.setVisibility(View.GONE);
            if (loadMoreInterface.getPostCount() > 0) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }
    }

    protected void showView(final int index) {
        loadMoreViewAnimator.setDisplayedChild(index);
    }

    private void setUsersAvatarsList(final List<Post> posts, int totalPostCount) {
        // create list of authors from newest comments
        if (totalPostCount <= 0) {
            userAvatarsLinearLayout.setVisibility(View.GONE);
        } else {
            userAvatarsLinearLayout.setVisibility(View.VISIBLE);

            // Holders are recycled, so the previous bind's avatars must be cleared or they would
            // pile up.
            userAvatarsLinearLayout.removeAllViews();

            final LayoutInflater inflater = LayoutInflater.from(context);
            int i = 0;
            // Indexes 0 to posts.size()-2 map to replies newest first, so the opening post's
            // author is never included. With 4 posts, i = 0, 1 and 2 take indexes 3, 2 and 1, and
            // i = 3 to 5 add nothing. Repeat authors get one avatar per reply.
            while (i < NUMBER_OF_AVATARS) {
                if (i < (posts.size()-1)) {
                    final PostCreator creator =
                        posts.get(posts.size() - 1 - i).getCreator();
                    ImageView imageView =
                        (ImageView) inflater.inflate(R.layout.item_avatar_post, userAvatarsLinearLayout, false);

                    AvatarLoader.with(context, picasso)
                        .loadAvatarWithPlaceholder(creator.getAvatarUrl(),
                            AvatarLoader.AvatarSize.SMALL_30).setClickable().into(imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DiscussionsTrackerUtil.discussionProfileTapped();
                            onThreadOptionClickedListener.onUserProfileClicked(
                                creator.getId(), creator.getName(),
                                creator.getAvatarUrl());
                        }
                    });
                    userAvatarsLinearLayout.addView(imageView);
                }
                i++;
            }
            // create list element with "99+" or the number of remaining comments as label
            if (totalPostCount > NUMBER_OF_AVATARS) {
                final TextView countTextView =
                    (TextView) inflater.inflate(R.layout.item_post_count, userAvatarsLinearLayout, false);

                int countTexViewNumber = totalPostCount - NUMBER_OF_AVATARS;
                if (countTexViewNumber > EXCESS_COMMENTS_LIMIT) {
                    countTextView.setText("99+");
                } else {
                    countTextView.setText(String.valueOf(countTexViewNumber));
                }
                // Tapping the overflow label only records a tracking event.
                countTextView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        DiscussionsTrackerUtil.avatarOverflow();
                    }
                });

                userAvatarsLinearLayout.addView(countTextView);
            }
        }
    }

    private void onLoadMoreButtonClicked() {
        loadMoreInterface.onLoadMoreClicked();
    }

    @Override
    protected void bindStatusIcons(ModerationStateManager.ModerationState status) {
        super.bindStatusIcons(status);
        // Runs after super so the share button stays hidden whatever super set.
        threadShareButton.setVisibility(View.GONE);
    }
}
