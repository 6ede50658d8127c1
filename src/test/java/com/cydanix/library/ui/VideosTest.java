/*
 * Exercises the videos tab of HomeWikiActivity. Each sort tab's list is compared with the store's
 * videos ordered by sorted(), a duration is checked under a default time zone with a half-hour
 * offset, and taps send YouTube and Ooyala videos to different activities. openVideosTab() sets
 * the activity and pager fields that showPage() and the tests reuse. showPage() picks the pager
 * page at the SortType's ordinal, so the pager's order must follow the enum's order.
 */
package com.cydanix.library.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.cydanix.api.model.Video;
import com.cydanix.api.request.VideoListRequest.SortType;
import com.cydanix.commons.listeners.AppBarLayoutCallback;
import com.cydanix.library.R;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.ui.HomeWikiActivity;
import com.cydanix.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class VideosTest extends AppTest {

    private Context app;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
    }
    private Activity activity;
    private VideoPagerFragment pager;

    @Test
    public void videosTabListsTheVideosOfEachSort() {
        openVideosTab();
        // Every SortType value is checked, each one on its own pager page.
        for (SortType sort : SortType.values()) {
            List<String> expected = new ArrayList<>();
            for (Store.Video video : sorted(sort)) {
                expected.add(video.title);
            }
            VideoListFragment page = showPage(sort);
            waitFor(() -> titles(page).equals(expected));
        }
        // picking the shown tab again takes its list back to the top
        int shown = pager.viewPager.getCurrentItem();
        VideoListFragment page = (VideoListFragment) pager.getFragment(shown);
        page.mRecyclerView.scrollToPosition(page.mAdapter.getItemCount() - 1);
        idle();
        ((AppBarLayoutCallback) activity).getTabLayout().getTabAt(shown).select();
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            return ((LinearLayoutManager) page.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0;
        });
    }

    @Test
    public void durationsReadTheSameInAHalfHourTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        // Asia/Kolkata is five and a half hours from UTC, so an offset leaking into the duration
        // would shift its minutes by 30.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            openVideosTab();
            VideoListFragment page = showPage(SortType.SORT_TRENDING);
            waitFor(() -> titles(page).size() == store().videos.size());
            idle();
            // the first video lasts 754 s
            TextView duration = (TextView) page.mRecyclerView.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.tv_video_duration);
            // 754 s is 12 × 60 + 34, so the duration must read 12:34.
            assertEquals("12:34", duration.getText().toString());
        } finally {
            // Restores the default zone for the tests that run after this one.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void youtubeVideoGoesToTheYoutubeAppAndOoyalaVideoToThePlayer() {
        List<Store.Video> videos = sorted(SortType.SORT_TRENDING);
        Store.Video youtube = first(videos, "youtube");
        // a watch link that starts half a minute in
        youtube.embedUrl = "http://www.youtube.com/watch?v=" + youtube.videoId + "&t=30s";
        Store.Video ooyala = first(videos, "ooyala");
        // Registers a default handler for the vnd.youtube link, so the package manager reports an
        // app that can open it.
        Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + youtube.videoId));
        ResolveInfo youtubeApp = new ResolveInfo();
        youtubeApp.isDefault = true;
        youtubeApp.activityInfo = new ActivityInfo();
        youtubeApp.activityInfo.packageName = "com.google.android.youtube";
        youtubeApp.activityInfo.name = "com.google.android.youtube.PlayerActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(youtubeIntent, youtubeApp);

        openVideosTab();
        VideoListFragment page = showPage(SortType.SORT_TRENDING);
        waitFor(() -> titles(page).size() == videos.size());
        // Empties the queue of started activities so the next one read comes from the tap.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops what the launch started (onboarding)
        }

        // The row is found by its index in the trending order, which the list was just checked to
        // show.
        RecyclerTouch.tap(page.mRecyclerView, videos.indexOf(youtube));
        // The started intent must carry only the video id in a vnd.youtube URI.
        assertEquals("vnd.youtube://" + youtube.videoId,
                String.valueOf(shadowOf(activity).getNextStartedActivity().getData()));

        RecyclerTouch.tap(page.mRecyclerView, videos.indexOf(ooyala));
        Intent player = shadowOf(activity).getNextStartedActivity();
        // The player intent must target OoyalaPlayerActivity with the video id as embed_code, and
        // building the player with that intent must not make it finish at once.
        assertEquals(OoyalaPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(ooyala.videoId, player.getStringExtra("embed_code"));
        assertFalse(Robolectric.buildActivity(OoyalaPlayerActivity.class, player).setup().get().isFinishing());
    }

    private void openVideosTab() {
        Intent intent = HomeWikiActivity.getVideosIntent(app, new WikiPreferences(app).getWikiData());
        activity = Robolectric.buildActivity(HomeWikiActivity.class, intent).setup().get();
        idle();
        pager = (VideoPagerFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(VideoPagerFragment.class.getSimpleName());
    }

    private VideoListFragment showPage(SortType sort) {
        pager.viewPager.setCurrentItem(sort.ordinal());
        idle();
        return (VideoListFragment) pager.getFragment(sort.ordinal());
    }

    /** The server's videos in the order the sort asks for. */
    private static List<Store.Video> sorted(SortType sort) {
        // Works on a copy, so the store's own order is left as it is.
        List<Store.Video> videos = new ArrayList<>(store().videos);
        switch (sort) {
            case SORT_TRENDING:
                // Highest trend first; List.sort is stable, so tied videos keep their store order.
                videos.sort(Comparator.comparingInt((Store.Video v) -> -v.trend));
                break;
            case SORT_LATEST:
                videos.sort(Comparator.comparingLong((Store.Video v) -> -v.timestamp));
                break;
            case SORT_POPULAR:
                videos.sort(Comparator.comparingLong((Store.Video v) -> -v.views));
                break;
        }
        return videos;
    }

    private static Store.Video first(List<Store.Video> videos, String provider) {
        for (Store.Video video : videos) {
            if (video.provider.equals(provider)) {
                return video;
            }
        }
        // Fails the test when the list has no video from that provider.
        throw new AssertionError("no " + provider + " video");
    }

    private static List<String> titles(VideoListFragment page) {
        List<String> titles = new ArrayList<>();
        // Null-safe so waitFor can poll before the page or its adapter exists.
        if (page != null && page.mAdapter != null) {
            for (Video video : page.mAdapter.getItems()) {
                titles.add(video.getTitle());
            }
        }
        return titles;
    }
}
