/*
 * Resolves colors and pixel sizes from color resources and from attributes of the current theme.
 */
package com.cydanix.commons.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class ResourcesUtils {

    @ColorInt
    public static int getColor(Context context, @ColorRes int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * resolveAttribute's result is ignored, so an attribute missing from the theme yields 0, the
     * fresh TypedValue's data; resolveRefs=true follows references to the final color.
     */
    @ColorInt
    public static int getColorFromAttribute(Context context, @AttrRes int resId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(resId, typedValue, true);
        return typedValue.data;
    }

    /**
     * Decodes the packed dimension with the display metrics, e.g. 16dp at density 2.0 gives 32 px,
     * rounded and at least 1 px for a nonzero size.
     */
    public static int getPixelSizeFromAttribute(Context context, @AttrRes int resId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(resId, typedValue, true);
        int size = typedValue.data;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return TypedValue.complexToDimensionPixelSize(size, displayMetrics);
    }
}
