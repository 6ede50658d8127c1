/*
 * Binds a user profile list item into a header view showing avatar, name, location and bio, and
 * lets the user expand or collapse the bio. The manager claims UserProfileAdapterItem data and
 * inflates the layout, and its inner view holder does all the binding. Whether the header can
 * collapse depends on the discussions module; when it can't, the header is stretched to the
 * available screen height. Header image sizing and the gradient state wait for the first global
 * layout, because they depend on the measured header height and bio line count. Clicks are
 * forwarded to a ProfileClickListener.
 */
package com.cydanix.singlewikia.ui.profile;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.squareup.picasso.Picasso;
import com.cydanix.api.model.profile.UserProfile;
import com.cydanix.commons.recycler.universal.BaseViewHolder;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.commons.utils.AvatarLoader;
import com.cydanix.commons.utils.RxUiUtil;
import com.cydanix.commons.utils.ViewUtils;
import com.cydanix.commons.utils.WikiaLinkifyHelper;
import com.cydanix.commons.view.ForegroundTopCropImageView;
import com.cydanix.library.ui.profile.UserProfileAdapterItem;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.module.ConfigHelper;
import com.cydanix.singlewikia.module.ModuleType;

import javax.annotation.Nonnull;

import rx.functions.Action1;
import rx.functions.Func1;

public class UserProfileAdapterManager implements ViewHolderManager {

	/**
	 * Child indices for profileDetailsAnimator: index 1 shows the empty-profile view with its edit
	 * button, and index 0 shows the filled details.
	 */
	private static final int PROFILE_DETAILS_EMPTY = 1;
	private static final int PROFILE_DETAILS_FILLED = 0;
	/**
	 * A collapsed bio is cut to this many lines, and a bio with no more lines than this counts as
	 * fully expanded.
	 */
	private static final int BIO_MAX_LINES = 4;
	final ProfileClickListener listener;
	/**
	 * Minimum height in pixels given to the header container when the header can't collapse.
	 */
	final int availableScreenHeight;

	public UserProfileAdapterManager(ProfileClickListener listener, int availableScreenHeight) {
		this.listener = listener;
		this.availableScreenHeight = availableScreenHeight;
	}

	@Override
	public boolean matches(Object data) {
		return data instanceof UserProfileAdapterItem;
	}

	@Nonnull
	@Override
	public BaseViewHolder createViewHolder(@Nonnull ViewGroup parent, @Nonnull LayoutInflater inflater) {
		return new UserProfileViewHolder(inflater.inflate(R.layout.user_profile_item, parent, false));
	}

	/**
	 * Receives edit clicks from the empty-profile button and expand-toggle clicks on the item or
	 * bio.
	 */
	public interface ProfileClickListener {

		void onEditProfileClicked();
		void onProfileExpandClick(boolean isExpanded);
	}

	/**
	 * Holds the view lookups and image loaders for one profile row; isCollapsible is fixed when
	 * the holder is built.
	 */
	class UserProfileViewHolder extends BaseViewHolder<ItemWrapper<UserProfileAdapterItem>> {

		private final ImageView avatarImageView;
		private final TextView usernameTextView;
		private final ViewAnimator profileDetailsAnimator;
		private final TextView locationTextView;
		final TextView bioTextView;
		private final View editEmptyProfileButton;
		final ForegroundTopCropImageView headerBackground;
		final ForegroundTopCropImageView foregroundGradient;
		final View headerInfoContainer;
		final boolean isCollapsible;

		private final AvatarLoader avatarLoader;
		final Picasso picasso;

		public UserProfileViewHolder(@Nonnull View convertView) {
			super(convertView);
			avatarImageView = (ImageView) convertView.findViewById(R.id.profile_avatar);
			usernameTextView = (TextView) convertView.findViewById(R.id.profile_username);
			profileDetailsAnimator = (ViewAnimator) convertView.findViewById(R.id.profile_details_animator);
			locationTextView = (TextView) convertView.findViewById(R.id.profile_location);
			bioTextView = (TextView) convertView.findViewById(R.id.profile_bio);
			editEmptyProfileButton = convertView.findViewById(R.id.profile_empty_edit_button);
			headerBackground = (ForegroundTopCropImageView) convertView.findViewById(R.id.profile_header_background);
			foregroundGradient = (ForegroundTopCropImageView) convertView.findViewById(R.id.profile_header_foreground);
			headerInfoContainer = convertView.findViewById(R.id.profile_header_info_container);

			avatarLoader = AvatarLoader.with(convertView.getContext());
			picasso = Picasso.with(convertView.getContext());
			// The discussions module setting decides collapsibility; without it the header stays
			// expanded and fills the screen.
			isCollapsible = isDiscussionsModuleEnabled(avatarImageView.getContext());
			if (!isCollapsible) {
                headerInfoContainer.setMinimumHeight(availableScreenHeight);
            }
		}

		@Override
		public void bind(final ItemWrapper<UserProfileAdapterItem> wrapper) {

			UserProfileAdapterItem item = wrapper.getItem();
			setProfileData(item);

            // Line counts and the header height are only known after layout, so this work runs on
            // the next global layout and then removes itself so it runs only once.
            bioTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Taken from wrapper.getItem() again at layout time rather than the item
                    // captured at bind time.
                    boolean expanded = isExpanded(wrapper.getItem());
                    bioTextView.setMaxLines(expanded ? Integer.MAX_VALUE : BIO_MAX_LINES);

                    picasso.load(R.drawable.bg_faniverse_android).into(headerBackground);
                    // Pins the background's minimum and maximum height to the measured header
                    // container, so the top-cropped image matches the header exactly.
                    headerBackground.setMaxHeight(headerInfoContainer.getHeight());
                    headerBackground.setMinimumHeight(headerInfoContainer.getHeight());

                    foregroundGradient.setMaxHeight(headerInfoContainer.getHeight());
                    foregroundGradient.setMinimumHeight(headerInfoContainer.getHeight());

                    setGradientLocation(expanded);
                    ViewUtils.removeGlobalLayoutListener(bioTextView, this);
                }
            });

            // Click subscriptions are added on every bind, after the profile data is set.
            setupExpandAndCollapse(item);
            RxUiUtil.clicks(editEmptyProfileButton).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    listener.onEditProfileClicked();
                }
            });
		}

        private void setupExpandAndCollapse(final UserProfileAdapterItem item) {
            final Action1<Object> expandAction = new Action1<Object>() {
                @Override
                public void call(Object o) {
                    // Flips the expanded flag on the item itself, so the state lives in the data
                    // and survives rebinding, and then reports the new state.
                    item.setUserProfileExpanded(!item.isUserProfileExpanded());
                    listener.onProfileExpandClick(item.isUserProfileExpanded());
                }
            };
            Func1<Object, Boolean> clickFilter = new Func1<Object, Boolean>() {

                @Override
                public Boolean call(Object o) {
                    // Drops every click when the header can't collapse or no listener is set, so
                    // the toggle never runs in those cases.
                    return isCollapsible && listener != null;
                }
            };
            // The whole row and the bio text both toggle expansion through the same filter and
            // action.
            RxUiUtil.clicks(itemView).filter(clickFilter).subscribe(expandAction);
            RxUiUtil.clicks(bioTextView).filter(clickFilter).subscribe(expandAction);
        }

        final void setGradientLocation(boolean expanded) {
            // The gradient is shown only when the header can collapse and is collapsed; for
            // example, collapsible and not expanded gives a visible gradient and no background
            // foreground.
            foregroundGradient.setVisibility(!isCollapsible || expanded ? View.INVISIBLE : View.VISIBLE);
            headerBackground.setForegroundVisibility(!isCollapsible || expanded);
        }

		private void setProfileData(@Nonnull UserProfileAdapterItem item) {

			UserProfile userProfile = item.getUserProfile();
			avatarLoader.loadAvatarWithPlaceholder(userProfile.getAvatarUrl(), AvatarLoader.AvatarSize.X_LARGE_80).into(avatarImageView);
			usernameTextView.setText(userProfile.getUsername());
			locationTextView.setText(userProfile.getLocation());
			bioTextView.setText(userProfile.getBio());
            // Applies the same line limit as the layout callback so the first layout measures the
            // text at its final height.
            bioTextView.setMaxLines(item.isUserProfileExpanded() ? Integer.MAX_VALUE : BIO_MAX_LINES);
            WikiaLinkifyHelper.addWikiaLinks(bioTextView, false);
			// Only the owner sees the empty state with its edit button, and only when
			// isProfileFilled is false; other users' profiles always show the filled view.
			profileDetailsAnimator.setDisplayedChild(item.isOwnerProfile()? (isProfileFilled(userProfile) ? PROFILE_DETAILS_FILLED : PROFILE_DETAILS_EMPTY) : PROFILE_DETAILS_FILLED);
		}

        final boolean isExpanded(UserProfileAdapterItem item) {
            // Treated as expanded when the header can't collapse, the user expanded it, or the bio
            // fits; for example, a 3-line bio counts as expanded even when collapsed, so no
            // gradient is drawn.
            return !isCollapsible || item.isUserProfileExpanded() || bioTextView.getLineCount() <= BIO_MAX_LINES;
        }

        private boolean isDiscussionsModuleEnabled(Context context) {
            return new ConfigHelper(context).isModuleEnabled(ModuleType.DISCUSSIONS);
        }

        private boolean isProfileFilled(UserProfile userProfile) {
            // A profile counts as filled if any one of avatar URL, location or bio is non-empty;
            // the username is not checked.
            return !TextUtils.isEmpty(userProfile.getAvatarUrl()) || !TextUtils.isEmpty(userProfile.getLocation()) || !TextUtils.isEmpty(userProfile.getBio());
        }
    }
}
