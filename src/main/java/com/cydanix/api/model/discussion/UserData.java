/*
 * Holds the current user's upvote and report flags and a list of permission strings. Each can
 * method checks whether one of the constants is in that list.
 */
package com.cydanix.api.model.discussion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Data for the current user: upvote and report state and permissions.
 */
public class UserData implements Serializable {

    public static final String CAN_DELETE = "canDelete";
    public static final String CAN_UNDELETE = "canUndelete";
    public static final String CAN_LOCK = "canLock";
    public static final String CAN_UNLOCK = "canUnlock";
    public static final String CAN_EDIT = "canEdit";

    /**
     * Gson fills this field from the JSON key hasUpvoted.
     */
    @SerializedName("hasUpvoted")
    private boolean isUpVoted;
    private boolean hasReported;
    /**
     * A null list means no permissions at all, so every can method returns false. clearPermissions
     * relies on this to revoke them all at once.
     */
    private List<String> permissions;


    public boolean isUpVoted() {
        return isUpVoted;
    }

    public boolean hasReported() {
        return hasReported;
    }

    public boolean canDelete() {
        return permissions != null && permissions.contains(CAN_DELETE);
    }

    public boolean canUndelete() {
        return permissions != null && permissions.contains(CAN_UNDELETE);
    }

    public boolean canLock() {
        return permissions != null && permissions.contains(CAN_LOCK);
    }

    public boolean canUnlock() {
        return permissions != null && permissions.contains(CAN_UNLOCK);
    }

    public boolean canEdit() {
        return permissions != null && permissions.contains(CAN_EDIT);
    }

    public void clearPermissions() {
        permissions = null;
    }
}
