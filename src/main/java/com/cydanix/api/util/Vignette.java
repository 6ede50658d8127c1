/*
 * Turns image CDN URLs into a resized form. A URL matching VIGNETTE_PATTERN is split into bucket,
 * path, cache timestamp and trailing params, or those values are passed in directly. mode() and
 * size() change this instance and return it for chaining. getUrl then rebuilds the URL on the
 * fixed BASE_URL host at revision latest, adding either a scale-to-width width or a mode with
 * width and height, and finally the timestamp and params.
 */
package com.cydanix.api.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Vignette {

    private static final int GROUP_BUCKET = 2;
    private static final int GROUP_PATH = 4;
    private static final int GROUP_TIMESTAMP = 7;
    private static final int GROUP_PARAMS = 8;

    private static final String BASE_URL = "http://vignette.wikia.nocookie.net/";
    /**
     * Group 6 runs lazily up to the first cb=, group 7 takes the digits after it, and group 8
     * takes whatever follows, possibly empty.
     */
    private static final Pattern VIGNETTE_PATTERN = Pattern.compile("(http[s]?://vignette[0-9]*?.wikia.nocookie.net/)(.+)(/images/)(.+)(/revision/)(.+?cb=)([0-9]+)((.+)?)");

    private static final int THUMB_WIDTH = 100;
    private static final int THUMB_HEIGHT = 100;

    private final String bucket;
    private final String path;
    private String params;
    private long timestamp;

    /**
     * Without calls to mode() or size(), the result is a 100 by 100 thumbnail.
     */
    private VignetteMode mode = VignetteMode.THUMBNAIL;
    private int height = THUMB_HEIGHT;
    private int width = THUMB_WIDTH;

    public enum VignetteMode {
        THUMBNAIL("thumbnail"),
        THUMBNAIL_DOWN("thumbnail-down"),
        TOP_CROP("top-crop"),
        TOP_CROP_DOWN("top-crop-down"),
        ZOOM_CROP("zoom-crop"),
        ZOOM_CROP_DOWN("zoom-crop-down"),
        FIXED_ASPECT_RATIO("fixed-aspect-ratio"),
        FIXED_ASPECT_RATIO_DOWN("fixed-aspect-ratio-down"),
        SCALE_TO_WIDTH("scale-to-width");

        private final String mMode;

        VignetteMode(String mode) {
            mMode = mode;
        }

        @Override
        public String toString() {
            return mMode;
        }
    }

    public Vignette(final String vignetteUrl) {
        Matcher matcher = VIGNETTE_PATTERN.matcher(vignetteUrl);
        // matches() needs the whole string to fit the pattern; a partial match is rejected.
        if (!matcher.matches()) {
            throw new IllegalArgumentException("You need provider valid vignette url");
        }

        bucket = matcher.group(GROUP_BUCKET);
        path = matcher.group(GROUP_PATH);
        // More than nineteen digits overflow a long, and parseLong then throws
        // NumberFormatException.
        timestamp = Long.parseLong(matcher.group(GROUP_TIMESTAMP));
        // The pattern has nine groups, so this check holds and params gets the text after the
        // timestamp, such as &x=1 or an empty string.
        if (matcher.groupCount() > GROUP_PARAMS) {
            params = matcher.group(GROUP_PARAMS);
        }
    }

    public Vignette(final String bucket, final String path, long timestamp) {
        this.bucket = bucket;
        this.path = path;
        this.timestamp = timestamp;
    }

    public static boolean isVignette(final String url) {
        return url != null && VIGNETTE_PATTERN.matcher(url).matches();
    }

    public Vignette mode(VignetteMode mode) {
        this.mode = mode;
        return this;
    }

    public Vignette size(final int w, final int h) {
        width = w;
        height = h;
        return this;
    }

    public String getUrl() {
        String url = getBaseUrl();

        // Scale-to-width uses the width only, and the height set by size() is ignored.
        if (mode == VignetteMode.SCALE_TO_WIDTH) {
            url = appendScaleToWidth(url);
        } else {
            url = appendImageSize(url);
        }

        return url;
    }

    private String getBaseUrl() {
        return BASE_URL + bucket + "/images/" + path + "/revision/latest/";
    }

    private String appendScaleToWidth(String baseUrl) {
        return baseUrl + VignetteMode.SCALE_TO_WIDTH.toString() + "/"
                + width + "?cb=" + timestamp + StringUtils.nullToEmpty(params);
    }

    private String appendImageSize(String baseUrl) {
        return baseUrl + mode.toString() + "/width/"
                + width + "/height/" + height + "?cb=" + timestamp + StringUtils.nullToEmpty(params);
    }

}
