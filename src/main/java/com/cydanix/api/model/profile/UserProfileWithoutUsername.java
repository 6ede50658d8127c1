/*
 * Holds a user's avatar url, location and bio, with equality by value. The copy constructor lets a
 * subclass add a username on top of an existing profile.
 */
package com.cydanix.api.model.profile;

import com.cydanix.api.util.StringUtils;

import java.io.Serializable;

public class UserProfileWithoutUsername implements Serializable {
    private String avatarUrl;
    private String location;
    private String bio;

    /**
     * Copies the three references directly; a null source throws NullPointerException.
     */
    public UserProfileWithoutUsername(UserProfileWithoutUsername userProfile) {
        this.avatarUrl = userProfile.avatarUrl;
        this.location = userProfile.location;
        this.bio = userProfile.bio;
    }

    public UserProfileWithoutUsername(String userAvatarUrl, String location, String userBio) {
        this.avatarUrl = userAvatarUrl;
        this.location = location;
        this.bio = userBio;
    }

    public String getAvatarUrl() {
        // Any value StringUtils.isEmpty flags comes back as null, so callers see only one form of
        // a missing avatar.
        if (StringUtils.isEmpty(avatarUrl)) {
            return null;
        }
        return avatarUrl;
    }

    /**
     * This is the only setter; changing the avatar url changes equals and hashCode, so do not call
     * it while the object is in a hash-based collection.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getBio() {
        return bio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof, so subclass instances also pass this check.
        if (!(o instanceof UserProfileWithoutUsername)) {
            return false;
        }

        UserProfileWithoutUsername that = (UserProfileWithoutUsername) o;

        // Compares the raw field, not the value the getter normalizes.
        if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
            return false;
        }
        if (location != null ? !location.equals(that.location) : that.location != null) {
            return false;
        }
        return bio != null ? bio.equals(that.bio) : that.bio == null;
    }

    @Override
    public int hashCode() {
        // Folds the same three fields with a multiplier of 31, counting null as 0.
        int result = avatarUrl != null ? avatarUrl.hashCode() : 0;
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (bio != null ? bio.hashCode() : 0);
        return result;
    }
}
