/*
 * Gson target for the community list.
 */
package com.cydanix.api.response;

import com.cydanix.api.model.CommunityItem;

import java.util.List;

/**
 * The mobile-applications list: every fan app with its hub, languages and images.
 */
public class CommunityResponse extends BaseResponse {
    private List<CommunityItem> items;

    /**
     * Returns null, not an empty list, when the answer has no items key.
     */
    public List<CommunityItem> getItems() {
        return items;
    }
}
