/*
 * Supplies the row for a LoadMoreFooter marker in the universal recycler. It only inflates the
 * loading layout, and the holder keeps no state, so the layout alone shows the loading state.
 */
package com.cydanix.library.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.commons.recycler.universal.BaseViewHolder;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.library.R;
import com.cydanix.library.model.LoadMoreFooter;

public class LoadingFooterHolderManager implements ViewHolderManager {

    @Override
    public boolean matches(Object object) {
        return object instanceof LoadMoreFooter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.item_loading, parent, false);
        return new LoadingFooterViewHolder(view);
    }

    public static class LoadingFooterViewHolder extends BaseViewHolder<ItemWrapper<LoadMoreFooter>> {

        public LoadingFooterViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The bound item is ignored, and every footer row looks the same.
         */
        @Override
        public void bind(ItemWrapper<LoadMoreFooter> item) {
        }
    }

}
