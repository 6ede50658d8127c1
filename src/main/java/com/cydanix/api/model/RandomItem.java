/*
 * Holds one item from the random items endpoint, with value equality over all four fields so items
 * can be compared or deduplicated. Two constants name the JSON files used for the random article
 * cache and history.
 */
package com.cydanix.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents single item of random items endpoint.
 *
 */
public class RandomItem implements Serializable {

    public static final String RANDOM_CACHE_FILE_NAME = "RandomArticleCache.json";
    public static final String RANDOM_HISTORY_FILE_NAME = "RandomHistory.json";

    private final int id;
    private final String title;
    private final String url;
    @SerializedName("thumbnail")
    private final String thumbnailUrl;

    public RandomItem(int id, String title, String url, String thumbnailUrl) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class must match, so a subclass instance is never equal to a RandomItem.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RandomItem that = (RandomItem) o;

        if (id != that.id) {
            return false;
        }
        // Title and url are dereferenced directly, so both must be non-null on this object;
        // thumbnail alone may be null.
        if (!title.equals(that.title)) {
            return false;
        }
        if (!url.equals(that.url)) {
            return false;
        }
        // Two null thumbnails count as equal; a null and a non-null one do not.
        return thumbnailUrl != null ? thumbnailUrl.equals(that.thumbnailUrl)
                : that.thumbnailUrl == null;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the usual multiplier 31, so equal items always
        // share a hash; a null thumbnail contributes 0.
        int result = id;
        result = 31 * result + title.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
        return result;
    }
}
