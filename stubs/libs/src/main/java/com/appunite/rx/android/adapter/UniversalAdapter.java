// Stand-in for appunite rx-android-utils' UniversalAdapter (not served): a RecyclerView adapter fed
// with lists of items, each shown by the first ViewHolderManager that matches it.
package com.appunite.rx.android.adapter;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class UniversalAdapter extends RecyclerView.Adapter<ViewHolderManager.BaseViewHolder>
        implements Action1<List<? extends BaseAdapterItem>> {

    private final List<ViewHolderManager> managers;
    private List<BaseAdapterItem> items = Collections.emptyList();

    public UniversalAdapter(List<? extends ViewHolderManager> managers) {
        this.managers = new ArrayList<ViewHolderManager>(managers);
        setHasStableIds(true);
    }

    /** Takes a new list of items; may be called from any thread, the change lands on the main thread. */
    @Override
    public void call(final List<? extends BaseAdapterItem> newItems) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            update(newItems);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    update(newItems);
                }
            });
        }
    }

    private void update(List<? extends BaseAdapterItem> newItems) {
        final List<BaseAdapterItem> oldList = items;
        final List<BaseAdapterItem> newList = newItems == null
                ? Collections.<BaseAdapterItem>emptyList()
                : new ArrayList<BaseAdapterItem>(newItems);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return oldList.get(oldPosition).matches(newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return oldList.get(oldPosition).same(newList.get(newPosition));
            }
        });
        items = newList;
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).adapterId();
    }

    @Override
    public int getItemViewType(int position) {
        BaseAdapterItem item = items.get(position);
        for (int i = 0; i < managers.size(); i++) {
            if (managers.get(i).matches(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No ViewHolderManager matches " + item);
    }

    @Override
    public ViewHolderManager.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return managers.get(viewType).createViewHolder(parent, LayoutInflater.from(parent.getContext()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolderManager.BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public void onViewRecycled(ViewHolderManager.BaseViewHolder holder) {
        holder.onViewRecycled();
    }
}
