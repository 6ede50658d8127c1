/*
 * Plays a video by sending a view intent that carries the vnd.youtube scheme, the video id and a
 * fullscreen flag to whichever app can handle it.
 */
package com.cydanix.library.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.cydanix.library.R;
import com.cydanix.library.util.PackageManagerUtils;
import com.cydanix.library.util.YoutubeUrlHelper;

public class YoutubePlayer extends VideoPlayer {

    private static final String URI_PREFIX = "vnd.youtube://";
    private static final String FULLSCREEN_KEY = "force_fullscreen";

    public YoutubePlayer(Context context, String url) {
        super(context, url);
    }

    @Override
    protected String extractVideoIdFromUrl(String url) {
        return YoutubeUrlHelper.getYoutubeVideoId(url);
    }

    @Override
    public void startVideo() {
        Intent intent = getVideoIntent();
        // Checks for a handling app first so startActivity is never called without one; otherwise
        // a short toast asks the user to install or update the app.
        if (PackageManagerUtils.isIntentAvailable(getContext(), intent)) {
            getContext().startActivity(intent);
        } else {
            Toast.makeText(getContext(), R.string.youtube_install_or_update, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Intent getVideoIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URI_PREFIX + getVideoId()));
        intent.putExtra(FULLSCREEN_KEY, true);
        return intent;
    }
}
