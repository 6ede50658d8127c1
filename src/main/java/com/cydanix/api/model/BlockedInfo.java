/*
 * Filled by Gson from a JSON answer; there are no setters, and absent keys leave the fields null.
 */
package com.cydanix.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Details of a block sent with a refused sign-in; the expiry date is null for a block without end.
 */
public class BlockedInfo {

    /**
     * SerializedName sets the JSON key explicitly, so the field naming strategy does not apply to
     * this field.
     */
    @SerializedName("block_id")
    private String blockId;

    private String reason;

    @SerializedName("expire_date")
    private Date expireDate;

    public String getBlockId() {
        return blockId;
    }

    public String getReason() {
        return reason;
    }

    public Date getExpireDate() {
        return expireDate;
    }
}
