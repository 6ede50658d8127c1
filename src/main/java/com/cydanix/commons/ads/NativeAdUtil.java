/*
 * Detaches a native ad from its view and clears its ad and impression listeners; a null ad is
 * ignored.
 */
package com.cydanix.commons.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;

public class NativeAdUtil {

    private NativeAdUtil() {
    }

    public static void unregister(@Nullable NativeAd ad) {
        if (ad != null) {
            ad.unregisterView();
            ad.setAdListener(null);
            ad.setImpressionListener(null);
        }
    }
}
