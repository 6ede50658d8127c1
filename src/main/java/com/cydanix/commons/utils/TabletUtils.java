/*
 * Reads the is_tablet_mode boolean resource, whose value the resource system picks for the current
 * configuration.
 */
package com.cydanix.commons.utils;

import android.content.Context;

import com.cydanix.commons.R;

public class TabletUtils {

    private TabletUtils() {
    }

    public static boolean isInTabletMode(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet_mode);
    }
}
