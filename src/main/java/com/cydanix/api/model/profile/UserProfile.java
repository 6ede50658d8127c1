/*
 * Extends the profile without a username by adding an immutable username. It is built either from
 * raw values or by copying an existing profile.
 */
package com.cydanix.api.model.profile;

import java.io.Serializable;

public class UserProfile extends UserProfileWithoutUsername implements Serializable {
    private final String username;

    public UserProfile(String username, String userAvatarUrl, String location, String userBio) {
        super(userAvatarUrl, location, userBio);
        this.username = username;
    }

    public UserProfile(String username, UserProfileWithoutUsername userProfile) {
        super(userProfile);
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Accepts any UserProfile, then lets the base class compare avatar, location and bio
        // before the username is checked.
        if (!(o instanceof UserProfile)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        UserProfile that = (UserProfile) o;

        return username != null ? username.equals(that.username) : that.username == null;
    }

    @Override
    public int hashCode() {
        // Folds the username into the base hash; for example, a null username leaves 31 times the
        // base hash.
        return 31 * super.hashCode() + (username != null ? username.hashCode() : 0);
    }
}
