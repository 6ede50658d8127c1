/*
 * Gives the universal recycler a holder for Article items. matches picks out Article objects,
 * createViewHolder inflates the article item layout, and the nested holder's bind fills the title,
 * the image and an icon marking a category or a plain article. Holders are reused across items, so
 * bind sets each of these views on every call.
 */
package com.cydanix.library.manager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.cydanix.api.model.Article;
import com.cydanix.commons.recycler.universal.BaseViewHolder;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.library.R;

public class ArticleGridHolderManager implements ViewHolderManager {

    @Override
    public boolean matches(Object object) {
        return object instanceof Article;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // Passing false applies the parent's layout params but leaves adding the view to the
        // recycler.
        View view = inflater.inflate(R.layout.item_article, parent, false);
        return new ArticleViewHolder(view);
    }

    public static class ArticleViewHolder extends BaseViewHolder<ItemWrapper<Article>> {

        private TextView title;
        private ImageView image;
        private ImageView categoryType;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            image = (ImageView) itemView.findViewById(R.id.article_image);
            categoryType = (ImageView) itemView.findViewById(R.id.category_type);
        }

        @Override
        public void bind(ItemWrapper<Article> item) {
            Article article = item.getItem();
            title.setText(article.getTitle());
            // Load the image into the view or set to the placeholder
            String imageUrl = article.getImageUrl();
            // Null or empty URLs cancel any pending load and show the placeholder directly, which
            // also replaces a recycled image.
            if (!TextUtils.isEmpty(imageUrl)) {
                // Picasso shows the placeholder while loading and on error. Starting a new request
                // into the same view replaces any earlier one, so a recycled holder never shows a
                // late image.
                Picasso.with(image.getContext())
                        .load(imageUrl)
                        .placeholder(R.drawable.hero_placeholder)
                        .error(R.drawable.hero_placeholder)
                        .into(image);
            } else {
                Picasso.with(image.getContext()).cancelRequest(image);
                image.setImageResource(R.drawable.hero_placeholder);
            }

            // Both branches set the icon, so a reused holder never keeps the previous item's icon.
            if (article.isCategory()) {
                categoryType.setImageResource(R.drawable.ic_category_category);
            } else {
                categoryType.setImageResource(R.drawable.ic_category_article);
            }
        }
    }

}
