/*
 * Holds one language edition of a community, which Gson reads from JSON with its "wikia_id" and
 * "language_code" fields. CommunityItem.hasLangauge compares the code case-insensitively.
 */
package com.cydanix.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Language implements Serializable {

    private long id;
    @SerializedName("wikia_id")
    private long wikiaId;
    private String title;
    private String url;
    @SerializedName("language_code")
    private String langCode;

    public long getId() {
        return id;
    }

    public long getWikiaId() {
        return wikiaId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getLangCode() {
        return langCode;
    }
}
