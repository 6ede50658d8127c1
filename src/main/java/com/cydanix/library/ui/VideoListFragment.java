/*
 * Lists the wiki's videos for the single sort order stored in the arguments, as one page of the
 * videos tab. onCreate reads the sort type and any saved videos. onViewCreated then either shows
 * them or fetches the list in the background, keeping only videos whose isValid is true, and
 * switches the ViewAnimator between loading, list and empty on the UI thread. A tap plays the
 * video through VideoHandler, and a UI reset scrolls the list back to the top.
 */
package com.cydanix.library.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ViewAnimator;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.model.Video;
import com.cydanix.api.request.VideoListRequest;
import com.cydanix.api.response.VideoResponse;
import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.recycler.VerticalRecyclerFragment;
import com.cydanix.commons.ui.listener.OnResetUiStateListener;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.library.R;
import com.cydanix.library.adapter.VideoListAdapter;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.video.VideoHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the videos tab: the wiki's videos in one sort order, the first as a hero row.
 * Tapping a video plays it.
 */
public class VideoListFragment extends VerticalRecyclerFragment<VideoListAdapter> implements OnResetUiStateListener {

    /**
     * Argument key for the sort type. onCreate reads it back unconditionally, so the fragment must
     * be created through newInstance.
     */
    private static final String KEY_SORT_TYPE = "sortType";
    private static final String KEY_VIDEOS = "videos";

    /**
     * Child indices of va_video_list in fragment_video_list.
     */
    private static final int VA_LOADING = 0;
    private static final int VA_LIST = 1;
    private static final int VA_EMPTY = 2;

    /**
     * Fixed for the fragment's whole life, and read again from the arguments on every onCreate,
     * including after recreation.
     */
    private VideoListRequest.SortType sortType;
    private ArrayList<Video> videos = new ArrayList<>();
    private ViewAnimator animator;

    public static Fragment newInstance(WikiData wikiData, VideoListRequest.SortType sortType) {
        Bundle args = new Bundle();
        args.putSerializable("wikiData", Preconditions.checkNotNull(wikiData));
        args.putSerializable(KEY_SORT_TYPE, Preconditions.checkNotNull(sortType));
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sortType = (VideoListRequest.SortType) getArguments().getSerializable(KEY_SORT_TYPE);
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_VIDEOS)) {
            // Saved videos are read here, before any view exists, so onViewCreated can choose
            // between showing them and loading.
            videos = (ArrayList<Video>) savedInstanceState.getSerializable(KEY_VIDEOS);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        animator = (ViewAnimator) view.findViewById(R.id.va_video_list);
        // The empty view doubles as the retry button after a failed load.
        animator.getChildAt(VA_EMPTY).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVideos();
            }
        });
        // A fragment whose view is rebuilt while the instance stays in memory keeps its field, so
        // it also skips the network call.
        if (videos.isEmpty()) {
            loadVideos();
        } else {
            showVideos();
        }
    }

    @Override
    public void onDestroyView() {
        // Lets a pending load continuation see that the view is gone and drop its result.
        animator = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty list is not stored, so a tab that found nothing, or failed, loads again after
        // recreation.
        if (!videos.isEmpty()) {
            outState.putSerializable(KEY_VIDEOS, videos);
        }
    }

    private void loadVideos() {
        animator.setDisplayedChild(VA_LOADING);
        Task.call(new VideoListRequest(getWikiData().getDomain(), sortType).callable(), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<VideoResponse, Void>() {
                    @Override
                    public Void then(Task<VideoResponse> task) {
                        if (animator == null) {
                            return null;
                        }
                        // On failure the field is left unchanged. Videos loaded earlier are shown
                        // again; if there are none, the empty view offers a retry.
                        if (BoltsUtils.isFinished(task) && task.getResult().isSuccess()) {
                            // Only valid videos are kept, so a response made up entirely of
                            // invalid videos ends in the empty view, just like an empty response.
                            videos = new ArrayList<>(playableVideos(task.getResult().getItems()));
                        }
                        if (videos.isEmpty()) {
                            animator.setDisplayedChild(VA_EMPTY);
                        } else {
                            showVideos();
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Builds a new list and leaves the response's list untouched. Order is preserved: for [a, b,
     * c] with b invalid, the result is [a, c].
     */
    private static List<Video> playableVideos(List<Video> items) {
        List<Video> playable = new ArrayList<>();
        for (Video video : items) {
            if (video.isValid()) {
                playable.add(video);
            }
        }
        return playable;
    }

    private void showVideos() {
        mAdapter.replaceItems(videos);
        animator.setDisplayedChild(VA_LIST);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.video_list_recycler_view;
    }

    @Override
    protected VideoListAdapter getAdapter() {
        // The adapter receives the screen width in pixels, measured at the moment the adapter is
        // built.
        return new VideoListAdapter(getContext(), getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    protected void onItemClick(View view, int position) {
        TrackerUtil.videoItemTapped(position);
        // The same adapter position is used for tracking and for the video that plays. Position 0
        // is the hero row.
        VideoHandler.play(getActivity(), mAdapter.getItem(position));
    }

    @Override
    public void onResetUi() {
        // Scrolls back to the first item, the hero row, with an animation rather than a jump.
        mRecyclerView.smoothScrollToPosition(0);
    }
}
