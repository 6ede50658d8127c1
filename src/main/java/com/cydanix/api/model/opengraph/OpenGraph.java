/*
 * Holds immutable link-preview metadata for a url: site name, title, description, an image with
 * its pixel size, and a self link. The url-only constructor leaves every other field null or zero.
 * Equality and hashing cover every field declared here. links is compared through its own equals.
 */
package com.cydanix.api.model.opengraph;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.model.discussion.LinksWrapper;
import com.cydanix.api.response.BaseResponse;

import java.io.Serializable;

import javax.annotation.Nonnull;

public class OpenGraph extends BaseResponse implements Serializable {

    private final String url;
    private final String siteName;
    private final String title;
    private final String description;
    private final String imageUrl;
    private final int imageWidth;
    private final int imageHeight;
    /**
     * Gson reads this field from the JSON key _links, and getSelfLink unwraps it.
     */
    @SerializedName("_links")
    private final LinksWrapper links;

    /**
     * Creates an OpenGraph object holding only the url.
     */
    public OpenGraph(@Nonnull String url) {
        this.url = url;
        this.siteName = null;
        this.title = null;
        this.description = null;
        this.imageUrl = null;
        this.links = null;
        this.imageWidth = 0;
        this.imageHeight = 0;
    }

    public OpenGraph(@Nonnull String url, String siteName, String title, String description, String imageUrl, LinksWrapper links, int imageWidth, int imageHeight) {
        this.url = url;
        this.siteName = siteName;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.links = links;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public String getUrl() {
        return url;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns null when no links were given, as with the url-only constructor.
     */
    public String getSelfLink() {
        return links != null ? links.getSelf() : null;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass, a subclass instance never equals an OpenGraph, even when
        // every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        OpenGraph that = (OpenGraph) o;

        if (imageWidth != that.imageWidth) return false;
        if (imageHeight != that.imageHeight) return false;
        // Each reference field is compared null-safely: two nulls match, while a null and a value
        // do not.
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        if (siteName != null ? !siteName.equals(that.siteName) : that.siteName != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) return false;
        return links != null ? links.equals(that.links) : that.links == null;

    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31, counting null as 0, so it stays consistent
        // with equals. For example, with all references null, width 2 and height 3, the result
        // stays 0 until 31*0+2=2, then 31*2+3=65.
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (siteName != null ? siteName.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (links != null ? links.hashCode() : 0);
        result = 31 * result + imageWidth;
        result = 31 * result + imageHeight;
        return result;
    }
}
