/*
 * Renders one discussion post or reply in a RecyclerView row: avatar, name, relative date,
 * linkified content, upvote count, moderation markers, a lock indicator and an Open Graph preview.
 * bind() reads a moderation snapshot from ModerationStateManager and upvote state from
 * UpVoteManager, then hands them to the bind* helpers, which overwrite visibility, text, enabled
 * state and listeners on the reused views. User actions are not carried out here. Menu, avatar,
 * name and upvote taps are forwarded to OnPostOptionClickedListener, and whole-item taps to the
 * optional OnPostClickedListener. The popup menu is inflated once per holder, and its item
 * visibility and click listener are reset on every bind.
 */
package com.cydanix.discussions.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DimenRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.cydanix.api.model.discussion.Post;
import com.cydanix.api.model.discussion.PostCreator;
import com.cydanix.api.model.discussion.UserData;
import com.cydanix.api.request.discussion.ModerationType;
import com.cydanix.commons.utils.AvatarLoader;
import com.cydanix.commons.utils.AvatarLoader.AvatarSize;
import com.cydanix.commons.utils.ViewUtils;
import com.cydanix.commons.utils.WikiaLinkifyHelper;
import com.cydanix.commons.view.MaskImageView;
import com.cydanix.discussions.R;
import com.cydanix.discussions.helper.DateHelper;
import com.cydanix.discussions.helper.ModerationStateManager;
import com.cydanix.discussions.helper.ModerationStateManager.ChangingState;
import com.cydanix.discussions.helper.ModerationStateManager.ModerationState;
import com.cydanix.discussions.helper.UpVoteManager;
import com.cydanix.discussions.helper.UpVoteManager.DisplayUpVoteState;
import com.cydanix.discussions.tracker.DiscussionsTrackerUtil;
import com.cydanix.discussions.view.OpenGraphPostView;
import com.cydanix.discussions.view.PostModeratedMarkerView;

public class PostViewHolder extends RecyclerView.ViewHolder {

	/**
	 * A multiplier of 1 leaves the line height unchanged, so only the extra dimension from
	 * getContentExtraSpacing adds spacing.
	 */
	private static final int CONTENT_SPACING_MULTIPLIER = 1;

	private final ImageView avatarImage;
	private final TextView userName;
	private final TextView creationDate;
	private final TextView moderationLoader;
	protected final TextView content;
	final MaskImageView upVoteButton;
	final TextView upVoteCountView;
	private final ViewGroup upVoteLayout;
	private final ImageView moreButton;
	private final PostModeratedMarkerView moderatedMarker;
	/**
	 * Some layouts may have no lock_indicator view, so findViewById can leave this null;
	 * bindLockIndicator checks for that.
	 */
	@Nullable
	private final View lockIndicator;
	/**
	 * Anchored to moreButton and inflated once in the constructor; bind only toggles item
	 * visibility and titles and swaps the click listener.
	 */
	final PopupMenu moreMenu;

	protected final Context context;
	protected final String trackingContext;
	protected final OpenGraphPostView openGraphPostView;

	/**
	 * May be null, in which case bind wires neither an item click nor the ripple touch listener.
	 */
	final OnPostClickedListener onPostClickedListener;
	final OnPostOptionClickedListener onPostOptionClickedListener;

	private final Picasso picasso;

	/**
	 * The casts assume the inflated layout holds views with these ids and types; only
	 * lock_indicator is treated as optional.
	 */
	public PostViewHolder(View itemView,
	                      Context context,
	                      Picasso picasso,
	                      @Nullable OnPostClickedListener onPostClickedListener,
	                      OnPostOptionClickedListener onPostOptionClickedListener,
	                      String trackingContext) {
		super(itemView);
		this.context = context;
		this.picasso = picasso;
		this.onPostClickedListener = onPostClickedListener;
		this.onPostOptionClickedListener = onPostOptionClickedListener;
		this.trackingContext = trackingContext;
		avatarImage = (ImageView) itemView.findViewById(R.id.avatar);
		userName = (TextView) itemView.findViewById(R.id.user_name);
		creationDate = (TextView) itemView.findViewById(R.id.creation_date);
		moderationLoader = (TextView) itemView.findViewById(R.id.moderation_loader);
		content = (TextView) itemView.findViewById(R.id.content);
		upVoteButton = (MaskImageView) itemView.findViewById(R.id.upvote_button);
		upVoteCountView = (TextView) itemView.findViewById(R.id.upvote_count);
		upVoteLayout = (ViewGroup) itemView.findViewById(R.id.upvote_layout);
		moreButton = (ImageView) itemView.findViewById(R.id.more_button);
		moderatedMarker = (PostModeratedMarkerView) itemView.findViewById(R.id.moderated_marker);
		lockIndicator = itemView.findViewById(R.id.lock_indicator);

		moreMenu = new PopupMenu(context, moreButton);
		moreMenu.inflate(R.menu.post_moderation_menu);

		openGraphPostView = (OpenGraphPostView) itemView.findViewById(R.id.open_graph_box);
	}

	/**
	 * isPost chooses post or reply strings, the Open Graph post type and whether lock or unlock
	 * can be offered; showLock alone does not show the lock, because isPost and the locked state
	 * must also hold.
	 */
	public void bind(Post post, int position, AvatarSize avatarSize, boolean showMoreButton, boolean showLock, boolean openGraphEnabled, boolean isPost) {

		final PostCreator postCreator = post.getCreator();

		AvatarLoader.with(context, picasso)
				.loadAvatarWithPlaceholder(postCreator.getAvatarUrl(), avatarSize)
				.setClickable()
				.into(avatarImage);

		// A null name also makes setOnUserProfileClickedListener clear the avatar and name click
		// handlers, so anonymous creators cannot be tapped.
		if (postCreator.getName() == null) {
			userName.setText("Anonymous");
		} else {
			userName.setText(postCreator.getName());
		}


		setContent(post.getRawContent());

		String dateString = DateHelper.getRelativeTime(context, post.getCreationDate());
		// The bullet and leading space separate the date from the user name shown before it,
		// giving a line such as " • " followed by the relative time.
		creationDate.setText(String.format(" \u2022 %s", dateString));

		// One snapshot is read and passed to every helper below, so the menu, icons, upvote and
		// lock views all reflect the same moderation state.
		final ModerationState moderationState = ModerationStateManager.get(context).getModerationState(post);
		bindMoreButton(post, showMoreButton, moderationState, position, isPost);
		bindStatusIcons(moderationState);
		bindReportedHeader(moderationState.isReported());
		bindUpVoteButton(post, moderationState.isDeleted(), position);
		bindLockIndicator(showLock, isPost, moderationState.isLocked());

		bindModerationIndicatorState(moderationState.getChangingState(), moderationState.isDeleted());

		if (openGraphEnabled) {
			String postType = isPost ? "post" : "reply";

			// The "reply" screen context is reported to the Open Graph view as "individual post";
			// any other context is passed through as is.
			String trackingContext = "reply".equals(this.trackingContext) ?
					"individual post" : this.trackingContext;

			openGraphPostView.bindOpenGraphData(post.getOpenGraph(), true, trackingContext, postType);
		} else {
			// Disabled previews get no data, a false flag and null tracking values, so a recycled
			// row does not keep the previous post's preview.
			openGraphPostView.bindOpenGraphData(null, false, null, null);
		}

		setOnUserProfileClickedListener(avatarImage, postCreator.getId(), postCreator.getName(), postCreator.getAvatarUrl());
		setOnUserProfileClickedListener(userName, postCreator.getId(), postCreator.getName(), postCreator.getAvatarUrl());

		if (onPostClickedListener != null) {
			setOnPostItemClickedListener(itemView, post);
			// Ripple this by adding a new OnTouchListener.  The listeners for an item is called in order so this should work.
			initializeRipple(itemView);
		}
	}

	/**
	 * bind never touches maxLines, so once this cap and the trailing ellipsis are set they stay on
	 * the content view for later binds.
	 */
	public void setPostMaxLines() {
		int maxLines = context.getResources().getInteger(R.integer.thread_list_item_max_content_lines);
		content.setMaxLines(maxLines);
		content.setEllipsize(TextUtils.TruncateAt.END);
	}

	/**
	 * All three flags must be true; bind passes isPost as isThreadDetails, so a locked reply keeps
	 * the indicator hidden.
	 */
	protected void bindLockIndicator(boolean showLock, boolean isThreadDetails, boolean locked) {
		if (lockIndicator != null) {
			if (showLock && isThreadDetails && locked) {
				lockIndicator.setVisibility(View.VISIBLE);
			} else {
				lockIndicator.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * A visible loader label means a moderation request for this post is still in flight; NONE and
	 * any unlisted state hide it.
	 */
	private void bindModerationIndicatorState(ChangingState changingState, boolean deleted) {
		switch (changingState) {
			case REPORTING:
				moderationLoader.setVisibility(View.VISIBLE);
				moderationLoader.setText(R.string.reporting_indicator);
				break;
			case DELETING:
				moderationLoader.setVisibility(View.VISIBLE);

				// DELETING covers both directions: if the post is currently deleted the change in
				// flight is an undelete, so the label reads as undeleting.
				moderationLoader.setText(
						deleted ? R.string.undeleting_indicator : R.string.deleting_indicator
				);
				break;
			case LOCKING:
				moderationLoader.setVisibility(View.VISIBLE);
				moderationLoader.setText(R.string.locking_indicator);
				break;
			case UNLOCKING:
				moderationLoader.setVisibility(View.VISIBLE);
				moderationLoader.setText(R.string.unlocking_indicator);
				break;

			case NONE:
			default:
				moderationLoader.setVisibility(View.GONE);
				break;
		}
	}

	protected void bindReportedHeader(boolean isReported) {
		moderatedMarker.setReported(isReported);
	}

	/**
	 * A deleted post has its upvote controls and content disabled, and the marker shows it as
	 * deleted.
	 */
	protected void bindStatusIcons(ModerationStateManager.ModerationState moderationState) {
		final boolean isDeleted = moderationState.isDeleted();
		boolean enabled = !isDeleted;
		ViewUtils.setEnabledViewGroup(upVoteLayout, enabled);
		content.setEnabled(enabled);
		moderatedMarker.setDeleted(isDeleted);
	}

	/**
	 * A new click listener is created on each bind so it holds this row's current post and adapter
	 * position.
	 */
	private void bindUpVoteButton(Post post, final boolean isDeleted, int position) {
		final DisplayUpVoteState upVotesState = UpVoteManager.get().getUpVotesState(post);
		setUpVoteButtonMask(isDeleted, upVotesState.isUpVoted());
		String upVoteCount = String.valueOf(upVotesState.getUpVotesCount());
		upVoteCountView.setText(upVoteCount);
		upVoteLayout.setOnClickListener(new OnUpvoteClickListener(this, post, position));
	}

	/**
	 * Deleted wins over upvoted: a deleted post always gets the disabled color, and only otherwise
	 * does the upvoted flag pick checked or normal.
	 */
	final void setUpVoteButtonMask(boolean isDeleted, boolean isUpvoted) {
		final int color;
		if (isDeleted) {
			color = ContextCompat.getColor(context, R.color.discussion_item_disabled);
		} else {
			color = ContextCompat.getColor(context, isUpvoted ? R.color.discussion_item_action_checked : R.color.discussion_item_action);
		}
		upVoteButton.setMaskColor(color);
	}

	protected void bindMoreButton(final Post post, boolean showMoreButton, ModerationStateManager.ModerationState moderationState, final int position, boolean isPost) {
		if (!showMoreButton) {
			moreButton.setVisibility(View.GONE);
		} else {
			moreButton.setVisibility(View.VISIBLE);

			// The button stays disabled while any report, delete or lock change is pending, which
			// stops a second moderation request on the same post.
			final boolean enabled = moderationState.getChangingState() == ChangingState.NONE;
			moreButton.setEnabled(enabled);

			moreButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is told about the tap before the menu opens.
					onPostOptionClickedListener.onMoreClicked(post.getId(), position);
					moreMenu.show();
				}
			});

			setUpModerationMenu(moreMenu.getMenu(), post, moderationState, position, isPost);
		}
	}

	/**
	 * Delete and undelete are mutually exclusive by deleted state, and lock and unlock by locked
	 * state; both lock items stay hidden for replies.
	 */
	private void setUpModerationMenu(Menu menu, Post post, ModerationStateManager.ModerationState moderationState, int position, boolean isPost) {
		boolean canModerate = canModerate(post.getUserData(), moderationState.isDeleted());
		boolean canLock = isPost && !moderationState.isLocked() && canLock(post.getUserData());
		boolean canUnlock = isPost && moderationState.isLocked() && canUnlock(post.getUserData());
		String reportMenuTitle = context.getString(isPost ? R.string.report_post : R.string.report_reply);

		// Edit visibility comes from the post itself, not from moderation permissions.
		menu.findItem(R.id.post_menu_edit).setVisible(post.canEdit());
		menu.findItem(R.id.post_menu_edit).setTitle(isPost ? R.string.edit_post : R.string.edit_reply);
		menu.findItem(R.id.post_menu_delete).setVisible(canModerate && !moderationState.isDeleted());
		menu.findItem(R.id.post_menu_undelete).setVisible(canModerate && moderationState.isDeleted());
		menu.findItem(R.id.post_menu_report).setTitle(reportMenuTitle);

		menu.findItem(R.id.post_menu_lock).setVisible(canLock);
		menu.findItem(R.id.post_menu_unlock).setVisible(canUnlock);

		setOnMoreClickedListener(moreMenu, post, position, moderationState.isDeleted());
	}

	/**
	 * Null user data grants nothing. Otherwise the permission must match the direction: a deleted
	 * post needs canUndelete and a live one needs canDelete, so a live post with only canUndelete
	 * yields false.
	 */
	private boolean canModerate(UserData postUserData, boolean deleted) {
		return postUserData != null
				&& ((deleted && postUserData.canUndelete()) || (!deleted && postUserData.canDelete()));
	}

	private boolean canLock(UserData postUserData) {
		return postUserData != null && postUserData.canLock();
	}

	private boolean canUnlock(UserData postUserData) {
		return postUserData != null && postUserData.canUnlock();
	}

	/**
	 * The menu is shared by the holder, so its listener is replaced on each bind to capture the
	 * latest post, position and deleted flag.
	 */
	private void setOnMoreClickedListener(PopupMenu moreMenu, Post post, int position, boolean isDeleted) {
		moreMenu.setOnMenuItemClickListener(
				new OnMoreMenuItemClickListener(context, onPostOptionClickedListener, post, position, isDeleted)
		);
	}

	/**
	 * Subclasses can override this to render content another way; by default it linkifies.
	 */
	protected void setContent(String content) {
		setContentWithLinkify(content);
	}

	/**
	 * Text is set first because the link helper works on the view's current text; spacing is
	 * applied afterwards.
	 */
	protected void setContentWithLinkify(String content) {
		this.content.setText(content);
		WikiaLinkifyHelper.addWikiaLinks(this.content, true);
		setContentSpacing();
	}

	private void setContentSpacing() {
		final Resources res = this.content.getResources();
		// getDimension returns the resource value already converted to pixels, which
		// setLineSpacing expects.
		float lineSpacingExtra = res.getDimension(getContentExtraSpacing());
		content.setLineSpacing(lineSpacingExtra, CONTENT_SPACING_MULTIPLIER);
	}

	/**
	 * Subclasses may return a different dimension to change only the extra line spacing.
	 */
	@DimenRes
	protected int getContentExtraSpacing() {
		return R.dimen.post_content_extra_line_spacing;
	}

	/**
	 * A null username clears any listener left from a previous bind; otherwise a tap fires two
	 * tracker events before notifying the listener.
	 */
	private void setOnUserProfileClickedListener(View view, final String userId, final String username, final String userAvatarUrl) {
		if (username != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DiscussionsTrackerUtil.userTapped(trackingContext);
					DiscussionsTrackerUtil.discussionProfileTapped();
					onPostOptionClickedListener.onUserProfileClicked(userId, username, userAvatarUrl);
				}
			});
		} else {
			view.setOnClickListener(null);
		}
	}

	private void setOnPostItemClickedListener(View v, final Post post) {
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPostClickedListener.onPostItemClicked(post);
			}
		});
	}

	/**
	 * Initialize the ripple for the item view
	 *
	 * @param view The view we should apply the ripple to
	 */
	private void initializeRipple(final View view) {
		// Drawable.setHotspot exists only from API 21, so older devices get no touch listener
		// here.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				@TargetApi(Build.VERSION_CODES.LOLLIPOP)
				public boolean onTouch(View v, MotionEvent event) {
					// Only a FrameLayout with a foreground drawable has its hotspot moved to the
					// touch point, so the ripple starts where the finger lands.
					if (view instanceof FrameLayout) {

						//background ripple effect
						final FrameLayout frameLayout = (FrameLayout) view;
						final Drawable foreground = frameLayout.getForeground();
						if (foreground != null) {
							foreground.setHotspot(event.getX(), event.getY());
						}
					}
					// Returning false leaves the event unconsumed, so normal touch handling and
					// the item click listener still run.
					return false;
				}
			});
		}
	}

	/**
	 * Static and holding only a snapshot taken at bind time, so a menu tap acts on the post and
	 * position of the last bind.
	 */
	private static final class OnMoreMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

		private final Context context;
		private final OnPostOptionClickedListener onPostOptionClickedListener;
		private final Post post;
		private final int position;
		private final boolean isDeleted;

		OnMoreMenuItemClickListener(Context context, OnPostOptionClickedListener onPostOptionClickedListener, Post post, int position, boolean isDeleted) {
			this.context = context;
			this.onPostOptionClickedListener = onPostOptionClickedListener;
			this.post = post;
			this.position = position;
			this.isDeleted = isDeleted;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Returns true for each handled item id and false otherwise, letting the menu pass
			// unknown items on.
			int itemId = item.getItemId();
			if (itemId == R.id.post_menu_edit) {
				onPostOptionClickedListener.onEditClicked(post, position);
				return true;
			} else if (itemId == R.id.post_menu_report) {
				// Reporting a post already deleted only shows a toast; no report is sent to the
				// listener.
				if (isDeleted) {
					Toast.makeText(context, R.string.post_already_deleted, Toast.LENGTH_LONG).show();
				} else {
					onPostOptionClickedListener.onReportClicked(post, ModerationType.REPORT, position);
				}
				return true;
			} else if (itemId == R.id.post_menu_delete) {
				// Delete and undelete share one callback and differ only by ModerationType.
				onPostOptionClickedListener.onDeleteClicked(post, ModerationType.DELETE, position);
				return true;
			} else if (itemId == R.id.post_menu_undelete) {
				onPostOptionClickedListener.onDeleteClicked(post, ModerationType.UNDELETE, position);
				return true;
			} else if (itemId == R.id.post_menu_lock) {
				onPostOptionClickedListener.onLockClicked(post, ModerationType.LOCK, position);
				return true;
			} else if (itemId == R.id.post_menu_unlock) {
				onPostOptionClickedListener.onLockClicked(post, ModerationType.UNLOCK, position);
				return true;
			}

			return false;
		}
	}

	/**
	 * Implemented by the owner that handles taps on the whole row.
	 */
	public interface OnPostClickedListener {
		void onPostItemClicked(Post post);
	}

	/**
	 * Implemented by the owner that performs post actions; the holder only reports taps and
	 * positions.
	 */
	public interface OnPostOptionClickedListener {
		void onMoreClicked(String postId, int postPosition);

		void onDeleteClicked(Post post, ModerationType deleteType, int position);

		void onLockClicked(Post post, ModerationType lockType, int position);

		void onEditClicked(Post post, int position);

		void onReportClicked(Post post, ModerationType reportType, int position);

		void onUserProfileClicked(String userId, String username, String avatarUrl);

		/**
		 * The returned flag decides whether the holder updates the upvote views and plays the
		 * animation.
		 */
		boolean onUpVoteClicked(Post post, boolean upVote, int postPosition);
	}

	/**
	 * Works on the holder passed in rather than the enclosing instance, so it updates the row it
	 * was created for.
	 */
	class OnUpvoteClickListener implements View.OnClickListener {

		final PostViewHolder holder;
		private final Post item;
		private final int position;

		protected OnUpvoteClickListener(PostViewHolder holder, Post item, int position) {
			this.holder = holder;
			this.item = item;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// The click toggles: a post shown as upvoted gives false here, which asks the listener
			// to undo the upvote.
			final boolean shouldUpVote = !UpVoteManager.get().getUpVotesState(item).isUpVoted();

			// Views change only when the listener returns true. The mask passes false for deleted
			// because the layout is disabled for deleted posts. The count is read again from
			// UpVoteManager after the callback, so it shows whatever the callback recorded.
			if (holder.onPostOptionClickedListener.onUpVoteClicked(item, shouldUpVote, position)) {
				holder.setUpVoteButtonMask(false, shouldUpVote);
				String upVoteCount = String.valueOf(UpVoteManager.get().getUpVotesState(item).getUpVotesCount());
				holder.upVoteCountView.setText(upVoteCount);
				// Upvoting plays the scale animation and undoing plays its reverse variant.
				if (shouldUpVote) {
					Animation upCheckRotateAnimation = AnimationUtils.loadAnimation(v.getContext(), R.anim.upvote_scale);
					holder.upVoteButton.startAnimation(upCheckRotateAnimation);
				} else {
					Animation upCheckRotateAnimation = AnimationUtils.loadAnimation(v.getContext(), R.anim.undo_upvote_scale);
					holder.upVoteButton.startAnimation(upCheckRotateAnimation);
				}
			}
		}
	}
}
