/*
 * Hands out one cached native ad provider per screen, each held in a static field that is
 * reassigned on every call. getAdsProvider returns the shared empty provider when ads are disabled
 * or there is no network. It builds a new provider when none exists or the default locale has
 * changed. Otherwise it reuses the current provider, triggering a refresh when that provider asks
 * for one. Callers should use the value returned each time, since the cached provider can be
 * replaced between calls.
 */
package com.cydanix.commons.ads;

import android.content.Context;

import com.cydanix.commons.utils.NetworkUtils;

public final class AdsProviderFactory {
	private static final String PLACEMENT_ID_HOME_DISCUSSIONS = "YOUR_PLACEMENT_ID_HOME_DISCUSSIONS";
	private static final String PLACEMENT_ID_CATEGORY = "YOUR_PLACEMENT_ID_CATEGORY";
	private static final String PLACEMENT_ID_THREADS = "YOUR_PLACEMENT_ID_THREADS";
	private static final String PLACEMENT_ID_HOME_CATEGORY = "YOUR_PLACEMENT_ID_HOME_CATEGORY";
	private static final String PLACEMENT_ID_WIKI_CURATED_CONTENT = "YOUR_PLACEMENT_ID_WIKI_CURATED_CONTENT";
	/**
	 * One instance serves every screen while ads are off. Its hasDefaultLocale is false, so the
	 * next call with ads on builds a real provider.
	 */
	public static final AdsProvider EMPTY_ADS_PROVIDER = new EmptyAdsProvider();

	private static AdsProvider homeDiscussionsAdsProvider;
	private static AdsProvider categoryAdsProvider;
	private static AdsProvider threadsAdsProvider;
	private static AdsProvider homeCategoryAdsProvider;
	private static AdsProvider wikiCuratedContentAdsProvider;

	private AdsProviderFactory() {
		// disable initiator
	}

	public static AdsProvider getHomeDiscussionsAdsProvider(Context context) {
		// Loads one ad per request; passing false selects BaseAdsProvider instead of
		// LoadMoreAdsProvider.
		homeDiscussionsAdsProvider = getAdsProvider(context, homeDiscussionsAdsProvider, "HomeDiscussionsAdsProvider",
				PLACEMENT_ID_HOME_DISCUSSIONS, 1, false);
		return homeDiscussionsAdsProvider;
	}

	public static AdsProvider getCategoryAdsProvider(Context context) {
		categoryAdsProvider = getAdsProvider(context, categoryAdsProvider,
				"CategoryAdsProvider", PLACEMENT_ID_CATEGORY, 1, true);
		return categoryAdsProvider;
	}

	public static AdsProvider getWikiCuratedContentAdsProvider(Context context) {
		wikiCuratedContentAdsProvider = getAdsProvider(context, wikiCuratedContentAdsProvider,
				 "WikiCuratedContentAdsProvider", PLACEMENT_ID_WIKI_CURATED_CONTENT, 1, true);
		return wikiCuratedContentAdsProvider;
	}

	public static AdsProvider getThreadsAdsProvider(Context context) {
		threadsAdsProvider = getAdsProvider(context, threadsAdsProvider, "ThreadsAdsProvider", PLACEMENT_ID_THREADS, 1, true);
		return threadsAdsProvider;
	}

	public static AdsProvider getHomeCategoryAdsProvider(Context context) {
		homeCategoryAdsProvider = getAdsProvider(context, homeCategoryAdsProvider,
				"HomeCategoryAdsProvider", PLACEMENT_ID_HOME_CATEGORY, 1, false);
		return homeCategoryAdsProvider;
	}

	private static AdsProvider getAdsProvider(Context context,
											  AdsProvider currentAdsProvider,
											  String tag, String placementId, int adsToLoad, boolean loadMore) {
		AdsProvider newAdsProvider = currentAdsProvider;
		if (!shouldLoadAds(context)) {
			newAdsProvider = EMPTY_ADS_PROVIDER;
		} else {
			// if ads are enabled then create or reuse a provider
			if (currentAdsProvider == null || !currentAdsProvider.hasDefaultLocale()) {
				newAdsProvider = loadMore
						? new LoadMoreAdsProvider(context, tag, placementId, adsToLoad)
						: new BaseAdsProvider(context, tag, placementId, adsToLoad);
			} else if (currentAdsProvider.shouldBeRefreshed()) {
				// The same provider object is kept; only its ads are requested again.
				currentAdsProvider.refreshAds();
			}
		}
		return newAdsProvider;
	}

	/**
	 * A fresh AdPreferences is read on every call, so a toggled setting takes effect on the next
	 * request.
	 */
	private static boolean shouldLoadAds(Context context) {
		return new AdPreferences(context).isAdEnabled() && NetworkUtils.isNetworkConnected(context);
	}
}
