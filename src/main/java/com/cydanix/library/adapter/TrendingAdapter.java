/*
 * Binds trending articles to a RecyclerView, each row showing a title and an image loaded through
 * Picasso with a placeholder. Once the list is long enough, its last entry is shown with the "view
 * all" layout instead of as an article, and that row gets no binding. The fill code decides which
 * item sits in that last slot; this adapter only chooses the layout by position.
 */
package com.cydanix.library.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.cydanix.api.model.Article;
import com.cydanix.commons.recycler.BaseRecyclerAdapter;
import com.cydanix.library.R;

public class TrendingAdapter extends BaseRecyclerAdapter<Article, TrendingAdapter.ViewHolder> {

    /**
     * The index from which the last row switches to the view-all type.
     */
    private static final int MAX_ITEMS = 10;
    public static final int VIEW_TYPE_ARTICLE = 0;
    public static final int VIEW_TYPE_MORE = 1;

    public TrendingAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_ARTICLE) {
            view = mInflater.inflate(R.layout.item_trending, parent, false);
        } else {
            view = mInflater.inflate(R.layout.item_view_all, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Article article = getItem(position);
        // Only article rows are bound; the view-all row keeps its inflated content.
        if (getItemViewType(position) == VIEW_TYPE_ARTICLE) {
            holder.title.setText(article.getTitle(false));
            final String url = article.getImageUrl();
            // The same placeholder covers both the loading state and a failed load.
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(holder.image.getContext()).load(url).placeholder(R.drawable.hero_placeholder)
                        .error(R.drawable.hero_placeholder).into(holder.image);
            } else {
                // Cancelling keeps a load still pending for the recycled view's previous article
                // from overwriting the placeholder.
                Picasso.with(holder.image.getContext()).cancelRequest(holder.image);
                holder.image.setImageResource(R.drawable.hero_placeholder);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Both conditions are needed. With 11 items, row 10 is last and at least 10, so it becomes
        // the view-all row; with 10 items, row 9 is below 10 and stays an article.
        if (position == getItemCount() - 1 && position >= MAX_ITEMS) {
            return VIEW_TYPE_MORE;
        } else {
            return VIEW_TYPE_ARTICLE;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.image = (ImageView) itemView.findViewById(R.id.article_image);
        }
    }
}
