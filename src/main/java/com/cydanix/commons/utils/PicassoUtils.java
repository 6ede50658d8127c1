/*
 * Wraps Picasso so a null or blank image URL becomes a null Uri instead of being parsed.
 */
package com.cydanix.commons.utils;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PicassoUtils {

    private final Context context;

    public static PicassoUtils with(Context context) {
        return new PicassoUtils(context);
    }

    private PicassoUtils(Context context) {
        this.context = context;
    }

    /**
     * Picasso's load with a null Uri makes no request and shows the placeholder, if one is set.
     */
    public RequestCreator load(String imageUrl) {
        Uri uri = null;
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            uri = Uri.parse(imageUrl);
        }
        return Picasso.with(context).load(uri);
    }
}
