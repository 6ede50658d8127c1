/*
 * Converts a UserProfile to and from a JSON string kept on the WikiaAccount, using the shared Gson
 * instance both ways so the format stays the same.
 */
package com.cydanix.login.helper;

import com.cydanix.api.GsonSingleton;
import com.cydanix.api.model.profile.UserProfile;
import com.cydanix.login.WikiaAccount;

/**
 * Keeps the signed-in user's profile in the account's user data, as JSON.
 */
public class ProfileHelper {

    private ProfileHelper() {
    }

    public static void storeUserProfile(WikiaAccount account, UserProfile userProfile) {
        // Replaces the whole stored string, so any profile saved before is overwritten.
        account.setSerializedUserProfile(GsonSingleton.get().toJson(userProfile));
    }

    /**
     * Until a profile is stored (the first sync), the profile holds only the account's name.
     */
    public static UserProfile getUserProfile(WikiaAccount account) {
        String serialized = account.getSerializedUserProfile();
        return serialized == null
                ? new UserProfile(account.getUsername(), null, null, null)
                : GsonSingleton.get().fromJson(serialized, UserProfile.class);
    }
}
