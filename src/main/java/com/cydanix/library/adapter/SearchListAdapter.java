/*
 * Feeds a RecyclerView of search rows in two modes: a suggestions list that is replaced whole
 * while typing, and a paged results list that grows as pages arrive. A null entry in the item list
 * stands for the loading row. getItemViewType maps that null to the loading layout,
 * onBindViewHolder skips it, and isItemEnabled reports it as disabled. The mode flag set by
 * clearListForSuggestions or clearListForResults decides whether setSuggestions takes effect and
 * whether thumbnails show, so one of them is expected to be called before items are added.
 */
package com.cydanix.library.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydanix.api.model.Article;
import com.cydanix.commons.recycler.BaseRecyclerAdapter;
import com.cydanix.library.R;
import com.cydanix.library.util.Thumbnailer;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchListAdapter extends BaseRecyclerAdapter<Article, SearchListAdapter.ViewHolder> {

    private final Thumbnailer mThumbnailer;
    /**
     * True after clearListForResults and false after clearListForSuggestions. It starts false, so
     * a new adapter behaves as a suggestions list.
     */
    private boolean mIsResultList;
    private final int mDefaultPadding;
    private final int mCapItemPadding;
    /**
     * Taken from the latest addResultList call; it decides whether a loading row is appended after
     * the new page.
     */
    private boolean mHasMoreItemsLoading;

    private static final int VIEW_ITEM = 0;
    private static final int VIEW_LOADING = 1;


    public SearchListAdapter(Context context) {
        super(context);
        mThumbnailer = new Thumbnailer(context);
        // Pixel paddings read once here: the cap value is used on the outer edges of the list, the
        // default value between rows.
        mDefaultPadding = getDimensionValue(context, R.dimen.random_padding_default);
        mCapItemPadding = getDimensionValue(context, R.dimen.random_padding_cap);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == VIEW_ITEM
                ? R.layout.item_search_result
                : R.layout.item_loading;

        return new ViewHolder(mInflater.inflate(layout, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        Article article = getItem(position);
        // Null entries are placed only by addLoadMoreProgress, so a null marks the loading row.
        return article != null ? VIEW_ITEM : VIEW_LOADING;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Article article = getItem(position);

        // Loading rows get no binding, and their holder fields may be null.
        if (article != null) {
            setThumbnail(holder.thumbnail, article.getImageUrl());
            holder.title.setText(article.getTitle(true));
            holder.arrow.setVisibility(article.isCategory() ? View.VISIBLE : View.GONE);
            // With 3 rows, row 0 gets cap top padding, row 2 gets cap bottom padding, and row 1
            // gets default padding on both sides. When a loading row is present it is the last
            // row, so the last article then gets default bottom padding.
            holder.container.setPadding(0, getTopPadding(position), 0, getBottomPadding(position));
        }
    }

    private void setThumbnail(ImageView thumbnail, final String url) {
        if (!TextUtils.isEmpty(url)) {
            // Before layout the view can report a width of 0; the floor of 150 keeps the requested
            // width positive.
            final int width = Math.max(thumbnail.getWidth(), 150); // Always have a min to avoid 0 width
            mThumbnailer.loadImageForWidth(url, width, thumbnail);
        } else {
            // Cancelling stops a load still pending for this recycled view from later filling it
            // with another row's image.
            Picasso.with(thumbnail.getContext()).cancelRequest(thumbnail);
            thumbnail.setImageDrawable(null);
        }

        // INVISIBLE still reserves the thumbnail's space in the layout, unlike GONE, so suggestion
        // rows keep the same geometry without the image.
        thumbnail.setVisibility(mIsResultList ? View.VISIBLE : View.INVISIBLE);
    }

    private int getDimensionValue(Context context, int dimension) {
        // getDimension returns pixels as a float; rounding turns 7.5 into 8, for example.
        return Math.round(context.getResources().getDimension(dimension));
    }

    private int getTopPadding(int position) {
        return position == 0 ? mCapItemPadding : mDefaultPadding;
    }

    private int getBottomPadding(int position) {
        return position == getItemCount() - 1 ? mCapItemPadding : mDefaultPadding;
    }

    public void setSuggestions(List<Article> items) {
        // In results mode suggestion updates are dropped, so a late suggestions response cannot
        // replace results already shown.
        if (!mIsResultList) {
            clearItems();
            addAllItems(items);
        }
    }

    public void addResultList(List<Article> items, boolean hasMoreItemsLoading) {
        // The loading row is removed before the page is added, so that when it is re-added it sits
        // after the new items rather than between two pages.
        hideLoadMoreProgress();
        mHasMoreItemsLoading = hasMoreItemsLoading;
        addAllItems(items);
        addLoadMoreProgress();
    }

    public void clearListForSuggestions() {
        clearItems();
        mIsResultList = false;
        mHasMoreItemsLoading = false;
    }

    public void clearListForResults() {
        clearItems();
        mIsResultList = true;
    }

    public boolean isResultList() {
        return mIsResultList;
    }

    public boolean isLoadingFooter(int position) {
        return getItemViewType(position) == VIEW_LOADING;
    }

    @Override
    public boolean isItemEnabled(int position) {
        return getItemViewType(position) == VIEW_ITEM;
    }

    private void hideLoadMoreProgress() {
        int lastIndex = getItemCount() - 1;
        // The lastIndex > 0 check leaves a list with only one row untouched.
        if (lastIndex > 0 && isLoadingFooter(lastIndex)) {
            removeItem(lastIndex);
        }
    }

    private void addLoadMoreProgress() {
        int lastIndex = getItemCount() - 1;
        // Appends only when there are at least two rows, more pages are expected, and the last row
        // is not already a loader. For example, after a 20-item page lastIndex is 19 and a null
        // goes in at index 20.
        if (lastIndex > 0 && mHasMoreItemsLoading && !isLoadingFooter(lastIndex)) {
            addItem(getItemCount(), null);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Nullable because findViewById returns null when the inflated layout lacks the id, which
         * can hold for the loading layout.
         */
        @Nullable
        final ImageView thumbnail;
        @Nullable
        final TextView title;
        @Nullable
        final ImageView arrow;
        @Nullable
        final RelativeLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.arrow = (ImageView) itemView.findViewById(R.id.arrow);
            this.container = (RelativeLayout) itemView.findViewById(R.id.search_item_container);
        }
    }
}
