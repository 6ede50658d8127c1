// Stand-in for the Facebook Audience Network 4.x native ad (not served in a fitting version): no ad
// server here, so an ad never gets content.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd implements Ad {

    private final String id;

    public NativeAd(Context context, String placementId) {
        this.id = placementId + "#" + System.identityHashCode(this);
    }

    public String getId() {
        return id;
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    public NativeAdViewAttributes getAdViewAttributes() {
        return null;
    }

    /**
     * The view gets no click or impression handling here, unlike in the SDK.
     */
    public void registerViewForInteraction(View view) {
    }

    public void unregisterView() {
    }

    /**
     * Unlike in the SDK, listeners are dropped and never called.
     */
    public void setAdListener(AdListener adListener) {
    }

    public void setImpressionListener(ImpressionListener impressionListener) {
    }

    /** An image of the ad, by URL and size. */
    public static class Image {
        private final String url;
        private final int width;
        private final int height;

        public Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public int getHeight() {
            return height;
        }
    }
}
