/*
 * Curated content grid used inside the single-wiki module. It supplies the base fragment with its
 * grid layout, the "wiki module" tracking label and the wiki's curated-content ad provider. It
 * turns off the list's nested scrolling so the grid scrolls with its parent. newInstance stores
 * the required WikiData under "wikiData".
 */
package com.cydanix.singlewikia.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.ads.AdsProvider;
import com.cydanix.commons.ads.AdsProviderFactory;
import com.cydanix.commons.model.WikiData;
import com.cydanix.library.ui.CuratedContentFragment;
import com.cydanix.singlewikia.lego.R;

public class WikiCuratedContentFragment extends CuratedContentFragment {
    public static final String TAG = WikiCuratedContentFragment.class.getSimpleName();

    public static WikiCuratedContentFragment newInstance(@NonNull WikiData wikiData) {
        WikiCuratedContentFragment fragment = new WikiCuratedContentFragment();
        Bundle args = new Bundle();
        args.putSerializable("wikiData", Preconditions.checkNotNull(wikiData));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wiki_curated_content_grid;
    }

    @Override
    protected String getTrackingContext() {
        return "wiki module";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With nested scrolling off, the enclosing scrolling container moves the grid instead of
        // the list scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override protected AdsProvider getAdsProvider() {
        // Ads come from the provider built for wiki curated content, using the fragment's current
        // context.
        return AdsProviderFactory.getWikiCuratedContentAdsProvider(getContext());
    }
}
