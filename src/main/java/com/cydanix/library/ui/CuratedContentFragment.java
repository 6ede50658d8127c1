/*
 * Shows a grid of curated wiki items for one domain and an optional section, loading them over the
 * network and pairing each result with an ad-readiness signal before binding. When the view is
 * created it keeps items already in the adapter, restores items saved in the instance state, or
 * starts a fresh load, in that order of preference. The load switches a ViewAnimator among
 * progress, error and content children. Item taps open an article, category or section screen
 * depending on the item type and send a tracking event. Span count and screen width are read once
 * and cached, and they size both the grid layout and each cell.
 */
package com.cydanix.library.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewAnimator;

import com.cydanix.api.model.CuratedContentItem;
import com.cydanix.api.request.CuratedContentRequest;
import com.cydanix.api.response.CuratedContentResponse;
import com.cydanix.api.util.Preconditions;
import com.cydanix.api.util.StringUtils;
import com.cydanix.commons.ads.AdsProvider;
import com.cydanix.commons.ads.AdsProviderFactory;
import com.cydanix.commons.ads.RxWaitForAds;
import com.cydanix.commons.listeners.AppBarLayoutCallback;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.recycler.BaseRecyclerFragment;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.commons.ui.listener.OnResetUiStateListener;
import com.cydanix.commons.utils.CoordinatorLayoutUtils;
import com.cydanix.commons.view.GridSpacingItemDecoration;
import com.cydanix.library.R;
import com.cydanix.library.adapter.CuratedContentAdapter;
import com.cydanix.library.manager.CuratedContentHolderManager;
import com.cydanix.library.manager.SquareAdHolderManager;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.IntentActions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class CuratedContentFragment extends BaseRecyclerFragment<CuratedContentAdapter> implements OnResetUiStateListener {

    public static final String TAG = CuratedContentFragment.class.getSimpleName();

    /**
     * Bundle key under which onSaveInstanceState stores the adapter's items and restoreState reads
     * them back.
     */
    private static final String KEY_CURATED_ITEMS = "curate_items";
    private static final String KEY_SECTION = "section";

    private static final String TRACKING_NAME = "CuratedContentFragment";
    /**
     * Child indexes of the ViewAnimator, chosen through showView.
     */
    private static final int VIEW_PROGRESS = 0;
    private static final int VIEW_ERROR = 1;
    private static final int VIEW_CONTENT = 3;

    protected List<CuratedContentItem> curatedItems = new ArrayList<>();
    protected LayoutInflater inflater;
    /**
     * Retry handler bound to the no-network view, so tapping it starts a new load.
     */
    protected View.OnClickListener mErrorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadData();
        }
    };
    /**
     * Zero means not read yet; getSpanCount and getScreenWidth fill these on first use.
     */
    private int spanCount;
    private int screenWidth;
    private String section;
    private ViewAnimator viewAnimator;
    /**
     * Current load, kept so onDestroy can cancel it before its callbacks touch the views.
     */
    private Subscription subscription;

    /**
     * A null wikiData fails at once through checkNotNull, while a null section is allowed and is
     * read back as an empty string in onCreate.
     */
    public static CuratedContentFragment newInstance(WikiData wikiData, String section) {
        CuratedContentFragment fragment = new CuratedContentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("wikiData", Preconditions.checkNotNull(wikiData));
        bundle.putString(KEY_SECTION, section);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Bundle.getString with a default returns "" both when the key is missing and when null
        // was stored, so section is never null afterwards.
        section = getArguments().getString(KEY_SECTION, "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        onFragmentViewCreated(view, savedInstance);

        // The decoration uses the same span count as the layout manager, so the spacing matches
        // the columns.
        int articleGridPadding = getResources().getDimensionPixelSize(R.dimen.article_grid_padding);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(getSpanCount(), articleGridPadding);
        mRecyclerView.addItemDecoration(gridSpacingItemDecoration);
    }

    /**
     * Items still held by the adapter take priority over saved state, and a network load happens
     * only when neither is available.
     */
    protected void onFragmentViewCreated(View view, Bundle savedInstance) {
        viewAnimator = (ViewAnimator) view.findViewById(R.id.animator_articles_grid);
        view.findViewById(R.id.no_network).setOnClickListener(mErrorClickListener);
        if (!mAdapter.isEmpty()) {
            showView(VIEW_CONTENT);
        } else if (savedInstance != null) {
            restoreState(savedInstance);
        } else {
            loadData();
        }
    }

    /**
     * The saved list is cast to an ArrayList of ItemWrapper, matching what onSaveInstanceState
     * stores; a missing or empty list falls back to a network load.
     */
    protected void restoreState(Bundle savedInstance) {
        List<ItemWrapper> curatedContentItems = (ArrayList<ItemWrapper>) savedInstance.getSerializable(KEY_CURATED_ITEMS);
        if(curatedContentItems == null || curatedContentItems.isEmpty()){
            loadData();
        } else {
            mAdapter.addAllItems(curatedContentItems);
            showView(VIEW_CONTENT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_articles_list_grid;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    @Override
    protected CuratedContentAdapter getAdapter() {
        // Both holder managers get the same computed cell width.
        String domain = getWikiData().getDomain();
        int width = getCuratedContentItemWidth();
        List<ViewHolderManager> holderManagers = Arrays.asList(
            new CuratedContentHolderManager(width),
            new SquareAdHolderManager(domain, width, getTrackingContext(), getAdsProvider()));
        return new CuratedContentAdapter(getActivity(), holderManagers, getAdsProvider());
    }

    protected String getTrackingContext(){
        return "category";
    }

    @Override
    protected void onItemClick(View itemView, int position) {
        // Assumes the wrapper at the tapped position holds a CuratedContentItem; the cast throws
        // otherwise.
        CuratedContentItem curatedContentItem = (CuratedContentItem) mAdapter.getItem(position).getItem();
        onCuratedContentItemSelection(curatedContentItem);
        TrackerUtil.wikiTopPickTapped(curatedContentItem.getType().toString(), "CategoriesListActivity");
    }

    protected void openSection(String title, String label) {
        startActivity(IntentActions.getSectionIntent(getActivity(), getWikiData(), title, label));
    }

    protected void openArticle(String title, String label) {
        startActivity(IntentActions.getArticleIntent(getActivity(), getWikiData(), title, label));
    }

    protected void openCategory(String title, String label) {
        startActivity(IntentActions.getCategoryIntent(getActivity(), getWikiData(), title, label));
    }

    /**
     * BLOG and ARTICLE share the article path; any type without its own case opens a category and
     * sends no tracking event.
     */
    protected void onCuratedContentItemSelection(CuratedContentItem curatedContentItem) {
        switch (curatedContentItem.getType()) {
            case BLOG:
            case ARTICLE:
                openArticle(curatedContentItem.getTitle(), curatedContentItem.getLabel());
                TrackerUtil.articleViewed(getWikiData().getDomain(), curatedContentItem.getTitle(), TRACKING_NAME, TRACKING_NAME);
                break;
            case CATEGORY:
                openCategory(curatedContentItem.getTitle(), curatedContentItem.getLabel());
                TrackerUtil.categoryViewed(getWikiData().getDomain(), curatedContentItem.getTitle(), TRACKING_NAME);
                break;
            case SECTION:
                openSection(curatedContentItem.getTitle(), curatedContentItem.getLabel());
                TrackerUtil.tagViewed(getWikiData().getDomain(), curatedContentItem.getTitle());
                break;
            default:
                openCategory(curatedContentItem.getTitle(), curatedContentItem.getLabel());
                break;
        }

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getActivity(), getSpanCount());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the adapter's current items, which restoreState reads back when the adapter is
        // empty on view creation.
        outState.putSerializable(KEY_CURATED_ITEMS, mAdapter.getItems());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Native ad registration is paired with unregistration in onPause, which happens before
        // super.onPause.
        mAdapter.registerNativeAds();
    }

    @Override
    public void onPause() {
        mAdapter.unregisterNativeAds();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancels a pending load so onNext or onError cannot call showView after the fragment is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    protected AdsProvider getAdsProvider() {
        return AdsProviderFactory.getCategoryAdsProvider(getContext());
    }

    private int getCuratedContentItemWidth() {
        // Both operands are ints, so the division truncates before Math.round sees it: 1000 px
        // over 3 spans gives 333.
        return Math.round(getScreenWidth()/getSpanCount());
    }

    private int getScreenWidth() {
        if (screenWidth == 0) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
        }

        return screenWidth;
    }

    private int getSpanCount() {
        if (spanCount == 0) {
            // The value is read from resources, so it can differ by configuration qualifier.
            spanCount = getResources().getInteger(R.integer.category_span_count);
        }

        return spanCount;
    }

    protected void loadData() {
        // Progress is shown first and stays up if the response carries no items, since
        // bindCuratedContent then changes nothing.
        showView(VIEW_PROGRESS);

        CuratedContentRequest curatedContentRequest = new CuratedContentRequest(getWikiData().getDomain());

        // When section is empty, the request is sent without a section filter.
        if (!StringUtils.isEmpty(section)) {
            curatedContentRequest.section(section);
        }

        Observable<CuratedContentResponse> requestResponsesObservable = curatedContentRequest.callObservable();
        Observable<Void> waitForAdsObservable = new RxWaitForAds(getAdsProvider()).observable();

        // combineLatest emits only after both sources have emitted, so the content waits for the
        // ads signal as well as the response. The work runs on the io scheduler and the callbacks
        // run on the main thread.
        subscription = Observable.combineLatest(requestResponsesObservable, waitForAdsObservable, combineResponseWithAds())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CuratedContentResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showView(VIEW_ERROR);
                    }

                    @Override
                    public void onNext(CuratedContentResponse curatedContentResponse) {
                        // Replaces the held list with this response's items before binding them.
                        CuratedContentFragment.this.curatedItems = curatedContentResponse.getItems();
                        bindCuratedContent();
                    }
                });
    }

    @NonNull
    private Func2<CuratedContentResponse, Void, CuratedContentResponse> combineResponseWithAds() {
        return new Func2<CuratedContentResponse, Void, CuratedContentResponse>() {

            @Override
            public CuratedContentResponse call(CuratedContentResponse response, Void aVoid) {
                // The ads value is ignored; only its arrival matters, and the response passes
                // through unchanged.
                return response;
            }
        };
    }

    protected void bindCuratedContent() {
        // An empty list leaves the adapter and the current view as they are.
        if(!curatedItems.isEmpty()){
            mAdapter.addCuratedItems(curatedItems);
            showView(VIEW_CONTENT);
        }
    }

    @Override
    public void onResetUi() {
        // Scrolls the grid back to its first item when the host asks for a UI reset.
        mRecyclerView.smoothScrollToPosition(0);
    }

    final void showView(int viewId) {
        // The hosting activity is cast to AppBarLayoutCallback, so it must implement that
        // interface or this throws ClassCastException. The content index is passed along with the
        // requested child.
        CoordinatorLayoutUtils.displayViewAnimatorChild(
                viewAnimator, (AppBarLayoutCallback) getActivity(), VIEW_CONTENT, viewId);
    }

}
