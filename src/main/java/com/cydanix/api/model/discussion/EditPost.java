/*
 * Request body for editing a post: an optional title, the body, and optionally the self link of an
 * OpenGraph object, wrapped as an OpenGraphUri under the key "openGraph".
 */
package com.cydanix.api.model.discussion;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.model.opengraph.OpenGraph;

import javax.annotation.Nullable;

public class EditPost {
    private final String title;
    private final String body;
    @Nullable
    @SerializedName("openGraph")
    private final OpenGraphUri openGraphUri;

    public EditPost(@Nullable String title, String body, @Nullable OpenGraph openGraph) {
        this.title = title;
        this.body = body;
        // A URI is produced only when the OpenGraph and its self link are both non-null; otherwise
        // the field stays null.
        if ((openGraph != null) && (openGraph.getSelfLink() != null)) {
            this.openGraphUri = new OpenGraphUri(openGraph.getSelfLink());
        } else {
            this.openGraphUri = null;
        }
    }
}
