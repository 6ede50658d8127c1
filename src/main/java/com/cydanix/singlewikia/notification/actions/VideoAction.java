/*
 * Plays a video from an action "vid/<provider>/<id>". It builds a player for the provider, sets
 * the id, and returns the player's intent with new-task and clear-top flags.
 */
package com.cydanix.singlewikia.notification.actions;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.cydanix.library.video.OoyalaPlayer;
import com.cydanix.library.video.VideoPlayer;
import com.cydanix.library.video.YoutubePlayer;
import com.cydanix.singlewikia.util.PatternUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoAction implements NotificationAction {
	private static final int GROUP_PROVIDER = 1;
	private static final int GROUP_VIDEO_ID = 2;
	/**
	 * The provider match ignores case and the id is everything after the second slash. So
	 * "vid/YouTube/a/b" gives provider "YouTube" and id "a/b".
	 */
	private static final Pattern VIDEO_PATTERN = Pattern.compile("vid/(ooyala|youtube)/(.+)", Pattern.CASE_INSENSITIVE);
	private static final String PROVIDER_OOYALA = "ooyala";

	@Override
	public boolean isAction(@NonNull String action) {
		return VIDEO_PATTERN.matcher(action).matches();
	}

	@Override
	public Intent getActionIntent(@NonNull Context context, @NonNull String action) {
		Matcher matcher = PatternUtil.checkMatcher(VIDEO_PATTERN.matcher(action));
		String service = matcher.group(GROUP_PROVIDER);
		String mediaId = matcher.group(GROUP_VIDEO_ID);

		VideoPlayer player = createVideoPlayer(context, service, mediaId);
		return player.getVideoIntent()
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	}

	@Override
	public String getAnalyticsAction() {
		return "video";
	}

	@NonNull
	private VideoPlayer createVideoPlayer(Context context, String service, String mediaId) {
		VideoPlayer player;
		// The comparison ignores case to agree with the pattern. Any provider that is not ooyala,
		// which the pattern limits to youtube, gets the YouTube player.
		if (PROVIDER_OOYALA.equalsIgnoreCase(service)) {
			player = new OoyalaPlayer(context, null);
		} else {
			player = new YoutubePlayer(context, null);
		}
		player.setVideoId(mediaId);
		return player;
	}
}
