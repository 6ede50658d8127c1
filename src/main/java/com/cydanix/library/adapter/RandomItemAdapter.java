/*
 * RecyclerView adapter that shows a header and then a list of random items through the create and
 * bind hooks of BaseHeaderRecyclerAdapter. The header carries a button wired to the caller's
 * listener, and its instructions text is hidden on each bind. Each item row shows a title and a
 * thumbnail loaded with Picasso. update replaces the whole list and shows it in reverse order.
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
import com.cydanix.api.model.RandomItem;
import com.cydanix.commons.recycler.header.BaseHeaderRecyclerAdapter;
import com.cydanix.library.R;

import java.util.Collections;
import java.util.List;

public class RandomItemAdapter extends BaseHeaderRecyclerAdapter<RandomItem> {

    private final Context context;
    /**
     * Both paddings are pixel sizes rounded from dimension resources once at construction.
     */
    private final int defaultPadding;
    private final int sidePadding;
    private final View.OnClickListener onRandomArticleButtonClickListener;

    public RandomItemAdapter(Context context, View.OnClickListener onRandomArticleButtonClickListener) {
        super(context);

        this.context = context;
        this.onRandomArticleButtonClickListener = onRandomArticleButtonClickListener;
        this.defaultPadding = getDimension(R.dimen.random_padding_default);
        this.sidePadding = getDimension(R.dimen.random_item_side_margin);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View headerView = mInflater.inflate(R.layout.fragment_random_header, parent, false);
        RandomHeaderViewHolder holder = new RandomHeaderViewHolder(headerView);
        // The click listener is attached once, when the header holder is created, not on every
        // bind.
        holder.randomArticleButton.setOnClickListener(onRandomArticleButtonClickListener);
        return holder;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_random_article, parent, false);
        return new RandomItemViewHolder(itemView);
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int viewType) {
        RandomHeaderViewHolder headerViewHolder = (RandomHeaderViewHolder) holder;
        // Hidden on every bind, so a recycled header never shows the instructions.
        headerViewHolder.randomInstructions.setVisibility(View.GONE);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, RandomItem item, int viewType) {
        String title = item.getTitle();
        String thumbUrl = item.getThumbnailUrl();
        RandomItemViewHolder itemViewHolder = (RandomItemViewHolder) holder;
        itemViewHolder.title.setText(title);

        // Set on every bind so recycled rows always carry the same padding; the bottom padding is
        // always zero.
        holder.itemView.setPadding(sidePadding, defaultPadding, sidePadding, 0);

        // TextUtils.isEmpty is true for both null and "", and either case falls through to the
        // placeholder.
        if (!TextUtils.isEmpty(thumbUrl)) {
            Picasso.with(context)
                    .load(thumbUrl)
                    .placeholder(R.drawable.ic_communities_nophoto)
                    .error(R.drawable.ic_communities_nophoto)
                    .into(itemViewHolder.thumbnail);
        } else {
            // Cancelling any pending load stops a recycled row from later receiving the image
            // requested for its previous item.
            Picasso.with(context).cancelRequest(itemViewHolder.thumbnail);
            itemViewHolder.thumbnail.setImageResource(R.drawable.ic_communities_nophoto);
        }
    }

    public void update(List<RandomItem> items) {
        mItems.clear();
        mItems.addAll(items);
        // Example: items [a, b, c] are displayed as c, b, a.
        Collections.reverse(mItems);
        // The whole list is refreshed, since every position may have changed.
        notifyDataSetChanged();
    }

    private int getDimension(int resourceId) {
        // Example: a dimension of 12.6 pixels becomes 13.
        return Math.round(context.getResources().getDimension(resourceId));
    }

    static final class RandomHeaderViewHolder extends RecyclerView.ViewHolder {

        final View randomInstructions;
        final View randomArticleButton;

        public RandomHeaderViewHolder(View itemView) {
            super(itemView);
            randomInstructions = itemView.findViewById(R.id.tv_random_instructions);
            randomArticleButton = itemView.findViewById(R.id.button_text);
        }
    }

    static final class RandomItemViewHolder extends RecyclerView.ViewHolder {

        final ImageView thumbnail;
        final TextView title;

        public RandomItemViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_item_thumbnail);
            title = (TextView) itemView.findViewById(R.id.tv_item_title);
        }
    }
}
