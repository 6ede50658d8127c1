/*
 * Holds one curated content entry, such as a category, section or article, read from JSON or built
 * from its parts. The raw type string is resolved to a CuratedContentType on each call, and that
 * result decides whether titles lose their prefix. The label falls back to the processed title.
 */
package com.cydanix.api.model;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.util.StringUtils;

import java.io.Serializable;

public class CuratedContentItem implements Serializable{

    private static final String COLON = ":";

    @SerializedName("article_id")
    private int articleId;
    @SerializedName("image_id")
    private int imageId;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("video_info")
    private VideoInfo videoInfo;
    private String label;
    private String title;
    private String type;
    private String url;

    public CuratedContentItem(int articleId, int imageId, String imageUrl, String label,
            String type, String title, String url) {
        this.articleId = articleId;
        this.imageId = imageId;
        this.imageUrl = imageUrl;
        this.label = label;
        this.type = type;
        this.title = title;
        this.url = url;
    }

    public String getModifiedTitle(String title) {
        // Only CATEGORY items are stripped, e.g. "Category:Heroes" becomes "Heroes"; the title
        // must be non-null for categories because removePrefix calls contains on it.
        return getType() == CuratedContentType.CATEGORY ? removePrefix(title) : title;
    }

    private String removePrefix(String title) {
        if (title.contains(COLON)) {
            return title.substring(title.indexOf(COLON) + 1);
        }

        return title;
    }

    public int getArticleId() {
        return articleId;
    }

    public int getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        // When the label is empty the displayed text is the title after any category prefix has
        // been removed.
        return StringUtils.isEmpty(label) ? getTitle() : label;
    }

    public CuratedContentType getType() {
        // The type field is overwritten with its null-safe form before lookup, since
        // CuratedContentType.getType calls equals on it; an absent type therefore resolves to
        // SECTION.
        type = StringUtils.nullToEmpty(type);
        return CuratedContentType.getType(type);
    }

    public String getTitle() {
        return getModifiedTitle(title);
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public String getUrl() {
        return url;
    }
}
