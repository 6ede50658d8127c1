/*
 * ViewPager adapter for the hero carousel. It keeps its own copy of the items and inflates each
 * page on demand. Each page is filled with the item's thumbnail, title and a play icon shown only
 * for videos. The page's root view is returned as its key, which is why isViewFromObject compares
 * by identity.
 */
package com.cydanix.library.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydanix.api.model.CuratedContentItem;
import com.cydanix.api.model.CuratedContentType;
import com.cydanix.library.R;
import com.cydanix.library.util.Thumbnailer;

import java.util.ArrayList;
import java.util.List;

public class HeroCarouselAdapter extends PagerAdapter {
    private final List<CuratedContentItem> mHeroCarouselItems;
    private final LayoutInflater mLayoutInflater;
    private final View.OnClickListener mPageItemClickListener;
    private final Thumbnailer mThumbnailer;
    /**
     * Screen width in pixels, read once at construction and used as the target width for every
     * hero image.
     */
    private final int mImageWidth;

    public HeroCarouselAdapter(Context context, List<CuratedContentItem> items, View.OnClickListener pageItemClickListener) {
        mThumbnailer = new Thumbnailer(context);
        mThumbnailer.setImagePlaceholder(R.drawable.hero_placeholder);
        mImageWidth = context.getResources().getDisplayMetrics().widthPixels;

        // The items are copied, so later changes to the caller's list do not change getCount
        // behind the pager's back.
        mHeroCarouselItems = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(context);

        mHeroCarouselItems.addAll(items);
        mPageItemClickListener = pageItemClickListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CuratedContentItem item = mHeroCarouselItems.get(position);
        View root = getItemView(container);
        setupImageView((ImageView) root.findViewById(R.id.iv_hero_image), item.getImageUrl());
        setupTitleView((TextView) root.findViewById(R.id.tv_hero_title), item.getLabel());
        setPlayIconVisibility((ImageView) root.findViewById(R.id.iv_play_video_icon), item.getType());
        return root;
    }

    private View getItemView(ViewGroup container) {
        // The view is inflated without attaching, then added explicitly, because instantiateItem
        // must add the page to the container itself.
        View view = mLayoutInflater.inflate(R.layout.item_hero_carousel, container, false);
        // One listener serves every page, so it has to tell pages apart from the clicked view it
        // receives.
        view.setOnClickListener(mPageItemClickListener);
        container.addView(view);
        return view;
    }

    private void setupImageView(ImageView imageView, String imageUrl) {
        mThumbnailer.loadImageForWidth(imageUrl, mImageWidth, imageView);
    }

    private void setupTitleView(TextView titleView, String title) {
        titleView.setText(title);
    }

    private void setPlayIconVisibility(ImageView playIconView, CuratedContentType type) {
        boolean isVideo = type == CuratedContentType.VIDEO;
        // GONE rather than INVISIBLE, so the hidden icon takes no space in the layout.
        playIconView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires item_hero_carousel's root to be a RelativeLayout; any other root type
        // throws ClassCastException here.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return mHeroCarouselItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the root view itself as the key object.
        return view == object;
    }
}
