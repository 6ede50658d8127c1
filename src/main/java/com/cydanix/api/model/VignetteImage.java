/*
 * Holds one image entry of a community, with bucket, path, type and timestamp. getUrl builds the
 * address through Vignette, and isAndroidImage picks the entry that CommunityItem uses.
 */
package com.cydanix.api.model;

import com.cydanix.api.util.Vignette;

import java.io.Serializable;

public class VignetteImage implements Serializable {

    private static final String ANDROID_IMAGE_TYPE = "android_image";

    private String path;
    private String bucket;
    private String type;
    private long timestamp;

    public String getUrl() {
        // A new Vignette is built from bucket, path and timestamp on every call, so the URL always
        // reflects the current fields.
        return new Vignette(bucket, path, timestamp).getUrl();
    }

    public boolean isAndroidImage() {
        // Exact, case-sensitive match on "android_image"; a null type gives false.
        return ANDROID_IMAGE_TYPE.equals(type);
    }
}
