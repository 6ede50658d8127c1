/*
 * Null-object provider used when ads are disabled or offline. It never has ads, never waits or
 * refreshes, and reports a non-default locale so the factory replaces it once ads are allowed.
 */
package com.cydanix.commons.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;

class EmptyAdsProvider implements AdsProvider {

	@Override
	public boolean isAdLoaded() {
		return false;
	}

	@Override
	public int getAdsCount() {
		return 0;
	}

	@Override
	public NativeAd getNextAd() {
		return null;
	}

	@Override
	public NativeAd getAdByIdOrNext(String id) {
		return null;
	}

	@Nullable
	@Override
	public NativeAd getAdById(String id) {
		return null;
	}

	@Override
	public void waitForAdsToLoad() {
	}

	@Override
	public boolean hasDefaultLocale() {
		return false;
	}

	@Override
	public boolean shouldBeRefreshed() {
		return false;
	}

	@Override
	public void refreshAds() {
		// no-op
	}
}
