/*
 * Fills a fixed-width grid with square tiles: curated content items, an optional discussion tile
 * and an optional native ad tile. The column count and the square tile size are fixed when the
 * view is built, from the span-count resource and the screen width. addCuratedItems works out how
 * many tiles fit, clears the grid and builds each slot in order. Each slot's margins come from
 * GridSpacingCalculator. Clicks on curated and discussion tiles go to the registered listener, and
 * nothing happens if none is set.
 */
package com.cydanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.cydanix.api.model.CuratedContentItem;
import com.cydanix.commons.ads.AdsProvider;
import com.cydanix.commons.ads.AdsProviderFactory;
import com.cydanix.commons.utils.FontManager;
import com.cydanix.commons.utils.GridSpacingCalculator;
import com.cydanix.library.R;
import com.cydanix.library.manager.SquareAdHolderManager;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.CuratedContentTypeUtils;
import com.cydanix.library.util.Thumbnailer;

import java.util.ArrayList;
import java.util.List;

public class CuratedGridView extends GridLayout {
    /**
     * Smallest number of tiles the grid aims for; getMaxItemsCount rounds it up to whole rows.
     */
    private static final int ORIGINAL_CURATED_CONTENT_ITEMS = 6;
    private static final int MAX_ROWS = 4;

    OnCuratedItemClickListener mListener;
    private final LayoutInflater mInflater;
    /**
     * Holds the curated items currently shown, as a subList view of the list the caller passed in.
     */
    private List<CuratedContentItem> mItems = new ArrayList<>();
    private Thumbnailer mThumbnailer;
    /**
     * Side length in pixels of every square tile, computed once at construction.
     */
    private int itemWidth;

    public CuratedGridView(Context context) {
        this(context, null);
    }

    public CuratedGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CuratedGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mInflater = LayoutInflater.from(context);
        mThumbnailer = new Thumbnailer(context);
        Resources resources = getResources();
        // Must run before getItemWidth, which divides by getColumnCount.
        setColumnCount(resources.getInteger(R.integer.home_curated_content_span_count));
        itemWidth = getItemWidth(resources);
    }

    public void setOnCuratedItemListener(OnCuratedItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Returns true when some curated items did not fit. Example with 3 columns (max 6): 8 items
     * plus ad plus discussion gives itemsToAdd 10, addMax 6, curatedItemsCount 4, and it returns
     * true since 8 > 4.
     */
    public boolean addCuratedItems(List<CuratedContentItem> items, boolean withDiscussionTile, NativeAd adView, String domain) {
        int adCount = adView != null ? 1 : 0;
        int discussionTile = withDiscussionTile ? 1 : 0;
        final int itemsToAdd = items.size() + adCount + discussionTile;
        final int addMax = Math.min(itemsToAdd, getMaxItemsCount());

        int curatedItemsCount = addMax - adCount - discussionTile;
        // Skipped when only the ad and discussion tiles fit; in that case every slot is one of
        // those tiles, so mItems is not read.
        if (curatedItemsCount > 0) {
            mItems = items.subList(0, curatedItemsCount);
        }

        // Clears earlier tiles so a repeated call replaces the grid rather than appending to it.
        removeAllViews();
        Resources resources = getResources();
        int margin = resources.getDimensionPixelSize(R.dimen.article_grid_padding);
        int position = 0;

        for (int i = 0; i < addMax; i++) {
            Rect spacingRect = GridSpacingCalculator.calculateSpacing(i, margin, getColumnCount());
            // The ad test comes first, so the ad always takes the last slot, even where the
            // discussion rule would also match.
            if (adView != null && i == addMax - 1) {
                addAdTile(adView, spacingRect, domain);
            } else if (withDiscussionTile && shouldAddDiscussionTile(i, adView != null, addMax)) {
                addDiscussionsTile(spacingRect);
            } else {
                // Curated items are used in list order, advancing position only on curated slots.
                final CuratedContentItem item = mItems.get(position++);
                addCuratedContentItem(item, spacingRect);
            }
        }

        return items.size() > curatedItemsCount;
    }

    // The discussion tile closes the first row, or takes the last free slot (before the ad) when the grid is shorter than a row.
    private boolean shouldAddDiscussionTile(int index, boolean hasAd, int itemsCount) {
        // Example with 3 columns: for addMax 6, index 2 gets the tile. For addMax 2 with an ad,
        // index 0 (itemsCount - 2) gets it and the ad takes index 1.
        return index == getColumnCount() - 1 || (index < getColumnCount() && (hasAd ? index == itemsCount - 2 : index == itemsCount - 1));
    }

    private void addCuratedContentItem(@NonNull CuratedContentItem item, Rect spacing) {
        View curatedCell = inflateView(R.layout.item_article);
        TextView title = (TextView) curatedCell.findViewById(R.id.title);
        ImageView thumbnail = (ImageView) curatedCell.findViewById(R.id.article_image);
        ImageView categoryType = (ImageView) curatedCell.findViewById(R.id.category_type);
        title.setText(item.getLabel());
        int resId = CuratedContentTypeUtils.getDrawableId(item.getType());
        categoryType.setVisibility(View.VISIBLE);
        categoryType.setImageResource(resId);

        // The item is stored on the view so the click handler reads it back from the tapped view.
        curatedCell.setTag(item);
        curatedCell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    CuratedContentItem item = (CuratedContentItem) v.getTag();
                    // Tracking fires only when a listener is set.
                    TrackerUtil.wikiTopPickTapped(item.getType().toString(), "HomeActivity");
                    mListener.onCuratedItemClick(item);
                }
            }
        });

        // Loads the image sized to the tile width, matching the square cell.
        mThumbnailer.loadImageForWidth(item.getImageUrl(), itemWidth, thumbnail);

        // The cast holds because inflateView inflates with this grid as parent, giving GridLayout
        // params.
        LayoutParams params = (LayoutParams) curatedCell.getLayoutParams();
        params.setMargins(spacing.left, spacing.top, spacing.right, spacing.bottom);
        addView(curatedCell);
    }

    private void addDiscussionsTile(Rect spacing) {
        View discussionsTile = inflateView(R.layout.item_discussion_tile);
        TextView text = (TextView) discussionsTile.findViewById(R.id.discussions_tile_description);
        text.setTypeface(FontManager.getLightTypeface(getContext()));

        discussionsTile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDiscussionsTileClicked();
                }
            }
        });

        LayoutParams params = (LayoutParams) discussionsTile.getLayoutParams();
        params.setMargins(spacing.left, spacing.top, spacing.right, spacing.bottom);
        addView(discussionsTile);
    }

    private void addAdTile(NativeAd adView, Rect spacing, String domain) {
        View adCell = inflateView(R.layout.item_ad);
        // Example: a tile width of 300 gives 2 * 300 / 5 = 120, with integer division rounding
        // down.
        int width = 2 * itemWidth / 5;
        AdsProvider adsProvider = AdsProviderFactory.getHomeCategoryAdsProvider(getContext());
        SquareAdHolderManager.SquareAdViewHolder adViewHolder = new SquareAdHolderManager.SquareAdViewHolder(adCell, domain, width, "home", adsProvider);
        adViewHolder.bind(adView);
        LayoutParams params = (LayoutParams) adCell.getLayoutParams();
        params.setMargins(spacing.left, spacing.top, spacing.right, spacing.bottom);
        addView(adCell);
    }

    @NonNull
    private View inflateView(@LayoutRes int layoutId) {
        // Passing the grid as parent with attachToRoot false yields grid layout params without
        // adding the view; callers add it after setting margins.
        View view = mInflater.inflate(layoutId, this, false);
        view.getLayoutParams().width = itemWidth;
        view.getLayoutParams().height = itemWidth;
        return view;
    }

    private int getItemWidth(Resources resources) {
        int margin = resources.getDimensionPixelSize(R.dimen.article_grid_padding);
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        // Subtracts one margin per column plus one more, then splits the rest evenly. Example:
        // screen 1080, margin 16, 3 columns gives (1080 - 64) / 3 = 338.
        return (screenWidth - (getColumnCount() + 1) * margin) / getColumnCount();
    }

    /**
     * Picks the fewest whole rows holding at least six tiles, capped at MAX_ROWS. Span 4 gives 8,
     * and span 1 gives 4. The span is re-read from the resource rather than from getColumnCount.
     */
    private int getMaxItemsCount() {
        int spanCount = getResources().getInteger(R.integer.home_curated_content_span_count);
        for (int i = 1; i <= MAX_ROWS; i++) {
            int itemsCount = i * spanCount;
            if (itemsCount >= ORIGINAL_CURATED_CONTENT_ITEMS) {
                return itemsCount;
            }
        }

        return spanCount * MAX_ROWS;
    }

    public interface OnCuratedItemClickListener {
        void onCuratedItemClick(CuratedContentItem item);
        void onDiscussionsTileClicked();
    }
}
