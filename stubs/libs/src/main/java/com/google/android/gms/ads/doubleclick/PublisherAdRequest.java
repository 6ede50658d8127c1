// Stand-in for play-services-ads' publisher ad request (not served): holds the network extras it
// was built with.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class PublisherAdRequest {

    private final Map<Class<?>, Bundle> networkExtras;

    private PublisherAdRequest(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    @Override
    public String toString() {
        return "PublisherAdRequest" + networkExtras.keySet();
    }

    public static final class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<Class<?>, Bundle>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        /**
         * Unlike the real builder, this stub keeps only network extras; it takes no keywords,
         * custom targeting or content URL.
         */
        public PublisherAdRequest build() {
            return new PublisherAdRequest(new HashMap<Class<?>, Bundle>(networkExtras));
        }
    }
}
