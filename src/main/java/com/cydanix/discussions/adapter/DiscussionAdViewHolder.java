/*
 * Binds a Facebook Audience Network native ad into a discussion list row. bind asks
 * adsProvider.getAdByIdOrNext for a NativeAd. With none, the row is hidden. Otherwise bind fills
 * the icon, title, body, sponsored label, cover image, call-to-action text and AdChoices view, and
 * registers the row for ad interaction. Nested listeners report impressions and clicks to
 * DiscussionsTrackerUtil, and clicks are tagged with the domain given at construction.
 */
package com.cydanix.discussions.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.ImpressionListener;
import com.facebook.ads.NativeAd;
import com.squareup.picasso.Picasso;
import com.cydanix.api.util.Preconditions;
import com.cydanix.api.util.StringUtils;
import com.cydanix.commons.ads.AdsProvider;
import com.cydanix.commons.ads.BaseAdListener;
import com.cydanix.commons.utils.AvatarLoader;
import com.cydanix.discussions.R;
import com.cydanix.discussions.tracker.DiscussionsTrackerUtil;

public class DiscussionAdViewHolder extends RecyclerView.ViewHolder {
	final private TextView adTitle;
	final private TextView adSponsored;
	final private TextView adBody;
	final private ImageView adIcon;
	final private ViewGroup adChoiceContainer;
	final private TextView adButton;
	final private ImageView adImage;

	/**
	 * Checked to be non-empty in the constructor; it is used only to tag ad click tracking.
	 */
	final private String domain;

	public DiscussionAdViewHolder(@NonNull final View view, @NonNull String domain) {
		super(Preconditions.checkNotNull(view));
		this.domain = Preconditions.checkNotEmpty(domain);
		this.adChoiceContainer = (ViewGroup) view.findViewById(R.id.ad_choices_container);
		this.adTitle = (TextView) view.findViewById(R.id.ad_title);
		this.adSponsored = (TextView) view.findViewById(R.id.ad_sponsored);
		this.adBody = (TextView) view.findViewById(R.id.ad_body);
		this.adIcon = (ImageView) view.findViewById(R.id.ad_icon);
		this.adImage = (ImageView) view.findViewById(R.id.ad_image);
		this.adButton = (TextView) view.findViewById(R.id.ad_action_button);
	}

	public void bind(@NonNull AdsProvider adsProvider, String adId) {
		Preconditions.checkNotNull(adsProvider);
		NativeAd nativeAd = adsProvider.getAdByIdOrNext(adId);

		if (nativeAd == null) {
			// GONE when no ad is available. The else branch restores VISIBLE, because a recycled
			// holder may have been hidden on an earlier bind.
			itemView.setVisibility(View.GONE);
		} else {
			itemView.setVisibility(View.VISIBLE);
			Context context = itemView.getContext();
			AvatarLoader.with(context, Picasso.with(context)).loadAvatarWithPlaceholder(nativeAd.getAdIcon().getUrl(), AvatarLoader.AvatarSize.SMALL_30).into(adIcon);
			adTitle.setText(nativeAd.getAdTitle());
			adBody.setText(nativeAd.getAdBody());

			// A body made only of whitespace counts as empty, and its view is hidden.
			if (StringUtils.isEmpty(nativeAd.getAdBody().trim())) {
				adBody.setVisibility(View.GONE);
			} else {
				adBody.setVisibility(View.VISIBLE);
			}

			// Holders are recycled, so without this clear each bind would stack another
			// AdChoicesView into the container.
			adChoiceContainer.removeAllViews();
			AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
			adChoiceContainer.addView(adChoicesView);

			// A bullet character with a space on each side sits in front of the localized
			// "sponsored" label.
			String sponsored = " \u2022 " + context.getString(R.string.sponsored);
			adSponsored.setText(sponsored);
			// The minimum height comes from the cover image's reported height, so the row keeps
			// that height while Picasso shows the placeholder.
			adImage.setMinimumHeight(nativeAd.getAdCoverImage().getHeight());

			Picasso.with(adImage.getContext())
					.load(nativeAd.getAdCoverImage().getUrl())
					.placeholder(R.drawable.hero_placeholder)
					.into(adImage);

			adButton.setText(nativeAd.getAdCallToAction());
			// The whole row, not only the button, becomes the ad's clickable area.
			nativeAd.registerViewForInteraction(itemView);

			// New impression and click listeners are attached on every bind.
			nativeAd.setImpressionListener(new ThreadAdImpressionListener());
			nativeAd.setAdListener(new ThreadAdListener(domain));
		}
	}

	static class ThreadAdImpressionListener implements ImpressionListener {
		@Override
		public void onLoggingImpression(final Ad ad) {
			DiscussionsTrackerUtil.postAdImpression();
		}
	}

	static class ThreadAdListener extends BaseAdListener {
		final private String domain;

		ThreadAdListener(String domain) {
			this.domain = domain;
		}

		@Override
		public void onAdClicked(final Ad ad) {
			// The click is tagged with the fixed "discussions" label and the holder's domain.
			DiscussionsTrackerUtil.postAdTapped("discussions", domain);
		}
	}
}
