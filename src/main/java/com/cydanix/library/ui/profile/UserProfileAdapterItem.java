/*
 * Mutable list item for the profile header, holding the user id, the profile data, whether the
 * header is expanded and whether it belongs to the logged-in user. Only the profile and the
 * expanded flag can change after construction.
 */
package com.cydanix.library.ui.profile;

import com.appunite.rx.android.adapter.BaseAdapterItem;
import com.appunite.rx.internal.Objects;
import com.cydanix.api.model.profile.UserProfile;

import java.io.Serializable;

import javax.annotation.Nonnull;

public class UserProfileAdapterItem implements BaseAdapterItem, Serializable {

    private final String userId;
    private UserProfile userProfile;
    private boolean isUserProfileExpanded;
    private final boolean isOwnerProfile;

    public UserProfileAdapterItem(String userId, UserProfile userProfile,
                                boolean isUserProfileExpanded,
                                boolean isOwnerProfile) {

        this.userId = userId;
        this.userProfile = userProfile;
        this.isUserProfileExpanded = isUserProfileExpanded;
        this.isOwnerProfile = isOwnerProfile;
    }

    public String getUserId() {
        return userId;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public boolean isUserProfileExpanded() {
        return isUserProfileExpanded;
    }

    public boolean isOwnerProfile() {
        return isOwnerProfile;
    }

    public void setUserProfileExpanded(boolean isUserProfileExpanded) {
        this.isUserProfileExpanded = isUserProfileExpanded;
    }

    @Override
    public long adapterId() {
        // Keyed by user id, so a header for the same user keeps its adapter id when its profile is
        // replaced.
        return userId.hashCode();
    }

    @Override
    public boolean matches(@Nonnull BaseAdapterItem item) {
        // Any two profile items match, so the header is treated as a single slot whose content
        // changes.
        return item instanceof UserProfileAdapterItem;
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem item) {
        // Compares user id, profile and expanded flag, so a toggled expansion or a refreshed
        // profile counts as changed content.
        return Objects.equal(userId, ((UserProfileAdapterItem) item).userId) &&
                Objects.equal(userProfile, ((UserProfileAdapterItem) item).userProfile) &&
                Objects.equal(isUserProfileExpanded,
                        ((UserProfileAdapterItem) item).isUserProfileExpanded);
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
