/*
 * Implements the AdListener callbacks as no-ops so that subclasses override only the ones they
 * need.
 */
package com.cydanix.commons.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class BaseAdListener implements AdListener {
	@Override
	public void onError(Ad ad, AdError adError) {

	}

	@Override
	public void onAdLoaded(Ad ad) {

	}

	@Override
	public void onAdClicked(Ad ad) {

	}
}
