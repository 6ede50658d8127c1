/*
 * Holds one video item from the endpoint, read by Gson with several renamed fields. The getters
 * reformat the title and duration for display, and isValid tells whether the item has what is
 * needed to embed it.
 */
package com.cydanix.api.model;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.util.StringUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * Model for video item from endpoint.
 *
 */
public class Video implements Serializable {

    private String title;
    private String timestamp;
    @SerializedName("viewsTotal")
    private String views;
    @SerializedName("userName")
    private String author;
    private String provider;
    private String embedUrl;
    @SerializedName("thumbUrl")
    private String imageUrl;
    private double duration;

    public static String replaceUnderscoresWithSpaces(String text) {
        // Null-safe: null stays null and every underscore becomes a space, e.g. "Boss_Fight" gives
        // "Boss Fight".
        return text != null ? text.replace("_", " ") : null;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public String getTitle() {
        return replaceUnderscoresWithSpaces(title);
    }

    public String getDuration() {
        // Seconds are split into hours, minutes and seconds, e.g. 125.5 gives "02:05"; hours are
        // shown only when present.
        long totalSeconds = (long) duration;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            // An hour or more adds an unpadded hour field, e.g. 3725 seconds gives "1:02:05"; the
            // digits follow the device's default locale.
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getViews() {
        return views;
    }

    public String getAuthor() {
        return author;
    }

    public String getProvider() {
        return provider;
    }

    public boolean isValid() {
        // Both the embed URL and the provider must be non-empty; either one missing makes the item
        // unusable.
        return !StringUtils.isEmpty(embedUrl) && !StringUtils.isEmpty(provider);
    }
}
