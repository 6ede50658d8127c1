/*
 * Holds one article from the random articles endpoint, filled from JSON with Gson names such as
 * "ns" and "thumbnail". The namespace decides whether the item counts as a category, and that
 * choice drives both the title prefix stripping and the display title.
 */
package com.cydanix.api.model;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.util.StringUtils;

import java.io.Serializable;

/**
 * Represents single article of random articles endpoint.
 *
 */
public class Article implements Serializable {

    /**
     * Namespace value of a plain article; every other namespace makes isCategory true.
     */
    public static final int NAMESPACE_ARTICLE = 0;

    private final String title;
    private final int id;
    private String category;

    @SerializedName("ns")
    private int namespace = NAMESPACE_ARTICLE;

    private String label;
    @SerializedName("thumbnail")
    private String imageUrl;

    public Article(int id, String title) {
        this.title = title;
        this.id = id;
    }

    private static String removeSearchPrefix(String title) {
        // Drops everything up to and including the first colon, e.g. "Category:Heroes" becomes
        // "Heroes"; a title without a colon is returned as is.
        if (title != null && title.contains(":")) {
            return title.substring(title.indexOf(":") + 1);
        }

        return title;
    }

    public String getTitle() {
        return getTitle(false);
    }

    public String getTitle(boolean removeSearchPrefix) {
        // A non-empty label takes precedence over the title; stripping happens only for categories
        // and only when the caller asks for it.
        String title = StringUtils.isEmpty(label) ? this.title : label;
        return isCategory() && removeSearchPrefix ? removeSearchPrefix(title) : title;
    }

    public String getLabel() {
        return !StringUtils.isEmpty(title) ? title.replace("_", " ") : title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isCategory() {
        return namespace != NAMESPACE_ARTICLE;
    }

    public int getId() {
        return id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        // Falls back to the title until setCategory stores a value.
        return category == null ? title : category;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
