/*
 * Shows a wiki's videos as a horizontal section and reports to its parent fragment when loading is
 * done. A loader fetches videos for the wiki domain, and a ViewAnimator switches the section
 * between loading, no-network and list children. The loaded list is kept in saved state, so a
 * recreated fragment shows it again without starting the loader. The parent must implement
 * OnLoadedCallback; it is notified when the list shows or the result is empty.
 */
package com.cydanix.singlewikia.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.cydanix.api.model.Video;
import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.recycler.HorizontalRecyclerFragment;
import com.cydanix.commons.utils.NetworkUtils;
import com.cydanix.library.Loadable;
import com.cydanix.library.OnLoadedCallback;
import com.cydanix.library.adapter.VideoAdapter;
import com.cydanix.library.loader.VideosLoader;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.video.VideoHandler;
import com.cydanix.singlewikia.lego.R;

import java.util.ArrayList;
import java.util.List;

public class VideosFragment extends HorizontalRecyclerFragment<VideoAdapter> implements LoaderManager.LoaderCallbacks<List<Video>>,
        Loadable {

    public static final String TAG = "VideosFragment";

    private static final int VIDEOS_LOADER_ID = 1;
    /**
     * These indices select ViewAnimator children, so they must match the child order in the
     * section_animator layout.
     */
    private static final int VA_LOADING = 0;
    private static final int VA_NO_NETWORK = 1;
    private static final int VA_LIST = 2;
    private static final String KEY_VIDEOS = "videos";

    private ViewAnimator videosFragmentAnimator;
    /**
     * Starts empty and is always an ArrayList, which lets onSaveInstanceState cast it for
     * serialization.
     */
    private List<Video> videos = new ArrayList<>();
    private OnLoadedCallback onLoadedCallback;
    /**
     * Set once any load result or restored list has been reported; read through isLoaded.
     */
    private boolean isLoaded = false;

    public static Fragment newInstance(WikiData wikiData) {
        VideosFragment fragment = new VideosFragment();

        Bundle args = new Bundle();
        args.putSerializable("wikiData", Preconditions.checkNotNull(wikiData));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videosFragmentAnimator = (ViewAnimator) view.findViewById(R.id.section_animator);
        TextView sectionTitle = (TextView) view.findViewById(R.id.section_title);
        sectionTitle.setText(getString(R.string.videos_header));

        LinearLayout viewLinearLayout = (LinearLayout) view.findViewById(R.id.no_network);
        // Tapping the no-network view retries the load.
        viewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

        // Restores the cached list; onActivityCreated then shows it instead of loading again.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_VIDEOS)) {
            videos = (ArrayList<Video>) savedInstanceState.getSerializable(KEY_VIDEOS);
        }
    }

    @Override
    public void onDestroyView() {
        videosFragmentAnimator = null;
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is cast to the callback, so a parent that does not implement
        // OnLoadedCallback fails here with a ClassCastException.
        onLoadedCallback = (OnLoadedCallback) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onLoadedCallback = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty list means nothing was cached, so the loader starts; otherwise the restored
        // list is shown and reported as loaded at once.
        if (videos.isEmpty()) {
            getLoaderManager().initLoader(VIDEOS_LOADER_ID, null, this);
        } else {
            showContent();
            onFragmentLoaded(onLoadedCallback);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_section;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    @Override
    protected VideoAdapter getAdapter() {
        return new VideoAdapter(getActivity());
    }

    @Override
    protected void onItemClick(View view, int position) {
        final int viewType = mAdapter.getItemViewType(position);

        // a video item plays the video, anything else opens the full videos list
        if (viewType == VideoAdapter.VIEW_TYPE_VIDEO) {
            // Uses the adapter position as an index into videos, so video rows must sit at the
            // same positions as their list entries.
            Video video = videos.get(position);

            TrackerUtil.wikiVideosTapped(getWikiData().getDomain(), video.getTitle(), position);
            VideoHandler.play(getActivity(), video);
        } else {
            startActivity(HomeWikiActivity.getVideosIntent(getContext(), getWikiData()));
        }
    }

    final void loadData() {
        // Skipped when the fragment is not attached, because the loader manager and animator are
        // not usable then.
        if (isAdded()) {
            showView(VA_LOADING);
            // restartLoader drops any earlier result and fetches again, where initLoader would
            // reuse the cached one.
            getLoaderManager().restartLoader(VIDEOS_LOADER_ID, null, this);
        }
    }

    @Override
    public Loader<List<Video>> onCreateLoader(int id, Bundle args) {
        return new VideosLoader(getActivity(), getWikiData().getDomain());
    }

    @Override
    public void onLoadFinished(Loader<List<Video>> loader, List<Video> videos) {
        // Connectivity is checked when results arrive, so with no network the no-network view
        // shows even if data came back, and the parent is not notified.
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            showView(VA_NO_NETWORK);
        } else {
            // A non-empty result replaces the list and shows it. An empty result hides the whole
            // section. A null result changes no view, but all three still count as loaded.
            if (videos != null && !videos.isEmpty()) {
                this.videos = new ArrayList<>(videos);
                showContent();
            } else if (videos != null) {
                videosFragmentAnimator.setVisibility(View.GONE);
            }

            onFragmentLoaded(onLoadedCallback);
        }
    }

    private void showContent() {
        mAdapter.replaceItems(videos);
        showView(VA_LIST);
    }

    @Override
    public void onLoaderReset(Loader<List<Video>> loader) {

    }

    protected void showView(final int viewIndex) {
        videosFragmentAnimator.setDisplayedChild(viewIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-empty list is saved, so an empty section loads again after recreation.
        if (videos != null && !videos.isEmpty()) {
            outState.putSerializable(KEY_VIDEOS, (ArrayList<Video>) videos);
        }
    }

    @Override
    public void onFragmentLoaded(OnLoadedCallback callback) {
        // Marks the fragment loaded even when no callback is attached.
        isLoaded = true;
        if (callback != null) {
            callback.onLoaded(this);
        }
    }

    @Override
    public boolean isLoaded() {
        return isLoaded;
    }
}
