/*
 * Maps a post response that adds a title, raw content and an optional Open Graph preview read from
 * "_embedded" → "openGraph".
 */
package com.cydanix.api.response.discussion;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.model.opengraph.OpenGraph;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

public class EditPostResponse extends DiscussionPostResponse implements Serializable {

    private String title;

    private String rawContent;

    @SerializedName("_embedded")
    private EmbeddedWrapper embeddedWrapper;

    public String getTitle() {
        return title;
    }

    public String getRawContent() {
        return rawContent;
    }

    @Nullable
    public OpenGraph getOpenGraph() {
        // Only the first preview is exposed. A missing wrapper, a missing list or an empty list
        // all give null instead of throwing.
        if (embeddedWrapper != null && embeddedWrapper.openGraphList != null && !embeddedWrapper.openGraphList.isEmpty()) {
            return embeddedWrapper.openGraphList.get(0);
        }
        return null;
    }

    private static class EmbeddedWrapper implements Serializable {

        @SerializedName("openGraph")
        List<OpenGraph> openGraphList;
    }

}
