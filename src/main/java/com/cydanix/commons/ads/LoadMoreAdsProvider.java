/*
 * Hands out native ads one at a time. While the ads manager still has ads from its current batch,
 * each call takes a fresh one and caches it by id. Once that batch is used up, each call returns a
 * random ad from the cache and starts loading another batch. onAdsLoaded resets the counters that
 * getNextAd and getAdsCount compare.
 */
package com.cydanix.commons.ads;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.facebook.ads.NativeAd;

import java.util.Iterator;
import java.util.Random;

public class LoadMoreAdsProvider extends BaseAdsProvider {

    private final Random random = new Random();
    private int adsFetched = 0;
    private int adsRequested = 0;

    protected LoadMoreAdsProvider(final Context context, final String tag, final String placementId, int adsToLoad) {
        super(context, tag, placementId, adsToLoad);
    }

    @Override
    public void onAdsLoaded() {
        super.onAdsLoaded();
        adsRequested = 0;
        adsFetched = adsManager.getUniqueNativeAdCount();
    }

    @Override
    public boolean isAdLoaded() {
        return adsById.size() > 0 || adsManager.isLoaded();
    }

    @Override
    public int getAdsCount() {
        // Counts cached ads plus ads in the batch that have not been requested yet; e.g. 3 cached,
        // 5 fetched and 2 requested gives 3 + 3 = 6.
        return adsById.size() + Math.max(adsFetched - adsRequested, 0);
    }

    @Nullable
    @Override
    public NativeAd getNextAd() {
        Log.i(tag, "getting a new ad");

        NativeAd ad;

        // The cache is only sampled when the batch is used up and it holds at least one ad, so
        // getRandomAd never sees an empty map; in the other branch the result may be null.
        if (adsRequested < adsFetched || adsById.isEmpty()) {
            ad = adsManager.nextNativeAd();
            if (ad != null) {
                adsById.put(ad.getId(), ad);
            }
        } else {
            ad = getRandomAd();
            Log.i(tag, "no more original ads - fetched a cached one with id: " + ad.getId());
        }

        adsRequested++;
        loadMoreAdsIfNecessary();

        return ad;
    }

    private NativeAd getRandomAd() {
        final Iterator<String> keys = adsById.keySet().iterator();
        final int randomPosition = random.nextInt(adsById.size());

        for (int i = 0; i < randomPosition; i++) {
            keys.next();
        }

        return adsById.get(keys.next());
    }

    private void loadMoreAdsIfNecessary() {
        // setLoaded(false) runs before loadAds so that later calls start no second load while
        // isLoaded() stays false.
        if (adsRequested >= adsFetched && isLoaded()) {
            Log.i(tag, "fetching more ads");

            setLoaded(false);
            adsManager.loadAds();
        }
    }
}
