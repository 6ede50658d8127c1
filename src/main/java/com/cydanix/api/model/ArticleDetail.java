/*
 * Holds the detailed data of one article as Gson reads it from JSON, including a "thumbnail"
 * image, an "abstract" description and "original_dimensions". The private constructor leaves
 * deserialization as the usual way to get an instance. The width and height getters fall back to
 * 80 pixels each when the JSON carries no dimensions.
 */
package com.cydanix.api.model;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.util.StringUtils;

public class ArticleDetail {

    /**
     * Size used when original_dimensions is missing, so callers always receive a positive width
     * and height.
     */
    private static final int DEFAULT_HEIGHT = 80;
    private static final int DEFAULT_WIDTH = 80;

    private final int id;
    private final String title;
    @SerializedName("thumbnail")
    private final String imageUrl;
    @SerializedName("abstract")
    private String description;
    @SerializedName("ns")
    private int namespace;
    private int commentsCount;
    private String type;
    @SerializedName("original_dimensions")
    private OriginalDimensions originalDimensions;
    private String url;

    private ArticleDetail(int id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getNamespace() {
        return namespace;
    }

    public String getDescription() {
        // Passed through StringUtils.nullToEmpty, so an absent abstract reaches callers as
        // whatever that helper returns for null.
        return StringUtils.nullToEmpty(description);
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        // The default is used only when the whole dimensions object is absent; an object that is
        // present but lacks a width returns 0.
        return originalDimensions == null ? DEFAULT_WIDTH : originalDimensions.getWidth();
    }

    public int getHeight() {
        return originalDimensions == null ? DEFAULT_HEIGHT : originalDimensions.getHeight();
    }

    public String getUrl() {
        return url;
    }

    /**
     * Non-static inner class whose width and height Gson sets directly, since it has no setters
     * and a private constructor.
     */
    class OriginalDimensions {

        private int width;
        private int height;

        private OriginalDimensions() {
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

}
