/*
 * Builds the generic drawer row: it matches any ConfigModule, inflates item_drawer and binds the
 * title, icon and click. The click hands the module to the shared OnDrawerItemClickListener, which
 * closes the drawer, tracks the tap and runs the action.
 */
package com.cydanix.singlewikia.drawer;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.commons.recycler.universal.BaseViewHolder;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.commons.utils.StyleUtils;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.module.ConfigModule;
import com.squareup.picasso.Picasso;

/**
 * A drawer row for any module: its icon and title. Placed after the managers of special rows,
 * because it matches every module.
 */
public class DrawerItemManager implements ViewHolderManager {

    private final OnDrawerItemClickListener itemClickListener;

    public DrawerItemManager(OnDrawerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean matches(Object item) {
        return item instanceof ConfigModule;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        return new DrawerItemViewHolder(inflater.inflate(R.layout.item_drawer, parent, false));
    }

    /**
     * An inner class, so that bind can reach the owning manager's itemClickListener.
     */
    class DrawerItemViewHolder extends BaseViewHolder<ItemWrapper<ConfigModule>> {

        private final ImageView icon;
        private final TextView title;

        DrawerItemViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.text);
        }

        @Override
        public void bind(final ItemWrapper<ConfigModule> wrapper) {
            final ConfigModule module = wrapper.getItem();
            title.setText(module.getDisplayTitle(itemView.getContext()));
            bindIcon(module);
            // A new listener is set on each bind, so a recycled row always acts on the module it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onDrawerItemClick(itemView, module);
                }
            });
        }

        /**
         * An icon URL from the configuration wins over the module's own drawable; with neither, the
         * row shows its title only.
         */
        private void bindIcon(ConfigModule module) {
            // Cleared first because rows are recycled: without this, an earlier module's mask
            // would tint an unmasked URL icon.
            icon.clearColorFilter();
            if (module.hasUrlIcon()) {
                // Made visible again because the no-icon case may have hidden this recycled row's
                // icon.
                icon.setVisibility(View.VISIBLE);
                Picasso.with(itemView.getContext()).load(module.getUrlIcon()).into(icon);
                if (module.hasUrlIconMask()) {
                    // Only URL icons flagged with a mask get the tint; all others keep their own
                    // colors.
                    icon.setColorFilter(itemView.getResources().getColor(R.color.default_states_and_icons));
                }
            } else {
                // Local drawables are always tinted with the same color as masked URL icons.
                Drawable drawable = module.getIconDrawable(itemView.getContext());
                if (drawable != null) {
                    // mutate gives this row its own drawable state, so the tint does not spread to
                    // other uses of the same resource.
                    drawable = drawable.mutate();
                    StyleUtils.setColorMask(itemView.getContext(), drawable, R.color.default_states_and_icons);
                    icon.setImageDrawable(drawable);
                    icon.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so the icon takes no space in the row.
                    icon.setVisibility(View.GONE);
                }
            }
        }
    }
}
