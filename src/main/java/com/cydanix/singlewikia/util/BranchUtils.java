/*
 * Builds the Branch referral init callback, which stores a referring beacon id through
 * BeaconIdUtils and records an invite install when the link came from the invite-friends campaign.
 */
package com.cydanix.singlewikia.util;

import android.content.Context;

import com.cydanix.library.tracker.TrackerUtil;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

public class BranchUtils {

    public static final String KEY_BRANCH_BEACON_ID = "beacon_id";
    public static final String KEY_BRANCH_CAMPAIGN = "~campaign";
    public static final String KEY_BRANCH_CHANNEL = "~channel";
    public static final String INVITE_FRIENDS_CAMPAIGN = "InviteFriends";

    private BranchUtils() {
    }

    public static Branch.BranchReferralInitListener getBranchCallback(final Context context) {
        return new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    // optString returns an empty string for a missing key, and
                    // BeaconIdUtils.storeBeaconId skips empty ids.
                    String id = referringParams.optString(KEY_BRANCH_BEACON_ID);
                    BeaconIdUtils.storeBeaconId(context, id);

                    // The install is counted only when the campaign matches exactly; the channel
                    // value is passed on as is.
                    if (INVITE_FRIENDS_CAMPAIGN.equals(referringParams.optString(KEY_BRANCH_CAMPAIGN))) {
                        TrackerUtil.inviteInstall(referringParams.optString(KEY_BRANCH_CHANNEL));
                    }
                }
            }
        };
    }
}
