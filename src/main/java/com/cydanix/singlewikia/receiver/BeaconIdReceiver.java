/*
 * Reads the install referrer string from the "referrer" extra, pulls out the beacon_id value and
 * stores it through BeaconIdUtils. parseReferrerContent splits the string into the beacon id and
 * the remaining campaign parameters, returned together in ParsedReferrerContent.
 */
package com.cydanix.singlewikia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydanix.singlewikia.util.BeaconIdUtils;

public class BeaconIdReceiver extends BroadcastReceiver {

    public static final String BEACON_ID = "beacon_id";


    @Override
    public void onReceive(Context context, Intent intent) {
        // The referrer extra must be present, because parseReferrerContent calls split on it
        // directly.
        final ParsedReferrerContent parsedContent = parseReferrerContent(intent.getStringExtra("referrer"));

        // beaconId may be null here when no well-formed beacon_id part was found.
        BeaconIdUtils.storeBeaconId(context, parsedContent.getBeaconId());

        if (!parsedContent.getCampaignParameters().isEmpty()) {
            // campaign parameters are not used yet
        }
    }

    public static ParsedReferrerContent parseReferrerContent(String referrerContent) {
        String beaconId = null;
        StringBuilder campaignParametersBuilder = new StringBuilder();
        String[] referrerParts = referrerContent.split("&");

        for (String referrerPart : referrerParts) {
            //find beacon_id parameter
            if (referrerPart.startsWith(BEACON_ID)) {
                // startsWith also matches keys that merely begin with beacon_id, and such parts
                // never reach the campaign string. A part counts only if it splits into exactly
                // two pieces: "beacon_id=abc" gives "abc", while "beacon_id=" or "beacon_id=a=b"
                // leave the id unchanged; a later valid part overwrites an earlier one.
                String[] beaconParts = referrerPart.split("=");

                if (beaconParts.length == 2) {
                    beaconId = beaconParts[1];
                }
            } else {
                // Other parts are rejoined with & in their original order, e.g.
                // "utm_source=x&beacon_id=7&utm_medium=y" yields campaign
                // "utm_source=x&utm_medium=y".
                if (campaignParametersBuilder.length() > 0) {
                    campaignParametersBuilder.append("&");
                }
                campaignParametersBuilder.append(referrerPart);
            }
        }
        return new ParsedReferrerContent(beaconId, campaignParametersBuilder.toString());
    }


    /**
     * Immutable pair of results; campaignParameters is never null but may be empty.
     */
    static class ParsedReferrerContent {

        private final String beaconId;
        private final String campaignParameters;

        ParsedReferrerContent(String beaconId, String campaignParameters) {
            this.beaconId = beaconId;
            this.campaignParameters = campaignParameters;
        }

        public String getBeaconId() {
            return beaconId;
        }

        public String getCampaignParameters() {
            return campaignParameters;
        }
    }

}
