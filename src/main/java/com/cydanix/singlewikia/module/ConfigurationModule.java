/*
 * Drawer module that opens DevelopActivity. It supplies its icon and title, reports
 * ModuleType.NONE as its type, and tracks its opening under a fixed name with no parameters.
 */
package com.cydanix.singlewikia.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;

import com.cydanix.singlewikia.dev.DevelopActivity;
import com.cydanix.singlewikia.lego.R;

import java.util.Collections;
import java.util.Map;

public class ConfigurationModule extends ConfigModule {

    @Override
    public ModuleType getType() {
        return ModuleType.NONE;
    }

    @Override
    public Drawable getIconDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_nav_configuration);
    }

    @Override
    public String getDisplayTitle(Context context) {
        return context.getString(R.string.configuration_module_title);
    }

    @Override
    public void performAction(FragmentActivity activity) {
        Intent intent = new Intent(activity, DevelopActivity.class);
        // SINGLE_TOP reuses the activity when it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public boolean isDrawerModule() {
        return true;
    }

    @Override
    public String getTrackingName() {
        return "ConfigurationOpened";
    }

    @Override
    public Map<String, String> getTrackingParams(String context) {
        // Returns an immutable empty map, so callers cannot add tracking parameters to it.
        return Collections.emptyMap();
    }
}
