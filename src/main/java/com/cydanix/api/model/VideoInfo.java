/*
 * Serializable Gson target; absent keys leave the fields null.
 */
package com.cydanix.api.model;

import java.io.Serializable;

/**
 * Video of a curated item: the provider's own id for it and the provider's name.
 */
public class VideoInfo implements Serializable {

    private String videoId;
    private String provider;

    public String getVideoId() {
        return videoId;
    }

    public String getProvider() {
        return provider;
    }
}
