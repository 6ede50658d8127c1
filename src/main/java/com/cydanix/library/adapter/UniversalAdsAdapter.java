/*
 * Extends UniversalAdapter with handling for Ad items. Incoming batches drop every Ad entry when
 * the provider reports no ads. Callers can ask for Ad rows to be redrawn, or for the provider's
 * ads that match listed Ad items to be unregistered. The adsProvider is shared with subclasses.
 */
package com.cydanix.library.adapter;

import android.content.Context;

import com.cydanix.commons.ads.AdsProvider;
import com.cydanix.commons.ads.NativeAdUtil;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.UniversalAdapter;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.library.model.Ad;

import java.util.ArrayList;
import java.util.List;

public class UniversalAdsAdapter extends UniversalAdapter {

    protected final AdsProvider adsProvider;

    public UniversalAdsAdapter(Context context, List<ViewHolderManager> managers, AdsProvider adsProvider) {
        super(context, managers);
        this.adsProvider = adsProvider;
    }

    @Override
    public void addAllItems(List<ItemWrapper> items) {
        // The count is checked on each call, so a later batch keeps its Ad entries if ads have
        // become available by then.
        if (adsProvider.getAdsCount() == 0) {
            super.addAllItems(filterOutAdItems(items));
        } else {
            super.addAllItems(items);
        }
    }

    /**
     * In case ads are disabled we need to remove ads items from guiList.
     *
     * @param items to filter
     * @return items without ads
     */
    private List<ItemWrapper> filterOutAdItems(List<ItemWrapper> items) {
        List<ItemWrapper> filteredItems = new ArrayList<>();
        for (ItemWrapper content : items) {
            if (!(content.getItem() instanceof Ad)) {
                filteredItems.add(content);
            }
        }
        return filteredItems;
    }

    public void registerNativeAds() {
        // Only positions holding an Ad are notified, so other rows are not rebound.
        for (int i = 0; i < getItems().size(); i++) {
            if (getItem(i).getItem() instanceof Ad) {
                notifyItemChanged(i);
            }
        }
    }

    public void unregisterNativeAds() {
        for (ItemWrapper wrapper : getItems()) {
            if (wrapper.getItem() instanceof Ad) {
                // Ad items carry only an id; the ad object itself is looked up from the provider.
                String adId = ((Ad) wrapper.getItem()).getAdId();
                NativeAdUtil.unregister(adsProvider.getAdById(adId));
            }
        }
    }
}
