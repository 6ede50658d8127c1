/*
 * Binds category items into a list as clickable text rows and turns each click into a toggled copy
 * of the item, which is sent to the category selection observer for one site. The manager claims
 * any adapter item that is a CategoryItem, inflates the row layout, and hands itself to each view
 * holder so the holder can read siteId when it subscribes. Each holder keeps at most one click
 * subscription, replacing it on every bind and dropping it when the view is recycled.
 */
package com.cydanix.discussions.adapter.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appunite.rx.android.adapter.BaseAdapterItem;
import com.appunite.rx.android.adapter.ViewHolderManager;
import com.jakewharton.rxbinding.view.RxView;
import com.cydanix.discussions.R;
import com.cydanix.discussions.java.categories.CategoryItem;
import com.cydanix.discussions.java.categories.CategoryManager;
import com.cydanix.discussions.tracker.DiscussionsTrackerUtil;

import javax.annotation.Nonnull;

import org.jetbrains.annotations.NotNull;

import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

import static com.cydanix.api.util.Preconditions.checkNotEmpty;
import static com.cydanix.api.util.Preconditions.checkNotNull;

public class CategoryItemsHolderManager implements ViewHolderManager {

    /**
     * Site whose selection observer receives the toggled items; it is passed through checkNotEmpty
     * in the constructor before any row exists.
     */
    final String siteId;

    public CategoryItemsHolderManager(@NotNull String siteId) {
        this.siteId = checkNotEmpty(siteId);
    }

    @Override
    public boolean matches(@Nonnull BaseAdapterItem baseAdapterItem) {
        return baseAdapterItem instanceof CategoryItem;
    }

    @Nonnull
    @Override
    public ViewHolderManager.BaseViewHolder createViewHolder(@Nonnull ViewGroup viewGroup, @Nonnull LayoutInflater layoutInflater) {
        return new CategoryItemViewHolder(this, layoutInflater.inflate(R.layout.item_category, viewGroup, false));
    }

    static class CategoryItemViewHolder extends ViewHolderManager.BaseViewHolder<CategoryItem> {

        @Nonnull
        private final TextView categoryName;

        private CompositeSubscription subscription;

        final CategoryItemsHolderManager manager;

        public CategoryItemViewHolder(CategoryItemsHolderManager manager, @Nonnull View itemView) {
            super(itemView);
            this.manager = manager;
            // The whole inflated row is cast to a TextView, so the item_category layout root must
            // be a TextView or this cast throws ClassCastException.
            this.categoryName = checkNotNull((TextView) itemView);
        }

        @Override
        public void bind(@Nonnull final CategoryItem item) {
            categoryName.setText(item.getName());
            itemView.setSelected(item.isSelected());

            // A recycled holder may still hold the previous item's click subscription; dropping it
            // first stops one tap from emitting for both the old item and the new one.
            unsubscribe();
            subscription = Subscriptions.from(
                    RxView.clicks(categoryName)
                            .map(ignore ->
                            {
                                // Toggles against the selection captured at bind time: a selected
                                // item yields a deselected copy and a deselect tracking event, and
                                // an unselected item yields a selected copy and a select event.
                                boolean selected = !item.isSelected();
                                if (selected) {
                                    DiscussionsTrackerUtil.filterCategorySelect();
                                } else {
                                    DiscussionsTrackerUtil.filterCategoryDeselect();
                                }
                                return item.withSelection(selected);
                            })
                            .subscribe(CategoryManager.getInstance().selectionChangedObserver(manager.siteId))
            );
        }

        @Override
        public void onViewRecycled() {
            unsubscribe();
        }

        private void unsubscribe() {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
