/*
 * Builds thumbnail URLs for remote images and loads them into ImageViews through Picasso. Each
 * public load method picks one of two URL schemes. When Vignette.isVignette accepts the URL, a
 * Vignette builder sets the size, plus the SCALE_TO_WIDTH mode for width-only loads. Otherwise
 * getOldUrl rewrites the path into a thumb directory and appends a size suffix. Both paths end in
 * loadImage, which uses the placeholder and optional load callback held by the instance.
 */
package com.cydanix.library.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.cydanix.api.util.Vignette;
import com.cydanix.library.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Thumbnailer {

    public static final int THUMB_WIDTH = 150;
    public static final int THUMB_HEIGHT = 150;

    private static final String IMAGES_DIRECTORY = "/images/";
    private static final String THUMB_DIRECTORY = IMAGES_DIRECTORY + "thumb/";
    /**
     * Matches from intmap_tile_set up to the first slash after it (reluctant .*?), so "thumb/" can
     * be inserted right after that segment.
     */
    private static final Pattern PATTERN = Pattern.compile("intmap_tile_set.*?/");

    private final Context mContext;
    private Callback mImageLoadedCallback;
    /**
     * Drawable resource shown while loading, on error, and for empty URLs; setImagePlaceholder
     * changes it for later loads only.
     */
    private int mImagePlaceholder;

    public Thumbnailer(Context context) {
        mContext = context;
        mImagePlaceholder = R.drawable.image_placeholder;
    }

    /**
     * The callback is passed to Picasso on every load; with the one-argument constructor it stays
     * null.
     */
    public Thumbnailer(Context context, Callback imageLoadedCallback) {
        this(context);
        mImageLoadedCallback = imageLoadedCallback;
    }

    public void load(String url, int width, int height, ImageView imageView) {
        final String adjustedUrl;
        if (Vignette.isVignette(url))
            adjustedUrl = new Vignette(url).size(width, height).getUrl();
        else
            adjustedUrl = getOldUrl(url, width, height);

        loadImage(adjustedUrl, imageView);
    }

    public void loadImageForWidth(String url, int width, ImageView imageView) {
        final String adjustedUrl;
        if (Vignette.isVignette(url))
            adjustedUrl = new Vignette(url).size(width, 0).mode(Vignette.VignetteMode.SCALE_TO_WIDTH).getUrl();
        else
            adjustedUrl = getOldUrlForWidth(url, width);

        loadImage(adjustedUrl, imageView);
    }

    /**
     * Width-only suffix form: width 300 gives "/300px--".
     */
    private String getOldUrlForWidth(String url, int width) {
        return getOldUrl(url, "/" + width + "px--");
    }

    /**
     * Example: 150 by 150 gives "/150x150x1-".
     */
    private String getOldUrl(String url, int requestedWidth, int requestedHeight) {
        return getOldUrl(url, "/" + requestedWidth + "x" + requestedHeight + "x1-");
    }

    /**
     * Returns null, and URLs already under /images/thumb/, unchanged. Otherwise /images/ becomes
     * /images/thumb/ (replace acts on every occurrence), or failing that "thumb/" goes after the
     * intmap_tile_set segment. Either way the file name is then appended after the suffix.
     * Example: "x/images/a/pic.png" with "/150x150x1-" becomes
     * "x/images/thumb/a/pic.png/150x150x1-pic.png".
     */
    private String getOldUrl(String imageUrl, String thumbUrl) {
        if (imageUrl != null && !imageUrl.contains(THUMB_DIRECTORY)) {
            final Matcher matcher = PATTERN.matcher(imageUrl);

            if (imageUrl.contains(IMAGES_DIRECTORY))
                imageUrl = imageUrl.replace(IMAGES_DIRECTORY, THUMB_DIRECTORY);
            else if (matcher.find()) {
                final String group = matcher.group();
                imageUrl = imageUrl.replace(group, group + "thumb/");
            }
            // split drops trailing empty strings, so for a URL ending in a slash the last
            // non-empty segment is used; an all-slash string gives an empty array, which the size
            // check skips. The suffix is appended even when neither directory rewrite applied.
            final String[] path = imageUrl.split("/");
            final int size = path.length;
            if (size > 0) {
                final String lastPath = path[size - 1];
                imageUrl += thumbUrl + lastPath;
            }
        }
        return imageUrl;
    }

    private void loadImage(String imageUrl, ImageView imageView) {

        // TextUtils.isEmpty covers both null and empty, so a null URL from getOldUrl lands in the
        // else branch.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(mContext)
                    .load(imageUrl)
                    .placeholder(mImagePlaceholder)
                    .error(mImagePlaceholder)
                    .into(imageView, mImageLoadedCallback);
        } else {
            // Cancelling first stops an earlier pending Picasso request for this view from
            // replacing the placeholder when it completes.
            Picasso.with(mContext).cancelRequest(imageView);
            imageView.setImageResource(mImagePlaceholder);
        }
    }

    public void setImagePlaceholder(int imagePlaceholder) {
        mImagePlaceholder = imagePlaceholder;
    }
}
