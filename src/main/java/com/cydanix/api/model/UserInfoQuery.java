/*
 * Holds the user list of a user info query; each entry carries the numeric id from "userid" and
 * the name from "name". Gson fills both levels from JSON.
 */
package com.cydanix.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserInfoQuery implements Serializable {

    private List<UserInfo> users;

    public List<UserInfo> getUsers() {
        return users;
    }

    public static class UserInfo implements Serializable {

        @SerializedName("userid")
        private int userId;

        @SerializedName("name")
        private String username;

        public int getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }
    }
}
