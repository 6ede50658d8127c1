/*
 * Renders native ads from com.facebook.ads in recycler rows that stand for Ad items. The manager
 * holds the domain, tracking context, ads provider and a square icon size, and passes them to each
 * holder it creates. On bind, the holder asks the provider for the ad with the item's stored id or
 * the next one, and writes the returned ad's id back into the item. It then fills the title, call
 * to action, icon and AdChoices view; when no ad comes back, the row is hidden. Listeners attached
 * to each ad report taps and impressions to TrackerUtil.
 */
package com.cydanix.library.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.ImpressionListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdViewAttributes;
import com.squareup.picasso.Picasso;
import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.ads.AdsProvider;
import com.cydanix.commons.ads.BaseAdListener;
import com.cydanix.commons.recycler.universal.BaseViewHolder;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.library.R;
import com.cydanix.library.model.Ad;
import com.cydanix.library.tracker.TrackerUtil;

public class SquareAdHolderManager implements ViewHolderManager {

    private final String domain;
    private int imageSize;
    private final String trackingContext;
    private final AdsProvider adsProvider;

    public SquareAdHolderManager(String domain, int itemWidth, String trackingContext, AdsProvider adsProvider) {
        this.domain = domain;
        this.adsProvider = adsProvider;
        // The icon edge is two fifths of the item width. Multiplying before the integer division
        // keeps precision: a width of 9 gives 18 / 5 = 3, not 9 / 5 * 2 = 2.
        this.imageSize = itemWidth * 2 / 5;
        this.trackingContext = trackingContext;
    }

    @Override
    public boolean matches(Object object) {
        return object instanceof Ad;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_ad, parent, false);
        return new SquareAdViewHolder(view, domain, imageSize, trackingContext, adsProvider);
    }

    public static class SquareAdViewHolder extends BaseViewHolder<ItemWrapper<Ad>> {


        private final TextView title;
        private final ViewGroup adChoiceContainer;
        private final TextView actionButton;
        private final ImageView image;
        private final AdsProvider adsProvider;
        private final String domain;
        private final int imageSize;
        private final String trackingContext;

        public SquareAdViewHolder(View itemView, String domain, int imageSize, String trackingContext, AdsProvider adsProvider) {
            super(itemView);

            this.adsProvider = adsProvider;

            adChoiceContainer = (ViewGroup) itemView.findViewById(R.id.ad_choices_container);
            title = (TextView) itemView.findViewById(R.id.ad_title);
            actionButton = (TextView) itemView.findViewById(R.id.ad_action_button);
            image = (ImageView) itemView.findViewById(R.id.ad_image);
            this.domain = domain;
            this.imageSize = imageSize;
            this.trackingContext = trackingContext;
            // Capping the view at the icon size matches the resize applied when Picasso loads the
            // icon.
            image.setMaxHeight(imageSize);
            image.setMaxWidth(imageSize);
        }

        @Override
        public void bind(ItemWrapper<Ad> item) {
            final Ad ad = item.getItem();
            // Storing the returned ad's id means later binds of this item pass that id to
            // getAdByIdOrNext. When no ad is returned, the stored id is left as it was.
            final NativeAd nativeAd = adsProvider.getAdByIdOrNext(ad.getAdId());
            if (null != nativeAd) {
                ad.setAdId(nativeAd.getId());
            }
            bind(nativeAd);
        }

        public void bind(final NativeAd ad) {
            if (null == ad) {
                // A missing ad collapses the row. The other branch sets VISIBLE again because a
                // reused holder may have been hidden before.
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                ad.registerViewForInteraction(Preconditions.checkNotNull(itemView));

                // New listeners are set on every bind. Taps carry the tracking context and domain,
                // while impressions carry neither.
                ad.setImpressionListener(new TrackingImpressionListener());
                ad.setAdListener(new TrackingAdListener(trackingContext, domain));

                // Clearing the container first keeps a reused row to a single AdChoicesView.
                adChoiceContainer.removeAllViews();
                adChoiceContainer.addView(new AdChoicesView(adChoiceContainer.getContext(), ad, true));
                title.setText(ad.getAdTitle());
                actionButton.setText(ad.getAdCallToAction());

                // The icon is resized to a square of imageSize and shows the placeholder until it
                // loads.
                Picasso.with(image.getContext())
                        .load(ad.getAdIcon().getUrl())
                        .placeholder(R.drawable.hero_placeholder)
                        .resize(imageSize, imageSize)
                        .into(image);

                // The button colours are changed only when the ad supplies view attributes.
                if (ad.getAdViewAttributes() != null) {
                    NativeAdViewAttributes adViewAttributes = ad.getAdViewAttributes();
                    actionButton.setTextColor(adViewAttributes.getButtonTextColor());
                    actionButton.setBackgroundColor(adViewAttributes.getButtonColor());
                }
            }
        }
    }

    /**
     * Reports taps on an ad with the tracking context and domain. Every other callback keeps the
     * behaviour of BaseAdListener.
     */
    final static class TrackingAdListener extends BaseAdListener{

        private final String context;
        private final String domain;

        TrackingAdListener(String context, String domain) {
            this.context = context;
            this.domain = domain;
        }

        @Override
        public void onAdClicked(com.facebook.ads.Ad ad) {
            TrackerUtil.squareAdTapped(context, domain);
        }
    }

    /**
     * Reports each impression the ad library logs, with no context or domain.
     */
    final static class TrackingImpressionListener implements ImpressionListener {
        @Override
        public void onLoggingImpression(com.facebook.ads.Ad ad) {
            TrackerUtil.squareAdImpression();
        }
    }
}
