/*
 * Describes the videos entry, which is not a drawer module. On selection it reads the stored wiki
 * data and opens HomeWikiActivity through its videos intent, tracking "VideosOpened" with the
 * caller's context.
 */
package com.cydanix.singlewikia.module;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.cydanix.commons.model.WikiData;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.ui.HomeWikiActivity;

import java.util.Collections;
import java.util.Map;

public class VideoModule extends ConfigModule {
	@Override
	public ModuleType getType() {
		return ModuleType.VIDEO;
	}

	@Override
	public Drawable getIconDrawable(Context context) {
		return ContextCompat.getDrawable(context, R.drawable.ic_video_24x);
	}

	@Override
	public String getDisplayTitle(Context context) {
		return context.getString(R.string.videos_header);
	}


	@Override
	public void performAction(FragmentActivity context) {
		WikiData wikiData = new WikiPreferences(context).getWikiData();
		// The intent is built from the activity's base context and the wiki data saved in
		// WikiPreferences, so it targets the currently stored wiki.
		context.startActivity(HomeWikiActivity.getVideosIntent(context.getBaseContext(), wikiData));
	}

	@Override
	public boolean isDrawerModule() {
		return false;
	}

	@Override
	public String getTrackingName() {
		return "VideosOpened";
	}

	@Override
	public Map<String, String> getTrackingParams(String context) {
		return Collections.singletonMap("context", context);
	}
}
