/*
 * Abstract contract for a navigation entry: implementations answer what the navigation shows for
 * it (icon, title, whether the drawer lists it) and what happens when it is chosen, with
 * performAction receiving the hosting activity.
 */
package com.cydanix.singlewikia.module;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;

import java.util.Map;

/**
 * An entry of the application's navigation: its icon (a drawable or an icon URL), its title, the
 * action it performs, whether the drawer lists it, and how opening it is tracked.
 */
public abstract class ApplicationModule {

    /**
     * May return null when the module has no icon of its own.
     */
    public abstract Drawable getIconDrawable(Context context);

    public abstract String getDisplayTitle(Context context);

    public abstract void performAction(FragmentActivity activity);

    public abstract boolean isDrawerModule();

    public abstract boolean hasUrlIcon();

    public abstract String getUrlIcon();

    public abstract boolean hasUrlIconMask();

    /**
     * A null name means opening the module is not tracked.
     */
    public abstract String getTrackingName();

    /**
     * Its context argument is a String, unlike the Android Context that the other methods take.
     */
    public abstract Map<String, String> getTrackingParams(String context);
}
