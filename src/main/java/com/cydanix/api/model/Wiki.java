/*
 * Holds one wiki from API results, read by Gson or built from its main fields. Language, WAM score
 * and stats come only from JSON, because neither constructor sets them. The count getters report 0
 * when no stats object is present.
 */
package com.cydanix.api.model;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.util.StringUtils;

import java.io.Serializable;

/**
 * Represents single wiki in api results
 *
 */
public class Wiki implements Serializable {

    private String id;
    private String title;
    private String url;

    @SerializedName("lang")
    private String languageCode;
    @SerializedName("desc")
    private String description;
    @SerializedName("image")
    private String imageUrl;
    /**
     * Kept as text and parsed on each getWam call.
     */
    @SerializedName("wam_score")
    private String wam;

    private WikiStats stats;

    public Wiki() {
        // All five constructor fields start null, just as they would when Gson creates the object.
        this(null, null, null, null, null);
    }

    public Wiki(String id, String title, String url, String description, String imageUrl) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getWam() {
        // The stored text must be a number; Double.parseDouble throws NullPointerException for
        // null and NumberFormatException for other text, e.g. "12.5" gives 12.5.
        return Double.parseDouble(wam);
    }

    public int getArticlesNumber() {
        // A missing stats object gives 0, the same value as a stats object that reports no
        // articles.
        return stats == null ? 0 : stats.getArticles();
    }

    public int getImagesNumber() {
        return stats == null ? 0 : stats.getImages();
    }

    public int getVideosNumber() {
        return stats == null ? 0 : stats.getVideos();
    }

    public boolean hasDescription() {
        return !StringUtils.isEmpty(description);
    }

    /**
     * Non-static inner class whose counts Gson fills from the "stats" object; each count defaults
     * to 0 when its key is absent.
     */
    class WikiStats implements Serializable {

        private int articles;
        private int images;
        private int videos;

        private WikiStats() {
        }

        public int getArticles() {
            return articles;
        }

        public int getImages() {
            return images;
        }

        public int getVideos() {
            return videos;
        }
    }

}
