/*
 * Matches the profile module only while a user is logged in, and then builds the header row from
 * the stored profile of the logged-in account. Because matching depends on login state and
 * DrawerFragment reloads its items on resume, the header switches between this row and the sign-in
 * row as the user logs in or out.
 */
package com.cydanix.singlewikia.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.api.model.profile.UserProfile;
import com.cydanix.commons.recycler.universal.BaseViewHolder;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.commons.utils.AvatarLoader;
import com.cydanix.login.WikiaAccount;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.login.helper.ProfileHelper;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.module.ConfigModule;
import com.cydanix.singlewikia.module.ProfileModule;

/**
 * The drawer header of a logged-in user: avatar and name; a tap opens the profile. While nobody is
 * logged in, SignInItemManager shows the profile module instead.
 */
public class ProfileItemManager implements ViewHolderManager {

    private final WikiaAccountManager accountManager;
    private final OnDrawerItemClickListener itemClickListener;

    public ProfileItemManager(WikiaAccountManager accountManager, OnDrawerItemClickListener itemClickListener) {
        this.accountManager = accountManager;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean matches(Object item) {
        // Login state is read when matching, not stored, so the same module maps to this row or to
        // the sign-in row depending on when the list is rebuilt.
        return item instanceof ProfileModule && accountManager.isLoggedIn();
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        return new ProfileViewHolder(inflater.inflate(R.layout.item_drawer_header_profile, parent, false));
    }

    class ProfileViewHolder extends BaseViewHolder<ItemWrapper<ConfigModule>> {

        private final ImageView avatar;
        private final TextView username;

        ProfileViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.user_avatar);
            username = (TextView) itemView.findViewById(R.id.avatar_label);
        }

        @Override
        public void bind(final ItemWrapper<ConfigModule> wrapper) {
            // The account is fetched on every bind, so a change of user shows the next time the
            // drawer reloads.
            WikiaAccount account = accountManager.getAccountForLoggedUser();
            // The profile is stored once it has been synced; until then the account's name stands
            // in and the avatar shows its placeholder.
            UserProfile profile = ProfileHelper.getUserProfile(account);
            String avatarUrl = profile == null ? null : profile.getAvatarUrl();
            username.setText(profile == null ? account.getUsername() : profile.getUsername());
            // The avatar load starts on every bind with the current URL, so the header follows
            // whatever the last sync stored.
            AvatarLoader.with(itemView.getContext())
                    .loadAvatarWithPlaceholder(avatarUrl, AvatarLoader.AvatarSize.LARGE_64)
                    .into(avatar);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the wrapped module itself, so the listener tracks the profile module
                    // and runs its own action.
                    itemClickListener.onDrawerItemClick(itemView, wrapper.getItem());
                }
            });
        }
    }
}
