package com.cydanix.api.model;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.util.StringUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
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
        return text != null ? text.replace("_", " ") : null;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public String getTitle() {
        return replaceUnderscoresWithSpaces(title);
    }

    public String getDuration() {
        // Seconds become milliseconds from the epoch, e.g. 125.5 gives "02:05"; minutes wrap at an
        // hour and the default time zone can shift them.
        Date date = new Date((long) (duration * 1000));
        return new SimpleDateFormat("mm:ss", Locale.getDefault()).format(date);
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
        // Playable only with both an embed url and a provider.
        return !StringUtils.isEmpty(embedUrl) && !StringUtils.isEmpty(provider);
    }
}
