/*
 * Builds the request for AdManager's full-screen ad. It gathers targeting parameters from AdUnit,
 * logs them at debug level and attaches them as AdMob network extras on a PublisherAdRequest. A
 * new AdUnit is made on each call, so the parameters follow the currently stored wiki
 * configuration.
 */
package com.cydanix.commons.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import java.util.Set;

public class AdRequestFactory {
    private static final String TAG = AdRequest.class.getCanonicalName();
    private final Context mContext;

    public AdRequestFactory(Context context) {
        mContext = context;
    }

    public PublisherAdRequest create(String hostPrefix) {
        AdUnit adUnit = new AdUnit(mContext);
        Bundle parameters = adUnit.getParameters(hostPrefix);

        debugBundle(parameters);

        return new PublisherAdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, parameters)
                .build();
    }

    /**
     * Each value is read with getString, which matches AdUnit putting only strings into the
     * bundle.
     */
    private void debugBundle(Bundle extras) {
        Set<String> keySet = extras.keySet();
        StringBuilder sb = new StringBuilder();
        sb.append("Ad request custom parameters: ");

        for (String key : keySet) {
            sb.append(key)
                    .append("=")
                    .append(extras.getString(key))
                    .append(" ");
        }

        Log.d(TAG, sb.toString());
    }
}
