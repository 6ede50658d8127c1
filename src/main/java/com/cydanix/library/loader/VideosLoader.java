/*
 * Fetches up to ten trending videos for a wiki domain on a background thread and keeps the last
 * successful list in mVideos. Restarting the loader then delivers that list again without a new
 * request. A failed request is logged and yields an empty list, and the cache stays unset, so the
 * next start tries again.
 */
package com.cydanix.library.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import com.cydanix.api.exception.ParseResponseException;
import com.cydanix.api.model.Video;
import com.cydanix.api.request.VideoListRequest;
import com.cydanix.api.response.VideoResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class VideosLoader extends AsyncTaskLoader<List<Video>> {
    private static final int VIDEOS_LIMIT = 10;
    private static final String TAG = VideosLoader.class.getSimpleName();

    private List<Video> mVideos;
    private String mDomain;

    public VideosLoader(Context context, String domain) {
        super(context);

        mDomain = domain;
    }

    @Override
    public List<Video> loadInBackground() {
        //Get the first page of videos
        final VideoListRequest videoListRequest = new VideoListRequest(mDomain, VideoListRequest.SortType.SORT_TRENDING);
        List<Video> videos;

        try {
            mVideos = ((VideoResponse) videoListRequest
                    .limit(VIDEOS_LIMIT)
                    .call())
                    .getItems();
            // mVideos is written only when the call succeeds.
            videos = mVideos;
        } catch (ParseResponseException | IOException e) {
            Log.e(TAG, "Exception during videos requests", e);
            // An empty list rather than null lets callers iterate the result without a null check.
            videos = Collections.emptyList();
        }

        return videos;
    }



    @Override
    protected void onStartLoading() {
        // A cached list is delivered at once; otherwise a background load is forced.
        if (mVideos != null) {
            deliverResult(mVideos);
        } else {
            forceLoad();
        }
    }
}
