/*
 * Binds the CommunityItem entries held by BaseRecyclerAdapter into item_community rows. Each bind
 * sets the name, asks the package manager whether the item's package is installed to choose
 * between the open and get labels, and then loads the image with Picasso or shows the no-photo
 * drawable.
 */
package com.cydanix.singlewikia.community;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.api.model.CommunityItem;
import com.cydanix.commons.recycler.BaseRecyclerAdapter;
import com.cydanix.library.util.PackageManagerUtils;
import com.cydanix.singlewikia.lego.R;
import com.squareup.picasso.Picasso;

/**
 * Rows of one hub: the app's icon and name, and whether tapping opens it or its store page.
 */
public class CommunityHubAdapter extends BaseRecyclerAdapter<CommunityItem, CommunityHubAdapter.ViewHolder> {

    /**
     * Kept to reach the package manager and to give Picasso its context; it also goes to the base
     * class.
     */
    private final FragmentActivity activity;

    public CommunityHubAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_community, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommunityItem item = getItem(position);
        holder.name.setText(item.getName());
        // Checked on every bind, so the label follows installs made while the list was away.
        boolean installed = PackageManagerUtils.isInstalled(item.getPackageName(), activity.getPackageManager());
        holder.action.setText(installed ? R.string.community_open_app : R.string.community_get_app);
        if (item.hasImage()) {
            // The same drawable shows while the image loads and when loading fails, so the row is
            // never left without a picture.
            Picasso.with(activity).load(item.getImageUrl()).placeholder(R.drawable.ic_communities_nophoto)
                    .error(R.drawable.ic_communities_nophoto).into(holder.image);
        } else {
            // Set directly when there is no image, replacing whatever picture a recycled row still
            // showed.
            holder.image.setImageResource(R.drawable.ic_communities_nophoto);
        }
    }

    /**
     * Looks up the three child views once per inflated row, so binding needs no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView action;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.title);
            action = (TextView) itemView.findViewById(R.id.button);
        }
    }
}
