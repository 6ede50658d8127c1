/*
 * Wraps a NativeAdsManager for one placement and starts loading in the constructor. Both success
 * and failure mark loading as finished and wake threads blocked in waitForAdsToLoad, which waits
 * at most three seconds. Ads handed out are cached by id so a row can get the same ad back later.
 * shouldBeRefreshed allows a reload only when no ads remain and more than 20 seconds have passed
 * since the last refresh.
 */
package com.cydanix.commons.ads;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class BaseAdsProvider implements NativeAdsManager.Listener, AdsProvider {
	private static final long LOADING_TIMEOUT = 3000; // set loading timeout to 3 seconds
	@CallSuper
	@Override
	public void onAdsLoaded() {
		// notifyAll runs before the flag is set, but waiters resume only after this block releases
		// the lock, so they see the flag set.
		synchronized (loadingLock) {
			loadingLock.notifyAll();
			setLoaded(true);
			Log.i(tag, "ads loaded");
		}
	}

	private static final long REFRESH_MIN_INTERVAL_MS = 20000; // minimum 20 seconds interval between Ad requests

	protected final NativeAdsManager adsManager;
	/**
	 * Zero means never refreshed, so the interval test passes on the first check.
	 */
	private long lastRefreshTime = 0;
	protected final String tag;
	protected final Map<String, NativeAd> adsById = new HashMap<>();
	private final Object loadingLock = new Object();
	private boolean isLoaded = false;
	private final Locale locale;

	protected BaseAdsProvider(Context context, String tag, String placementId, int ads) {
		this.tag = tag;
		this.locale = Locale.getDefault();
		this.adsManager = new NativeAdsManager(context.getApplicationContext(), placementId, ads);
		this.adsManager.setListener(this);
		this.adsManager.loadAds();
	}

	@CallSuper
	@Override
	public void onAdError(AdError adError) {
		synchronized (loadingLock) {
			loadingLock.notifyAll();
			// A failed load also counts as finished, so waiters stop and shouldBeRefreshed may ask
			// again.
			setLoaded(true);
			Log.i(tag, "ads loading error: " + adError.getErrorMessage());
		}
	}

	@Override
	public boolean isAdLoaded() {
		return adsManager.isLoaded();
	}

	protected boolean isLoaded() {
		synchronized (loadingLock) {
			return isLoaded;
		}
	}

	protected void setLoaded(boolean loaded) {
		synchronized (loadingLock) {
			isLoaded = loaded;
		}
	}

	@Override
	public boolean shouldBeRefreshed() {
		// For example, loaded with zero ads and a last refresh 25 s ago gives true; 15 s ago gives
		// false.
		return isLoaded() && getAdsCount() == 0 &&
				((System.currentTimeMillis() - lastRefreshTime) > REFRESH_MIN_INTERVAL_MS);
		// refresh should be postponed if the current ad request was issued less as REFRESH_MIN_INTERVAL_MS  ago
	}

	@Override
	public void refreshAds() {
		lastRefreshTime = System.currentTimeMillis();
		adsManager.loadAds();
	}

	@Override
	public int getAdsCount() {
		return isAdLoaded() ? adsManager.getUniqueNativeAdCount() : 0;
	}

	@Nullable
	@Override
	public NativeAd getNextAd() {
		NativeAd ad = adsManager.nextNativeAd();
		if (ad != null) {
			// Caching by id lets getAdByIdOrNext return the same ad when the same id is requested
			// again.
			adsById.put(ad.getId(), ad);
		}
		return ad;
	}

	@Override
	@Nullable
	public NativeAd getAdByIdOrNext(final String id) {
		NativeAd ad;
		if (adsById.containsKey(id)) {
			Log.i(tag, "getting an ad from cache by id: " + id);
			ad = adsById.get(id);
		} else {
			Log.i(tag, "ad not found in cache");
			ad = getNextAd();
		}
		return ad;
	}

	@Nullable
	@Override
	public NativeAd getAdById(String id) {
		return adsById.get(id);
	}

	@Override
	public void waitForAdsToLoad() {
		// Returns at once if loading has finished; otherwise it blocks up to three seconds, and an
		// interrupt only ends the wait early.
		if (!isLoaded()) {
			try {
				// wait at most LOADING_TIMEOUT for the ads to load
				synchronized (loadingLock) {
					loadingLock.wait(LOADING_TIMEOUT);
				}
			} catch (InterruptedException ignored) {
			}
		}
	}

	/**
	 * Compares the locale captured at construction with the current default.
	 */
	public boolean hasDefaultLocale() {
		// if locale changes, we need a new AdsProvider object
		return locale.equals(Locale.getDefault());
	}
}
