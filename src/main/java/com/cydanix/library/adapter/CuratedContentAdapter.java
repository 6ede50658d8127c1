/*
 * Adapter for curated content that wraps each batch of items in ItemWrapper and adds it to the
 * list, with an ad inside the batch when one is loaded.
 */
package com.cydanix.library.adapter;

import android.content.Context;

import com.cydanix.api.model.CuratedContentItem;
import com.cydanix.commons.ads.AdsProvider;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.library.model.Ad;

import java.util.ArrayList;
import java.util.List;

public class CuratedContentAdapter extends UniversalAdsAdapter {

    private static final int DEFAULT_AD_POSITION = 5;

    public CuratedContentAdapter(Context context, List<ViewHolderManager> holderManagers, AdsProvider adsProvider) {
        super(context, holderManagers, adsProvider);
    }

    @Override
    public boolean isItemEnabled(int position) {
        return ((ItemWrapper) getItem(position)).getItem() instanceof CuratedContentItem;
    }

    public void addCuratedItems(List<CuratedContentItem> items) {
        List<ItemWrapper> wrappedItems = new ArrayList<>(items.size());
        for (CuratedContentItem item : items) {
            wrappedItems.add(new ItemWrapper(item));
        }
        if (adsProvider.isAdLoaded()) {
            // Unlike the grid adapter, this inserts an ad on every call while an ad is loaded, so
            // each added batch gets its own. Example: 2 items put the ad at index 2, and 9 items
            // put it at index 5.
            wrappedItems.add(Math.min(wrappedItems.size(), DEFAULT_AD_POSITION), new ItemWrapper(new Ad()));
        }

        addAllItems(wrappedItems);
    }
}
