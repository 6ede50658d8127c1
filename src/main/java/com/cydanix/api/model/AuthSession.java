/*
 * Holds the login result fields that Gson maps from "user_id", "access_token" and "blocked", on
 * top of the base login response. Callers read the token and block details through getters.
 */
package com.cydanix.api.model;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.response.BaseLoginResponse;

/**
 * Contains user authentication data.
 *
 */
public class AuthSession extends BaseLoginResponse {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("blocked")
    private BlockedInfo blockedInfo;

    public String getAccessToken() {
        return accessToken;
    }

    public boolean hasAccessToken() {
        // Only a null token counts as absent; an empty string still returns true.
        return accessToken != null;
    }

    public String getUserId() {
        return userId;
    }

    public BlockedInfo getBlockedInfo() {
        return blockedInfo;
    }
}
