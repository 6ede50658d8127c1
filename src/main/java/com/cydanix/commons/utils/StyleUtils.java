/*
 * Tints drawables, derives colors from resources, theme attributes, strings and HSV math, and
 * colors the status bar. Every tint uses MULTIPLY, which scales each drawable channel by the
 * color, so white areas take the color and black stays black.
 */
package com.cydanix.commons.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.FloatRange;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import com.cydanix.commons.R;

public class StyleUtils {

    private static final float OVERLAY_20 = 0.2f;

    /**
     * Index of the value (brightness) component in the float[3] that colorToHSV fills.
     */
    private static final int COLOR_BRIGHTNESS = 2;
    private static final int HSV_SIZE = 3;

    private StyleUtils() {
    }

    public static void setActionButtonDrawableMask(Context context, Drawable drawable) {
        setColorMask(context, drawable, R.color.actionbar_action_button);
    }

    public static void setContextMenuIconMask(Context context, Drawable drawable) {
        setColorMask(context, drawable, R.color.default_states_and_icons);
    }

    /**
     * Leaves the drawable untouched when the attribute doesn't resolve or the drawable is null.
     */
    public static void setDrawableMask(Context context, Drawable drawable, @AttrRes int resId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();

        if (theme.resolveAttribute(resId, typedValue, true) && drawable != null) {
            drawable.setColorFilter(typedValue.data, PorterDuff.Mode.MULTIPLY);
        }
    }

    public static void setColorMask(Context context, Drawable drawable, @ColorRes int colorId) {
        drawable.setColorFilter(context.getResources().getColor(colorId), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
     * IllegalArgumentException for text it can't read.
     */
    public static void setColorMask(Drawable drawable, String color) {
        drawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Falls back to white when the theme lacks the attribute.
     */
    public static int getStyledAttributeColor(Context context, @AttrRes int resId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        if (theme.resolveAttribute(resId, typedValue, true)) {
            return typedValue.data;
        }

        return Color.WHITE;
    }

    /**
     * Keeps the RGB channels and sets alpha to the given 0-255 value, e.g. 128 on opaque red gives
     * half-transparent red.
     */
    public static int generateTransparentColor(int alpha, @ColorInt int color) {
        return Color.argb(
            alpha,
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        );
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColor(Window window, @ColorInt int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    @ColorInt
    public static int getColorDimmedByTwentyPercent(@ColorInt int color) {
        return getDimmedColor(color, OVERLAY_20);
    }

    @ColorInt
    private static int getDimmedColor(@ColorInt int color, @FloatRange(from = 0.0, to = 1.0) float amount) {
        float[] hsv = new float[HSV_SIZE];
        Color.colorToHSV(color, hsv);
        hsv[COLOR_BRIGHTNESS] *= (1f - amount);
        return Color.HSVToColor(hsv);
    }
}
