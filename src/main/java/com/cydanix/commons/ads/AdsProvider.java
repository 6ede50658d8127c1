/*
 * Contract for a native ad source: getting ads by id or in turn, waiting for loading, and deciding
 * on refresh or replacement.
 */
package com.cydanix.commons.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;

public interface AdsProvider {

	boolean isAdLoaded();

	int getAdsCount();

	NativeAd getNextAd();

	NativeAd getAdByIdOrNext(final String id);

	@Nullable
	NativeAd getAdById(final String id);

	void waitForAdsToLoad();

	boolean hasDefaultLocale();

	boolean shouldBeRefreshed();

	void refreshAds();

}
