/*
 * Shows at most ten videos in a RecyclerView, plus a trailing null entry drawn with the "view all"
 * layout when the input reaches that limit. replaceItems trims the list and appends the null.
 * getItemViewType maps null to the view-all type, and onBindViewHolder fills title, duration and
 * image only for video rows.
 */
package com.cydanix.library.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.cydanix.api.model.Video;
import com.cydanix.commons.recycler.BaseRecyclerAdapter;
import com.cydanix.library.R;

import java.util.List;

public class VideoAdapter extends BaseRecyclerAdapter<Video, VideoAdapter.ViewHolder> {

    public static final int LIMIT = 10;
    public static final int VIEW_TYPE_VIDEO = 0;
    public static final int VIEW_TYPE_MORE = 1;

    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_VIDEO) {
            view = mInflater.inflate(R.layout.item_trending_video, parent, false);
        } else {
            view = mInflater.inflate(R.layout.item_view_all, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Video video = getItem(position);
        // The view-all row skips binding, which also avoids reading fields from its null item.
        if (getItemViewType(position) == VIEW_TYPE_VIDEO) {
            holder.title.setText(video.getTitle());
            holder.duration.setText(video.getDuration());
            final String url = video.getImageUrl();
            // The same placeholder is shown while loading and on failure.
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(holder.image.getContext()).load(url).placeholder(R.drawable.hero_placeholder)
                        .error(R.drawable.hero_placeholder).into(holder.image);
            } else {
                // Cancelling keeps a pending load from a recycled row's earlier video from
                // replacing the placeholder.
                Picasso.with(holder.image.getContext()).cancelRequest(holder.image);
                holder.image.setImageResource(R.drawable.hero_placeholder);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The null appended by replaceItems is the only thing that produces the view-all type.
        if (getItem(position) == null) {
            return VIEW_TYPE_MORE;
        } else {
            return VIEW_TYPE_VIDEO;
        }
    }

    @Override
    public void replaceItems(List<Video> items) {
        // 12 videos give the first 10 plus a null, so 11 rows. Exactly 10 also get the footer. 9
        // videos give 9 rows and no footer.
        if (items.size() >= LIMIT) {
            super.replaceItems(items.subList(0, LIMIT));
            // Added after super.replaceItems so the null lands after the trimmed list.
            addItem(null);
        } else {
            super.replaceItems(items);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView duration;
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.duration = (TextView) itemView.findViewById(R.id.duration);
            this.image = (ImageView) itemView.findViewById(R.id.video_image);
        }
    }
}
