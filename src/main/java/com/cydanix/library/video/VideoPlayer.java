package com.cydanix.library.video;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Base class for video playback
 */
public abstract class VideoPlayer {

    private Context mContext;
    private String mUrl;
    private String mVideoId;

    public VideoPlayer(Context context, String url) {
        mContext = context;
        mUrl = url;
    }

    public void setVideoId(String videoId) {
        mVideoId = videoId;
    }

    /**
     * Provides video id either from video object or tries to extract it from url.
     *
     * @return video identifier
     */
    public String getVideoId() {
        // The id is extracted from the url lazily and cached; an explicitly set non-empty id wins.
        if (TextUtils.isEmpty(mVideoId)) {
            mVideoId = extractVideoIdFromUrl(getUrl());
        }

        return mVideoId;
    }

    protected abstract String extractVideoIdFromUrl(String url);

    public Context getContext() { return mContext; }

    public String getUrl() {
        return mUrl;
    }

    public abstract Intent getVideoIntent();
    public abstract void startVideo();
}
