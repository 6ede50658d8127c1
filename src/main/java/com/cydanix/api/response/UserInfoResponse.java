/*
 * User info reply that looks up a user id by user name.
 */
package com.cydanix.api.response;

import com.cydanix.api.model.UserInfoQuery;

import java.io.Serializable;

public class UserInfoResponse extends BaseResponse implements Serializable {
  public static final int INVALID_USERNAME = Integer.MIN_VALUE;
  private static final int NON_EXISTING_USER = 0;

  private UserInfoQuery query;

  public int getUserId(String userName) {
    // Underscores become spaces before matching, so "Some_User" matches "Some User".
    userName = userName.replace("_", " ");
    for (UserInfoQuery.UserInfo ui : query.getUsers()) {
      // Entries whose id is 0 are skipped; if no entry matches, INVALID_USERNAME
      // (Integer.MIN_VALUE) is returned.
      if (userName.equals(ui.getUsername()) && ui.getUserId() != NON_EXISTING_USER) {
        return ui.getUserId();
      }
    }

    return INVALID_USERNAME;
  }
}
