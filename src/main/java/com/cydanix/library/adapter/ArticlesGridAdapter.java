/*
 * Grid adapter that wraps articles in ItemWrapper and appends them page by page. It inserts one ad
 * into the first page only and keeps a load-more footer at the end while more pages exist.
 */
package com.cydanix.library.adapter;

import android.content.Context;

import com.cydanix.api.model.Article;
import com.cydanix.commons.ads.AdsProvider;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.library.model.Ad;
import com.cydanix.library.model.LoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

public class ArticlesGridAdapter extends UniversalAdsAdapter {

    private static final int DEFAULT_AD_POSITION = 5;

    public ArticlesGridAdapter(Context context, List<ViewHolderManager> holderManagers, AdsProvider adsProvider) {
        super(context, holderManagers, adsProvider);
    }

    @Override
    public boolean isItemEnabled(int position) {
        // Only article cells are enabled; ad and footer cells are not.
        return ((ItemWrapper) getItem(position)).getItem() instanceof Article;
    }

    public boolean isFooter(int position) {
        // Guards the empty-list case, where removeFooter passes getSize() - 1 = -1.
        if(position >= 0) {
            return ((ItemWrapper) getItem(position)).getItem() instanceof LoadMoreFooter;
        }

        return false;
    }

    public void addArticles(List<Article> items, boolean isMoreDataAvailable) {
        // The old footer is removed first so the next page follows the previous articles instead
        // of the footer.
        removeFooter();

        List<ItemWrapper> listItems = new ArrayList<>(items.size());
        for (Article item : items) {
            listItems.add(new ItemWrapper(item));
        }
        // the ad is added only with the first page of articles
        if (adsProvider.isAdLoaded() && isEmpty()) {
            // Example: a first page of 3 articles puts the ad at index 3, after all of them; 20
            // articles put it at index 5.
            listItems.add(Math.min(items.size(), DEFAULT_AD_POSITION), new ItemWrapper(new Ad()));
        }
        if (isMoreDataAvailable) {
            listItems.add(new ItemWrapper(new LoadMoreFooter()));
        }

        addAllItems(listItems);
    }

    private void removeFooter() {
        int footerPosition = getSize() - 1;
        if (isFooter(footerPosition)) {
            removeItem(footerPosition);
        }
    }
}
