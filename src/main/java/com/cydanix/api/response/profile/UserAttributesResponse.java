/*
 * Maps named user attributes from "_embedded" → "properties" and builds a UserProfile from four of
 * them. Lookups scan the list linearly by name, and an absent attribute comes back as null, so the
 * profile can hold nulls.
 */
package com.cydanix.api.response.profile;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.model.profile.UserAttribute;
import com.cydanix.api.model.profile.UserProfile;
import com.cydanix.api.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class UserAttributesResponse extends BaseResponse {

    @SerializedName("_embedded")
    private UserAttributes userAttributes;

    public List<UserAttribute> getUserAttributeList() {
        // Returns a fresh empty list without "_embedded" or when "properties" is absent.
        return userAttributes != null && userAttributes.getUserAttributeList() != null ?
                userAttributes.getUserAttributeList() :
                new ArrayList<UserAttribute>();
    }

    public UserProfile getUserProfile() {
        // Each lookup rescans the whole list. When a name appears twice, the first match wins.
        final String nick = getAttributeValue("username");
        final String avatar = getAttributeValue("avatar");
        final String location = getAttributeValue("location");
        final String bio = getAttributeValue("bio");

        return new UserProfile(nick, avatar, location, bio);
    }

    @Nullable
    public String getAttributeValue(String profileAttribute) {
        for (UserAttribute userAttribute : getUserAttributeList()) {
            // Calling equals on the requested name means entries with a null name are simply
            // skipped, but a null argument throws.
            if (profileAttribute.equals(userAttribute.getName())) {
                return userAttribute.getValue();
            }
        }
        return null;
    }

    private static class UserAttributes {
        @SerializedName("properties")
        private List<UserAttribute> userAttributeList;

        public List<UserAttribute> getUserAttributeList() {
            return userAttributeList;
        }
    }
}
