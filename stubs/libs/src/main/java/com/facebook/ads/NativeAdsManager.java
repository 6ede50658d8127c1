// Stand-in for the Facebook Audience Network 4.x native ads manager (not served in a fitting version):
// no ad server here, so every load ends with no ad: the listener hears onAdError(AdError.NO_FILL)
// before loadAds returns.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {

    private Listener listener;
    private boolean loaded;

    public NativeAdsManager(Context context, String placementId, int adsCount) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        loaded = false;
        Listener current = listener;
        if (current != null) {
            current.onAdError(AdError.NO_FILL);
        }
    }

    /** True once a load has brought ads; never, here. */
    public boolean isLoaded() {
        return loaded;
    }

    public int getUniqueNativeAdCount() {
        return 0;
    }

    public NativeAd nextNativeAd() {
        return null;
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
