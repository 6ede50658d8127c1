/*
 * Drawer module that opens the community screen. It supplies its icon and title, and when
 * performed starts CommunityActivity with the language code from the saved wiki config. It reports
 * itself under a fixed tracking name, and the caller's context string is its only tracking
 * parameter.
 */
package com.cydanix.singlewikia.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.cydanix.singlewikia.community.CommunityActivity;
import com.cydanix.singlewikia.config.WikiConfig;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.lego.R;

import java.util.Collections;
import java.util.Map;

public class CommunityModule extends ConfigModule {

    @Override
    public ModuleType getType() {
        return ModuleType.COMMUNITY;
    }

    @Override
    public Drawable getIconDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_nav_communities);
    }

    @Override
    public String getDisplayTitle(Context context) {
        return context.getString(R.string.community_module_title);
    }

    @Override
    public void performAction(FragmentActivity activity) {
        Intent intent = new Intent(activity, CommunityActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the stack instead of stacking a
        // second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("langCode", getLangCode(activity));
        activity.startActivity(intent);
    }

    @Override
    public boolean isDrawerModule() {
        return true;
    }

    private String getLangCode(Context context) {
        // The language is read from preferences on each action, so a config saved after this
        // module was created is still picked up.
        WikiPreferences wikiPreferences = new WikiPreferences(context);
        WikiConfig wikiConfig = wikiPreferences.getSavedConfig();

        return wikiConfig.getLangCode();
    }

    @Override
    public String getTrackingName() {
        return "CommunitiesOpened";
    }

    @Override
    public Map<String, String> getTrackingParams(String context) {
        // Returns an immutable one-entry map; for example, "drawer" gives {context=drawer}.
        return Collections.singletonMap("context", context);
    }
}
