/*
 * Gives the universal recycler holders for curated content items, reusing the article item layout.
 * The width passed at construction is handed to every holder and used when loading the thumbnail.
 * bind sets the label, the type icon chosen by CuratedContentTypeUtils and the image.
 */
package com.cydanix.library.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.api.model.CuratedContentItem;
import com.cydanix.commons.recycler.universal.BaseViewHolder;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.library.R;
import com.cydanix.library.util.CuratedContentTypeUtils;
import com.cydanix.library.util.Thumbnailer;

public class CuratedContentHolderManager implements ViewHolderManager {

    /**
     * This is the target width passed to Thumbnailer for every image, and it is shared by all
     * holders this manager creates.
     */
    private final int itemWidth;

    public CuratedContentHolderManager(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public boolean matches(Object object) {
        return object instanceof CuratedContentItem;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_article, parent, false);
        return new CuratedItemViewHolder(view, itemWidth);
    }

    public static class CuratedItemViewHolder extends BaseViewHolder<ItemWrapper<CuratedContentItem>> {

        private final TextView title;
        private final ImageView type;
        private final ImageView imageView;
        private final Thumbnailer thumbnailer;
        private final int itemWidth;

        public CuratedItemViewHolder(View itemView, int itemWidth) {
            super(itemView);

            // Each holder owns a Thumbnailer built from its item view's context.
            thumbnailer = new Thumbnailer(itemView.getContext());
            this.itemWidth = itemWidth;

            // These flags let the row take clicks and gain focus in touch mode.
            itemView.setClickable(true);
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(true);

            imageView = (ImageView) itemView.findViewById(R.id.article_image);
            title = (TextView) itemView.findViewById(R.id.title);
            type = (ImageView) itemView.findViewById(R.id.category_type);
        }

        @Override
        public void bind(ItemWrapper<CuratedContentItem> wrapper) {
            CuratedContentItem item = wrapper.getItem();
            title.setText(item.getLabel());
            int resId = CuratedContentTypeUtils.getDrawableId(item.getType());
            // The icon is made visible on every bind, so it shows even if the shared layout or an
            // earlier use had hidden it.
            type.setVisibility(View.VISIBLE);
            type.setImageResource(resId);
            thumbnailer.loadImageForWidth(item.getImageUrl(), itemWidth, imageView);
        }
    }
}
