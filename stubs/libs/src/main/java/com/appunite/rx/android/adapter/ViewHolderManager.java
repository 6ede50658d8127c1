// Stand-in for appunite rx-android-utils' view holder manager (not served): one kind of row of a UniversalAdapter.
package com.appunite.rx.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewHolderManager {

    /** True when this manager shows the given item. */
    boolean matches(BaseAdapterItem item);

    BaseViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater);

    abstract class BaseViewHolder<T extends BaseAdapterItem> extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(T item);

        /** Called when the row's view is recycled; override to release what bind acquired. */
        public void onViewRecycled() {
        }
    }
}
