/*
 * Builds a wiki home screen with a stats bar, a hero carousel of featured items, a curated grid
 * that can hold a native ad, and an invite-friends section. loadData runs three requests side by
 * side that fill the shared fields fandomItems, curatedItems, featuredItems and mWiki. After
 * waiting for ads, it merges promo items into the front of the carousel list and binds every view
 * on the UI thread. onResume must read wikiConfig before any load, because each request reads it.
 * An inner Runnable posted on mHandler advances the carousel every few seconds until a pause or a
 * user swipe stops it.
 */
package com.cydanix.singlewikia.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import bolts.Continuation;
import bolts.Task;

import com.facebook.ads.NativeAd;
import com.cydanix.api.model.CuratedContentItem;
import com.cydanix.api.model.CuratedContentType;
import com.cydanix.api.model.VideoInfo;
import com.cydanix.api.model.Wiki;
import com.cydanix.api.model.config.WikiConfigurationResponse;
import com.cydanix.api.model.fandom.FandomItem;
import com.cydanix.api.model.fandom.FandomResponse;
import com.cydanix.api.request.CuratedContentRequest;
import com.cydanix.api.request.FandomRequest;
import com.cydanix.api.request.WikiDetailsRequest;
import com.cydanix.api.response.CuratedContentResponse;
import com.cydanix.api.response.WikiResponse;
import com.cydanix.commons.ads.AdPreferences;
import com.cydanix.commons.ads.AdsProvider;
import com.cydanix.commons.ads.AdsProviderFactory;
import com.cydanix.commons.ads.NativeAdUtil;
import com.cydanix.commons.ads.WaitForAdsContinuation;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.commons.utils.IntentUtils;
import com.cydanix.commons.view.circlepageindicator.CirclePageIndicator;
import com.cydanix.discussions.abtest.DiscussionsSortingAbTest;
import com.cydanix.discussions.tracker.DiscussionsTrackerUtil;
import com.cydanix.library.Loadable;
import com.cydanix.library.OnLoadedCallback;
import com.cydanix.library.abtest.InviteFriendsHomeSectionAbTest;
import com.cydanix.library.adapter.HeroCarouselAdapter;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.ui.AboutActivity;
import com.cydanix.library.ui.invitefriends.InviteFriendsActivity;
import com.cydanix.library.ui.invitefriends.InviteFriendsHomeSection;
import com.cydanix.library.ui.invitefriends.InviteFriendsHomeSectionIconsVersion;
import com.cydanix.library.ui.invitefriends.InviteFriendsPresenter;
import com.cydanix.library.util.IntentActions;
import com.cydanix.library.util.Utils;
import com.cydanix.library.video.VideoHandler;
import com.cydanix.library.view.CuratedGridView;
import com.cydanix.singlewikia.config.WikiConfig;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.module.ConfigHelper;
import com.cydanix.singlewikia.module.DiscussionsModule;
import com.cydanix.singlewikia.module.ModuleType;
import com.cydanix.singlewikia.util.IntentHelper;
import com.cydanix.singlewikia.util.PackageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeCuratedFragment extends Fragment implements ViewPager.OnPageChangeListener, Loadable, CuratedGridView.OnCuratedItemClickListener {

    public static final String TAG = HomeCuratedFragment.class.getSimpleName();
    /**
     * Passed as both tracking-source arguments when an article opens, and as the source when a
     * category opens.
     */
    private static final String TRACKING_NAME = "CuratedContentFragment";

    /**
     * Cap applied to the promo list before it is merged, so at most ten promo pages are placed
     * ahead of the curated featured items.
     */
    private static final int FANDOM_LIMIT = 10;
    private static final int CAROUSEL_LIMIT = 5;
    private static final String KEY_CURATED_ITEMS = "curated_items";
    private static final String KEY_HERO_ITEMS = "hero_items";
    private static final String KEY_WIKI = "wiki";
    private static final String KEY_PAGER_POSITION = "pager_position";
    /**
     * Milliseconds an invite tap must trail the last accepted tap; any tap inside this window is
     * dropped.
     */
    private static final int CLICK_INTERVAL = 1000;

    /**
     * Used both as the first delay after the carousel is set up and as the gap between later
     * auto-advance steps.
     */
    private static final int AUTOSCROLL_DELAY_MS = 5000;
    /**
     * Child indices passed to ViewAnimator.setDisplayedChild, so they must follow the order of the
     * animator's children in the inflated layout.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_SPINNER = 1;
    private static final int VIEW_ERROR = 2;
    /**
     * Grid items. The curated request replaces this list only on a successful response. Together
     * with mWiki, it decides whether onResume reloads and whether refreshContent does anything.
     */
    List<CuratedContentItem> curatedItems = new ArrayList<>();
    /**
     * Carousel pages, by index: promo items are inserted at the front after loading, and the click
     * handler reads from it with mCurrentCarouselPage.
     */
    List<CuratedContentItem> featuredItems = new ArrayList<>();
    Wiki mWiki;
    /**
     * Re-read from preferences on every onResume; the three request methods and the click handlers
     * read it.
     */
    WikiConfig wikiConfig;
    OnLoadedCallback mOnLoadedCallback;
    /**
     * Created in onAttach and set to null in onDetach; AutoScroller.run checks it for null before
     * it posts again.
     */
    Handler mHandler;
    List<FandomItem> fandomItems = new ArrayList<>();
    /**
     * Restored from saved state and applied when the adapter is first attached; after that it
     * follows onPageSelected.
     */
    int mCurrentCarouselPage = 0;
    long lastClickTime = 0;
    private CuratedGridView mGridView;
    private LayoutInflater mInflater;
    private TextView mMoreContentButton;
    private LinearLayout mStatsBar;
    private CirclePageIndicator mCirclePageIndicator;
    ViewPager mViewPager;
    /**
     * Set by onFragmentLoaded and never cleared, so it stays true after the first load, even a
     * failed one.
     */
    private boolean mIsLoaded = false;
    private ViewAnimator mViewAnimator;
    private AutoScroller mAutoScroller;
    private DiscussionsSortingAbTest sortingAbTest;
    private InviteFriendsHomeSection inviteFriendsHomeSection;
    private InviteFriendsHomeSectionIconsVersion inviteFriendsHomeSectionIconsVersion;
    private AdsProvider adsProvider;
    /**
     * Id of the ad last bound into the grid. It is handed back to getAdByIdOrNext on later binds
     * and used in onDestroy to look up the ad to unregister.
     */
    private String adId;
    /**
     * Registered in onResume and unregistered in onPause for "ACTION_CONFIG_REFRESHED", so only a
     * refresh that arrives while the fragment is resumed rebinds the content.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshContent();
        }
    };

    public static Fragment newInstance() {
        return new HomeCuratedFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mInflater = LayoutInflater.from(context);
        // A parent that does not implement OnLoadedCallback throws ClassCastException here. With
        // no parent fragment the value is null, which onFragmentLoaded tolerates.
        mOnLoadedCallback = (OnLoadedCallback) getParentFragment();
        mHandler = new Handler();
        adsProvider = AdsProviderFactory.getHomeCategoryAdsProvider(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInflater = null;
        mOnLoadedCallback = null;
        // Drops any pending AutoScroller run before the handler reference is cleared.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroy() {
        // Unregisters the ad that was last shown in the grid, found by its stored id.
        NativeAd currentAd = adsProvider.getAdById(adId);
        NativeAdUtil.unregister(currentAd);
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the values written by onSaveInstanceState. With data and a wiki restored,
        // onResume shows them instead of requesting them again.
        if (savedInstanceState != null) {
            featuredItems = (ArrayList<CuratedContentItem>) savedInstanceState.getSerializable(KEY_HERO_ITEMS);
            curatedItems = (ArrayList<CuratedContentItem>) savedInstanceState.getSerializable(KEY_CURATED_ITEMS);
            mWiki = (Wiki) savedInstanceState.getSerializable(KEY_WIKI);
            mCurrentCarouselPage = savedInstanceState.getInt(KEY_PAGER_POSITION, 0);
        }
        sortingAbTest = DiscussionsSortingAbTest.get(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_curated_content, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mViewAnimator = (ViewAnimator) view.findViewById(R.id.curated_view_animator);
        mMoreContentButton = (TextView) view.findViewById(R.id.view_all_button);
        mMoreContentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // wikiConfig is set in onResume, which runs before the view can take a tap.
                Intent intent = IntentActions.getCuratedContentGridIntent(getActivity(), wikiConfig.getWikiData());
                startActivity(intent);
            }
        });

        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        mCirclePageIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        mStatsBar = (LinearLayout) view.findViewById(R.id.stats_bar);
        mGridView = (CuratedGridView) view.findViewById(R.id.curated_recycler_view);
        mGridView.setOnCuratedItemListener(this);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        };
        // Tapping the no-network view retries the full load.
        view.findViewById(R.id.no_network).setOnClickListener(clickListener);

        View.OnClickListener inviteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the 1000 ms interval, a tap at 5000 ms is accepted, a tap at 5800 ms is
                // dropped (800 is not greater than 1000), and one at 6100 ms is accepted.
                if ((System.currentTimeMillis() - lastClickTime) > CLICK_INTERVAL) {
                    lastClickTime = System.currentTimeMillis();
                    InviteFriendsHomeSectionAbTest.get(getContext()).reportConversionEvent();
                    Intent intent = InviteFriendsActivity.getInviteFriendsIntent(getContext(), InviteFriendsPresenter.SourceContext.HOME);
                    startActivity(intent);
                }
            }
        };

        // Both invite variants share one listener; setInviteFriendsSectionAbTest decides which of
        // them is visible.
        inviteFriendsHomeSection = (InviteFriendsHomeSection) view.findViewById(R.id.invite_friends_home_section);
        inviteFriendsHomeSection.setOnClickListener(inviteClickListener);
        inviteFriendsHomeSectionIconsVersion = (InviteFriendsHomeSectionIconsVersion) view.findViewById(R.id.invite_friends_home_section_b_version);
        inviteFriendsHomeSectionIconsVersion.setOnClickListener(inviteClickListener);
    }

    @Override
    public void onDestroyView() {
        // These views are gone after this point; onSaveInstanceState checks mViewPager for null
        // because of this.
        mMoreContentButton = null;
        mStatsBar = null;
        mViewPager = null;
        mCirclePageIndicator = null;
        mViewAnimator = null;
        mGridView = null;
        inviteFriendsHomeSection = null;
        inviteFriendsHomeSectionIconsVersion = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        final WikiPreferences preferences = new WikiPreferences(getActivity());
        // Read on every resume, so a config saved while paused is used by the next load and by the
        // click handlers.
        wikiConfig = preferences.getSavedConfig();

        // Both lists have to be empty to count as no data. For example, restored curated items
        // with an empty featured list still skip the reload, provided mWiki is set.
        boolean hasNoData = curatedItems.isEmpty() && featuredItems.isEmpty();
        if (hasNoData || mWiki == null) {
            loadData();
        } else {
            // The grid keeps its children when the view survived, so the false flag skips
            // rebinding it; the carousel only restarts auto-scroll.
            showContent(false);
            onFragmentLoaded(mOnLoadedCallback);
        }

        // Must stay paired with the unregister in onPause; an unmatched unregister throws
        // IllegalArgumentException.
        final IntentFilter intentFilter = new IntentFilter("ACTION_CONFIG_REFRESHED");
        getActivity().registerReceiver(receiver, intentFilter);

        setInviteFriendsSectionAbTest();
        inviteFriendsHomeSectionIconsVersion.onResume();
    }

    private void setInviteFriendsSectionAbTest() {
        InviteFriendsHomeSectionAbTest abTest = InviteFriendsHomeSectionAbTest.get(getActivity());
        // Reported on every resume, not only the first.
        abTest.reportTestStart();

        boolean iconsVersionEnabled = abTest.showIconsVariant();
        inviteFriendsHomeSection.setVisibility(iconsVersionEnabled ? View.GONE : View.VISIBLE);
        inviteFriendsHomeSectionIconsVersion.setVisibility(iconsVersionEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The scroller is dropped after it is cancelled. Its page count is fixed when it is built,
        // so the next resume builds a new one with the current featured count.
        stopCarouselAutoScroll();
        mAutoScroller = null;
        inviteFriendsHomeSectionIconsVersion.onPause();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both lists are cast to ArrayList and saved as Serializable values, which onCreate casts
        // back.
        outState.putSerializable(KEY_HERO_ITEMS, (ArrayList<CuratedContentItem>) featuredItems);
        outState.putSerializable(KEY_CURATED_ITEMS, (ArrayList<CuratedContentItem>) curatedItems);
        outState.putSerializable(KEY_WIKI, mWiki);
        // The pager position is saved only while the view exists; otherwise onCreate falls back to
        // page 0.
        if (mViewPager != null) {
            outState.putInt(KEY_PAGER_POSITION, mViewPager.getCurrentItem());
        }
    }

    protected void loadData() {
        showView(VIEW_SPINNER);
        // The three requests run in parallel. The ad wait runs on a background thread, then the
        // merge and binding run on the UI thread. The ad wait and the merge step rethrow a fault of
        // an earlier step, so it is passed along and handled by the error step below.
        Task.whenAll(Arrays.asList(
                getFandomTask(),
                getCuratedContentTask(),
                getWikiDetailsTask()
        ))
                .continueWith(
                        new WaitForAdsContinuation(adsProvider),
                        Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        BoltsUtils.rethrowExceptionIfFaulted(task);
                        // Merging comes before the About check. The About page is therefore added
                        // only when both the curated featured list and the promo list are empty.
                        mergeFandomItems();
                        addAboutItemIfNeeded(featuredItems);
                        showContent(false);
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        // Only a fault passed down from an earlier step reaches here. A successful
                        // bind completes normally and leaves the content view showing.
                        if (task != null && task.isFaulted()) {
                            showView(VIEW_ERROR);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        // Runs after both success and failure, so the parent callback is told in
                        // either case and isLoaded becomes true.
                        onFragmentLoaded(mOnLoadedCallback);
                        return null;
                    }
                });
    }

    /**
     * All three must hold: ads enabled in preferences, the provider reporting a loaded ad, and at
     * least one ad counted.
     */
    private boolean hasAd() {
        AdPreferences adPreferences = new AdPreferences(getContext());
        return adPreferences.isAdEnabled()
                && adsProvider.isAdLoaded()
                && adsProvider.getAdsCount() > 0;
    }

    /**
     * Unlike the other two requests, this chain never calls rethrowExceptionIfFaulted. fandomItems
     * is replaced only when isFinished reports the request done, and keeps its previous value
     * otherwise.
     */
    private Task<Void> getFandomTask() {
        return Task.call(new FandomRequest().callable(), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<FandomResponse, Void>() {
                    @Override
                    public Void then(Task<FandomResponse> task) throws Exception {
                        if (BoltsUtils.isFinished(task)) {
                            // The promo response is filtered down to items for this app's tag and
                            // the configured language.
                            final String appTag = PackageUtil.getAppTag(getContext().getPackageName());
                            final String langCode = wikiConfig.getLangCode();
                            fandomItems = task.getResult().getItemsForApp(appTag, langCode);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        // For example, 14 matching items become the first 10 through subList, a
                        // view backed by the response's list.
                        if (fandomItems.size() > FANDOM_LIMIT) {
                            fandomItems = fandomItems.subList(0, FANDOM_LIMIT);
                        }
                        return null;
                    }
                });
    }

    private Task<Void> getCuratedContentTask() {
        // Read when the task is built, so it uses the config loaded in the preceding onResume.
        final String domain = wikiConfig.getDomain();
        return Task.call(new CuratedContentRequest(domain).callable(), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<CuratedContentResponse, Void>() {
                    @Override
                    public Void then(Task<CuratedContentResponse> task) throws Exception {
                        // Rethrowing faults this chain, which faults whenAll and ends in the error
                        // view.
                        BoltsUtils.rethrowExceptionIfFaulted(task);
                        if (BoltsUtils.isFinished(task)) {
                            // An unsuccessful response leaves both lists as they were and does not
                            // fault the load.
                            if (task.getResult().isSuccess()) {
                                final CuratedContentResponse response = task.getResult();
                                curatedItems = response.getItems();
                                featuredItems = response.getFeaturedItems(CAROUSEL_LIMIT);
                            }
                        }
                        return null;
                    }
                });
    }

    private Task<Void> getWikiDetailsTask() {
        final int id = wikiConfig.getId();
        return Task.call(new WikiDetailsRequest().id(id).callable(), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<WikiResponse, Void>() {
                    @Override
                    public Void then(Task<WikiResponse> task) throws Exception {
                        BoltsUtils.rethrowExceptionIfFaulted(task);
                        if (BoltsUtils.isFinished(task)) {
                            final WikiResponse response = task.getResult();
                            // Only the first wiki of the response is used
                            for (String key : response.getItems().keySet()) {
                                mWiki = response.getItems().get(key);
                                return null;
                            }
                            // Reached only when the item map is empty. The thrown exception faults
                            // the load, so the error view appears instead of content bound to a
                            // missing wiki.
                            throw new IllegalStateException("Response does not contain any wiki details");
                        }
                        return null;
                    }
                });
    }

    /**
     * Each promo item is inserted at its own index, so the promo order is kept ahead of the
     * existing items. For example, featured [A, B] and promo [F1, F2] become [F1, F2, A, B].
     */
    final void mergeFandomItems() {
        for (int i = 0; i < fandomItems.size(); i++) {
            final FandomItem item = fandomItems.get(i);
            // Built as a WEB item carrying the promo URL, so a tap goes through the WEB branch of
            // onCuratedItemClick into the web view.
            final CuratedContentItem curatedItem = new CuratedContentItem(0, 0, item.getImage(), item.getTitle(),
                    CuratedContentType.WEB.toString(), item.getTitle(), item.getUrl());
            featuredItems.add(i, curatedItem);
        }
    }

    /**
     * Gives the carousel one page when the list is empty; that page uses the wiki image and opens
     * the About screen when tapped.
     */
    final void addAboutItemIfNeeded(List<CuratedContentItem> curatedContentItems) {
        if (curatedContentItems.isEmpty()) {
            CuratedContentItem item = new CuratedContentItem(0, 0, mWiki.getImageUrl(),
                    null, CuratedContentType.ABOUT.toString(), null, null);
            curatedContentItems.add(item);
        }
    }

    /**
     * Binds the stats, the grid, the carousel and then the invite image before switching to the
     * content child. mWiki and the views must already exist.
     */
    final void showContent(boolean refresh) {
        bindWikiDetails(mWiki);
        bindCuratedContent(refresh);
        setUpHeroCarousel();
        String wikiImageUrl = mWiki.getImageUrl();
        inviteFriendsHomeSection.setPromoteImageUrl(wikiImageUrl);
        showView(VIEW_CONTENT);
    }

    private void bindCuratedContent(boolean refresh) {
        // A grid that already has children is left alone unless a refresh is requested, so
        // resuming does not add the items a second time.
        if (mGridView.getChildCount() != 0 && !refresh) {
            return;
        }

        NativeAd ad = null;
        if (hasAd()) {
            // The stored id is passed back so later binds look up the ad by that id first, and the
            // chosen ad's id is stored for the next bind and for onDestroy.
            ad = adsProvider.getAdByIdOrNext(adId);
            adId = ad.getId();
        }
        final WikiPreferences preferences = new WikiPreferences(getActivity());
        // A fresh read from preferences, held in a local that shadows the field.
        final WikiConfig wikiConfig = preferences.getSavedConfig();

        final boolean hasViewAll = mGridView.addCuratedItems(curatedItems, isDiscussionsEnabled(), ad, wikiConfig.getDomain());
        // The button is only ever hidden here, never shown again, so it stays hidden after a bind
        // that reported no view-all entry.
        if (!hasViewAll) {
            mMoreContentButton.setVisibility(View.GONE);
        }
    }

    private boolean isDiscussionsEnabled() {
        final ConfigHelper configHelper = new ConfigHelper(getActivity());
        return configHelper.isModuleEnabled(ModuleType.DISCUSSIONS);
    }

    private void bindWikiDetails(Wiki wiki) {
        // Cleared first so a rebind does not stack a second set of stat views; the views are then
        // added as logo, pages, photos, videos.
        mStatsBar.removeAllViews();
        View logo = mInflater.inflate(R.layout.brand_logo, mStatsBar, false);
        View pages = getStatsView(mStatsBar, R.string.pages, Utils.humanizeNumber(wiki.getArticlesNumber()));
        View images = getStatsView(mStatsBar, R.string.photos, Utils.humanizeNumber(wiki.getImagesNumber()));
        View videos = getStatsView(mStatsBar, R.string.videos, Utils.humanizeNumber(wiki.getVideosNumber()));
        mStatsBar.addView(logo);
        mStatsBar.addView(pages);
        mStatsBar.addView(images);
        mStatsBar.addView(videos);
    }

    private View getStatsView(ViewGroup parent, int headerResId, String value) {
        View statsView = mInflater.inflate(R.layout.item_generic_stat, parent, false);
        populateTextView(statsView, R.id.tv_stat_header, getString(headerResId));
        populateTextView(statsView, R.id.tv_stat_value, value);
        return statsView;
    }

    private void populateTextView(View parent, int id, String textValue) {
        ((TextView) parent.findViewById(id)).setText(textValue);
    }

    private void setUpHeroCarousel() {
        // A non-empty adapter means the carousel is already built, so only auto-scroll is
        // restarted, from the page now showing.
        HeroCarouselAdapter adapter = (HeroCarouselAdapter) mViewPager.getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            startCarouselAutoScroll(featuredItems.size(), mViewPager.getCurrentItem());
        } else {
            adapter = new HeroCarouselAdapter(getActivity(), featuredItems, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page index comes from onPageSelected and indexes featuredItems, the list
                    // the adapter was built with.
                    CuratedContentItem item = featuredItems.get(mCurrentCarouselPage);
                    onCuratedItemClick(item);
                    TrackerUtil.heroItemOpen(item.getType().toString(), mCurrentCarouselPage);
                }
            });
            mViewPager.setAdapter(adapter);
            // Restores the page saved before a recreate, or 0.
            mViewPager.setCurrentItem(mCurrentCarouselPage);
            setupPageIndicator();
            startCarouselAutoScroll(featuredItems.size(), mViewPager.getCurrentItem());
        }
    }

    private void setupPageIndicator() {
        // One page hides the indicator. Otherwise the indicator is attached, and page-change
        // events reach this fragment through the indicator, not the pager.
        if (featuredItems.size() == 1) {
            mCirclePageIndicator.setVisibility(View.GONE);
        } else {
            mCirclePageIndicator.setViewPager(mViewPager);
            mCirclePageIndicator.setOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A scroller step also lands here, with a position equal to its own page, so the step does
        // not cancel it. If the scroller moved to 3 and the user then swipes to 1, 1 differs from
        // 3 and auto-scroll stops.
        mCurrentCarouselPage = position;
        if (mAutoScroller != null) {
            mAutoScroller.cancelOnUserInteraction(mCurrentCarouselPage);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCuratedItemClick(CuratedContentItem item) {
        // Any type without its own case opens as a category.
        switch (item.getType()) {
            case WEB:
                IntentUtils.startWebViewActivity(getActivity(), item.getUrl());
                break;
            case VIDEO:
                openVideo(item.getVideoInfo());
                break;
            case ABOUT:
                openAbout();
                break;
            case BLOG:
            case ARTICLE:
                openArticle(item.getTitle(), item.getLabel());
                TrackerUtil.articleViewed(wikiConfig.getDomain(), item.getTitle(), TRACKING_NAME, TRACKING_NAME);
                break;
            case SECTION:
                openSection(item.getTitle(), item.getLabel());
                TrackerUtil.tagViewed(wikiConfig.getDomain(), item.getTitle());
                break;
            default:
                openCategory(item.getTitle(), item.getLabel());
                TrackerUtil.categoryViewed(wikiConfig.getDomain(), item.getTitle(), TRACKING_NAME);
                break;
        }
    }

    @Override
    public void onDiscussionsTileClicked() {
        DiscussionsTrackerUtil.homeTileTapped();
        final ConfigHelper configHelper = new ConfigHelper(getContext());

        // With Discussions off, the tile tap rebinds the content with refresh, so the grid is
        // rebuilt with the current module flag.
        if (!configHelper.isModuleEnabled(ModuleType.DISCUSSIONS)) {
            refreshContent();
        } else {
            final DiscussionsModule discussionsModule = (DiscussionsModule) configHelper.getModule(ModuleType.DISCUSSIONS);
            final WikiData wikiData = configHelper.getWikiData();
            final WikiConfigurationResponse.ForumPayload forumPayload = discussionsModule.getForumPayloadForLanguageCode(configHelper.getLangCode());
            Intent intent = IntentHelper.getThreadListsIntent(getContext(),
                    wikiData.getLanguageCode(),
                    forumPayload.getDomain(),
                    forumPayload.getSiteId(),
                    sortingAbTest.getSortType());
            // With SINGLE_TOP, an existing thread-list activity already at the top of the task
            // receives the intent instead of a new copy being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * Does nothing until a load has set mWiki and a non-empty curated list, so a config broadcast
     * that arrives earlier is ignored.
     */
    final void refreshContent() {
        if (this.mWiki == null || this.curatedItems == null || this.curatedItems.isEmpty()) {
            return;
        }

        showContent(true);
    }

    protected void openSection(String title, String label) {
        Intent intent = IntentActions.getSectionIntent(getActivity(), wikiConfig.getWikiData(), title, label);
        startActivity(intent);
    }

    protected void openArticle(String title, String label) {
        Intent intent = IntentActions.getArticleIntent(getActivity(), wikiConfig.getWikiData(), title, label);
        startActivity(intent);
    }

    protected void openCategory(String title, String label) {
        Intent intent = IntentActions.getCategoryIntent(getActivity(), wikiConfig.getWikiData(), title, label);
        startActivity(intent);
    }

    private void openVideo(VideoInfo videoInfo) {
        VideoHandler.play(getActivity(), videoInfo.getVideoId(), videoInfo.getProvider());
    }

    private void openAbout() {
        TrackerUtil.aboutViewed(wikiConfig.getDomain());
        Intent aboutIntent = AboutActivity.getAboutActivityIntent(getContext(), wikiConfig.getWikiData());
        startActivity(aboutIntent);
    }

    public int getGridHeight() {
        // Returns 0 while no view exists.
        return mGridView != null ? mGridView.getHeight() : 0;
    }

    public int getGridStartY() {
        return mGridView != null ? (int) mGridView.getY() : 0;
    }

    @Override
    public void onFragmentLoaded(OnLoadedCallback loadedCallback) {
        mIsLoaded = true;
        if (loadedCallback != null) {
            loadedCallback.onLoaded(this);
        }
    }

    @Override
    public boolean isLoaded() {
        return mIsLoaded;
    }

    /**
     * A scroller that already exists keeps its page count and only moves to the given page; a new
     * one is built when onPause has cleared the field.
     */
    private AutoScroller getAutoScroller(int count, int page) {
        if (mAutoScroller == null) {
            mAutoScroller = new AutoScroller(count, page);
        } else {
            mAutoScroller.updatePage(page);
        }
        return mAutoScroller;
    }

    private void startCarouselAutoScroll(int count, int page) {
        // Every start posts another run, so a scroller already waiting on the handler can be
        // queued twice until stopCarouselAutoScroll clears the queue.
        mHandler.postDelayed(getAutoScroller(count, page), AUTOSCROLL_DELAY_MS);
    }

    final void stopCarouselAutoScroll() {
        // The cancel flag stops a run that is already dequeued. Removing every callback on the
        // handler drops any run still waiting.
        if (mAutoScroller != null) {
            mAutoScroller.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    protected void showView(int child) {
        mViewAnimator.setDisplayedChild(child);
    }

    /**
     * Runnable posted on mHandler that advances the carousel one page per run and posts itself
     * again. It stops when cancelled or when the handler has been cleared on detach.
     */
    class AutoScroller implements Runnable {

        private final int mCount;
        private int mPage;
        private boolean mCanceled;

        public AutoScroller(int count, int page) {
            mCount = count;
            mPage = page;
        }

        public void cancel() {
            mCanceled = true;
        }

        @Override
        public void run() {
            if (mCanceled || mHandler == null) {
                return;
            }

            // With a count of 3, page 2 becomes 3, which is not less than 3, so it wraps to 0. A
            // count of 0 also yields page 0.
            mPage++;
            mPage = mPage < mCount ? mPage : 0;

            mViewPager.setCurrentItem(mPage);

            // The run posts itself again, which keeps the loop going until it is cancelled.
            mHandler.postDelayed(this, AUTOSCROLL_DELAY_MS);
        }

        public void cancelOnUserInteraction(int selectedPosition) {
            if (isNewPageSelectedByUser(selectedPosition)) {
                stopCarouselAutoScroll();
            }
        }

        private boolean isNewPageSelectedByUser(int selectedPosition) {
            // A selected page different from the one this scroller last moved to can only come
            // from outside the scroller, which is treated as a user swipe.
            return mPage != selectedPosition;
        }

        public void updatePage(int page) {
            // Called when an existing scroller is reused, so its next step advances from the page
            // now showing.
            mPage = page;
        }
    }
}
