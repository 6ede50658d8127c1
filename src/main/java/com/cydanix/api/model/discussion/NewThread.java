/*
 * Request body for starting a thread, built like NewPost but carrying a title instead of a thread
 * id.
 */
package com.cydanix.api.model.discussion;

import com.google.gson.annotations.SerializedName;

public class NewThread {

    private final String siteId;
    private final String title;
    private final String body;
    private final String creatorId;
    @SerializedName("openGraph")
    private final OpenGraphUri openGraphUri;

    public NewThread(String siteId, String title, String body, String userId, String openGraphUri) {
        this.siteId = siteId;
        this.title = title;
        this.body = body;
        // The userId argument is stored in creatorId.
        this.creatorId = userId;
        // Same rule as NewPost: no URI string means no wrapper.
        this.openGraphUri = (openGraphUri != null) ? new OpenGraphUri(openGraphUri) : null;
    }
}
