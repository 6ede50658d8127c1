/*
 * Shows Section objects as title rows in an AdapterView, built on ArrayAdapter with a view holder
 * kept in each row's tag.
 */
package com.cydanix.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cydanix.api.model.Section;
import com.cydanix.library.R;

import java.util.List;

public class SectionsAdapter extends ArrayAdapter<Section> {

    private LayoutInflater mInflater;

    public SectionsAdapter(Context context, List<Section> sectionList) {
        super(context, R.id.title, sectionList);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. The holder stored with setTag
        // spares repeated findViewById calls when the view is reused.
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_section, viewGroup, false);
            holder = new ViewHolder();
            holder.title = (TextView) view.findViewById(R.id.title);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final Section section = getItem(position);
        holder.title.setText(section.getTitle());

        return view;
    }

    /**
     * Cached view lookup for one row, attached to the row through setTag.
     */
    class ViewHolder {
        public TextView title;
    }
}
