/*
 * Keeps items in one ArrayList owned by the adapter and pairs every mutation with the matching
 * RecyclerView notification, so the positions the view holds stay in step with the list.
 * Subclasses supply view holder creation and binding, using mInflater built once from the given
 * context.
 */
package com.cydanix.commons.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items; every change notifies the view of what changed.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final LayoutInflater mInflater;
    /**
     * getItems hands out this same list, so callers who change it directly must notify the adapter
     * themselves.
     */
    protected final ArrayList<T> mItems = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Whether the item at this position reacts to clicks; every item does unless a subclass says
     * otherwise.
     */
    public boolean isItemEnabled(int position) {
        return true;
    }

    /**
     * The items themselves (a serializable list, so it can be saved in a Bundle).
     */
    public ArrayList<T> getItems() {
        return mItems;
    }

    public int getSize() {
        return mItems.size();
    }

    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    public void addItem(T item) {
        addItem(mItems.size(), item);
    }

    /**
     * Position must be from 0 to the size inclusive, or ArrayList throws before any notification
     * is sent.
     */
    public void addItem(int position, T item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addAllItems(List<T> items) {
        int start = mItems.size();
        mItems.addAll(items);
        // Start is the old size, so adding three items to a list of five reports insertions at
        // positions 5 to 7.
        notifyItemRangeInserted(start, items.size());
    }

    public void replaceItems(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
        // A whole-set notification is used because the old and new lists need not share positions.
        notifyDataSetChanged();
    }

    /**
     * An out-of-range position throws before notifying, and later items shift down by one.
     */
    public void removeItem(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void clearItems() {
        mItems.clear();
        notifyDataSetChanged();
    }
}
