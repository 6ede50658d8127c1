/*
 * Feeds a grid in which fixed action tiles come first and gallery images follow. Every adapter
 * position is split at actions.size(): lower positions index the action list, and higher ones
 * index the base adapter's items after that count is subtracted. The only action added is a camera
 * tile. Image holders load square, center-cropped thumbnails of the given pixel size from local
 * files through Picasso and mirror each item's selected flag.
 */
package com.cydanix.commons.gallery;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.cydanix.commons.R;
import com.cydanix.commons.gallery.action.CameraAction;
import com.cydanix.commons.gallery.action.GalleryAction;
import com.cydanix.commons.recycler.BaseRecyclerAdapter;
import com.cydanix.commons.view.MaskImageView;
import com.cydanix.commons.view.SquareFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WikiGalleryAdapter extends BaseRecyclerAdapter<WikiGalleryItem, RecyclerView.ViewHolder> {

    public static final int ITEM_VIEW_TYPE_ACTION = 0;
    public static final int ITEM_VIEW_TYPE_IMAGE = 1;

    private static final String UNKNOWN_VIEW_TYPE = "Unknown view type";

    /**
     * Side length in pixels used to resize each thumbnail, so images decode at grid-cell size.
     */
    private final int itemSize;
    private final Picasso picasso;
    private final List<GalleryAction> actions;

    public WikiGalleryAdapter(Context context, int itemSize) {
        super(context);
        this.picasso = Picasso.with(context);
        this.itemSize = itemSize;
        // Ids come from getItemId below, which lets RecyclerView keep holders matched to the same
        // action or image across data changes.
        setHasStableIds(true);
        actions = new ArrayList<>();
        actions.add(new CameraAction(context));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case ITEM_VIEW_TYPE_ACTION:
                View actionView =
                        mInflater.inflate(R.layout.item_gallery_action, parent, false);
                viewHolder = new ActionViewHolder(actionView);
                break;
            case ITEM_VIEW_TYPE_IMAGE:
                View contributionView =
                        mInflater.inflate(R.layout.item_gallery_image, parent, false);
                viewHolder = new GalleryViewHolder(contributionView, picasso, itemSize);
                break;
            default:
                throw new IllegalStateException(UNKNOWN_VIEW_TYPE);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_VIEW_TYPE_ACTION:
                // Actions occupy the first slots, so the position indexes the action list
                // directly.
                GalleryAction action = actions.get(position);
                ((ActionViewHolder) holder).bind(action);
                break;
            case ITEM_VIEW_TYPE_IMAGE:
                // Shifts past the action tiles; with one action, position 3 binds image item 2.
                WikiGalleryItem item = mItems.get(position - actions.size());
                ((GalleryViewHolder) holder).bind(item);
                break;
            default:
                throw new IllegalStateException(UNKNOWN_VIEW_TYPE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With one action, position 0 is the camera tile and position 1 maps to image item 0.
        return position < actions.size() ? ITEM_VIEW_TYPE_ACTION : ITEM_VIEW_TYPE_IMAGE;
    }

    @Override
    public long getItemId(int position) {
        long itemId;
        switch (getItemViewType(position)) {
            case ITEM_VIEW_TYPE_ACTION:
                // An action's id is its icon resource id, and an image's id is the hash of its
                // path; both stay the same for the same row across rebinds.
                itemId = actions.get(position).getItemIcon();
                break;
            case ITEM_VIEW_TYPE_IMAGE:
                itemId = getItem(position - actions.size()).getImageUri().hashCode();
                break;
            default:
                throw new IllegalStateException(UNKNOWN_VIEW_TYPE);
        }
        return itemId;
    }

    @Override
    public int getItemCount() {
        // Total rows are the images held by the base adapter plus the action tiles in front of
        // them.
        return super.getItemCount() + actions.size();
    }

    @Override
    public boolean isItemEnabled(int position) {
        // Image rows are always enabled; an action row follows its action's own isEnabled.
        return getItemViewType(position) != ITEM_VIEW_TYPE_ACTION || actions.get(position).isEnabled();
    }

    public List<GalleryAction> getActions() {
        return actions;
    }

    public int getActionsSize() {
        return actions.size();
    }

    /**
     * Holds one action tile's icon and square background views, looked up once when the holder is
     * created.
     */
    public static class ActionViewHolder extends RecyclerView.ViewHolder {

        private MaskImageView image;
        private SquareFrameLayout background;

        public ActionViewHolder(View view) {
            super(view);
            image = (MaskImageView) view.findViewById(R.id.image);
            background = (SquareFrameLayout) view.findViewById(R.id.action_background);
        }

        /**
         * Sets the icon and both colors from the action, so one layout serves any action.
         */
        public void bind(GalleryAction action) {
            image.setImageResource(action.getItemIcon());
            image.setMaskColor(action.getIconColor());
            background.setBackgroundColor(action.getBackgroundColor());
        }
    }

    /**
     * Holds one image tile along with the shared Picasso instance and the thumbnail size passed in
     * by the adapter.
     */
    public static class GalleryViewHolder extends RecyclerView.ViewHolder {

        private final ImageView image;
        private final View itemView;
        private final Picasso picasso;
        private final int itemSize;

        /**
         * Path of the image currently shown, null until the first bind; bind compares against it
         * to skip redundant loads.
         */
        @Nullable
        private String imageUri;

        public GalleryViewHolder(View view, Picasso picasso, int itemSize) {
            super(view);
            this.itemView = view;
            this.image = (ImageView) view.findViewById(R.id.image);
            this.picasso = picasso;
            this.itemSize = itemSize;
        }

        public void bind(WikiGalleryItem item) {
            // reload the thumbnail only when the bound image changes
            if (!item.getImageUri().equals(imageUri)) {
                this.picasso.load(new File(item.getImageUri()))
                        .placeholder(R.drawable.gallery_placeholder)
                        .resize(itemSize, itemSize)
                        .centerCrop()
                        .into(image);
            }
            imageUri = item.getImageUri();
            // The selected state is applied on every bind, even when the image is unchanged, so
            // selection changes redraw without reloading the thumbnail.
            itemView.setSelected(item.isSelected());
        }
    }

}
