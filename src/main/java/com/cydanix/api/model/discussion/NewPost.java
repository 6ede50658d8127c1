/*
 * Request body for a reply in a thread, carrying site, thread, body and creator ids plus an
 * optional link URI. The URI is wrapped as an OpenGraphUri under the key "openGraph".
 */
package com.cydanix.api.model.discussion;

import com.google.gson.annotations.SerializedName;

public class NewPost {

    private final String siteId;
    private final String threadId;
    private final String body;
    private final String creatorId;
    @SerializedName("openGraph")
    private final OpenGraphUri openGraphUri;

    public NewPost(String siteId, String threadId, String body, String creatorId, String openGraphUri) {
        this.siteId = siteId;
        this.threadId = threadId;
        this.body = body;
        this.creatorId = creatorId;
        // A null URI string leaves the field null instead of wrapping a null value.
        this.openGraphUri = (openGraphUri != null) ? new OpenGraphUri(openGraphUri) : null;
    }

    public String getSiteId() {
        return siteId;
    }
}
