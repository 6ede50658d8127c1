/*
 * Describes a configurable link entry. setPayload reads its title and url. The title becomes the
 * display title, and the url is opened in a web view when the entry is selected and is also
 * reported in the tracking params.
 */
package com.cydanix.singlewikia.module;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;

import com.cydanix.api.model.config.WikiConfigurationResponse;
import com.cydanix.commons.utils.IntentUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class UrlModule extends ConfigModule {

	/**
	 * Both fields are null until setPayload runs, so title and url lookups before that return
	 * null.
	 */
	private String url;
	private String title;

	@Override
	public ModuleType getType() {
		return ModuleType.URL;
	}

	@Override
	public Drawable getIconDrawable(Context context) {
		return null;
	}

	@Override
	public String getDisplayTitle(Context context) {
		return title;
	}

	@Override
	public void performAction(FragmentActivity context) {
		IntentUtils.startWebViewActivity(context, getUrl(), false);
	}

	@Override
	public boolean isDrawerModule() {
		return true;
	}

	@Override
	public String getTrackingName() {
		return "UrlOpened";
	}

	@Override
	public Map<String, String> getTrackingParams(String context) {
		Map<String, String> params = new ArrayMap<>(2);
		params.put("context", context);
		params.put("url", getUrl());
		return params;
	}

	public String getUrl() {
		return url;
	}

	public String getModuleTitle() {
		return title;
	}

	@Override
	public void setPayload(WikiConfigurationResponse.Payload payload) {
		super.setPayload(payload);
		try {
			// The configured title is URL-decoded, so "Game%20Guide" and "Game+Guide" both display
			// as "Game Guide". If the UTF-8 charset lookup fails, the raw title is kept.
			title = URLDecoder.decode(payload.getTitle(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			title = payload.getTitle();
		}
		url = payload.getUrl();
	}
}
