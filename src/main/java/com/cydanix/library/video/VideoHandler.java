/*
 * Picks a player for a video and starts it, from either a video's embed URL or an id plus a
 * provider name. getVideoPlayer tests the URL first, then the lowercased provider text. A null
 * context or unmatched input is logged and gives no player, so both play methods then do nothing.
 */
package com.cydanix.library.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cydanix.api.model.Video;

public class VideoHandler {

    private static final String YOUTUBE_PROVIDER_URL = "http://www.youtube.com";
    private static final String PROVIDER_YOUTUBE = "youtube";

    private static final String OOYALA_PROVIDER_URL = "http://player.ooyala.com";
    private static final String PROVIDER_OOYALA = "ooyala";

    private static final String TAG = VideoHandler.class.getCanonicalName();

    private VideoHandler() {
    }

    public static boolean isProviderSupported(String provider) {
        return isProvidedByYoutube(provider) || isProvidedByOoyala(provider);
    }

    public static void play(Context context, Video video) {
        if (video == null) {
            Log.e(TAG, "Video passed to VideoHandler cannot be null.");
        } else {
            // An empty provider leaves the choice to the embed URL alone.
            VideoPlayer player = getVideoPlayer(context, video.getEmbedUrl(), "");

            if (player != null) {
                player.startVideo();
            }
        }
    }

    public static void play(Context context, String videoId, String provider) {
        // An empty URL leaves the choice to the provider name, and a non-empty id set here is used
        // instead of parsing a URL.
        VideoPlayer player = getVideoPlayer(context, "", provider);
        if (player != null) {
            player.setVideoId(videoId);
            player.startVideo();
        }
    }

    private static VideoPlayer getVideoPlayer(Context context, String embedUrl, String provider) {
        VideoPlayer player = null;
        if (context == null) {
            Log.e(TAG, "Context passed to VideoHandler cannot be null.");
        } else if (embedUrl.contains(YOUTUBE_PROVIDER_URL) || isProvidedByYoutube(provider)) {
            player = new YoutubePlayer(context, embedUrl);
        } else if (embedUrl.contains(OOYALA_PROVIDER_URL) || isProvidedByOoyala(provider)) {
            player = new OoyalaPlayer(context, embedUrl);
        } else
            Log.e(TAG, "Video provider is not supported.");

        return player;
    }

    private static boolean isProvidedByYoutube(String provider) {
        // Substring match, so "YouTube-HD" lowercases to contain "youtube" and counts; null or
        // empty never matches.
        return TextUtils.isEmpty(provider) ? false : provider.toLowerCase().contains(PROVIDER_YOUTUBE);
    }

    private static boolean isProvidedByOoyala(String provider) {
        return TextUtils.isEmpty(provider) ? false : provider.toLowerCase().contains(PROVIDER_OOYALA);
    }
}
