/*
 * Plays a video by starting the player activity with the video id in the embed_code extra; the id
 * is the one set explicitly or, if empty, one cut from the stored URL.
 */
package com.cydanix.library.video;

import android.content.Context;
import android.content.Intent;

import com.cydanix.library.ui.OoyalaPlayerActivity;

public class OoyalaPlayer extends VideoPlayer {

    public OoyalaPlayer(Context context, String url) {
        super(context, url);
    }

    @Override
    protected String extractVideoIdFromUrl(String url) {
        return getOoyalaVideoId(url);
    }

    @Override
    public void startVideo() {
        Intent intent = getVideoIntent();
        getContext().startActivity(intent);
    }

    @Override
    public Intent getVideoIntent() {
        Intent intent = new Intent(getContext(), OoyalaPlayerActivity.class);
        intent.putExtra("embed_code", getVideoId());
        return intent;
    }

    /**
     * Plain substring removal of a fixed prefix and version suffix; text in any other form comes
     * back with only those pieces removed.
     */
    public static String getOoyalaVideoId(String url) {
        // embedCode
        return url.replace("http://player.ooyala.com/player.swf?embedCode=", "").
                // version
                        replace("&version=2", "");
    }

}
