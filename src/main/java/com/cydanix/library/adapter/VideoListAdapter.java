/*
 * Renders a video list in which row 0 is a large hero card and the other rows are compact. Binding
 * loads the thumbnail through Thumbnailer at a width that suits the row type. It then fills the
 * duration, the title, an info line that joins date and view count, and an author byline shown
 * only on the hero. The format strings are read once in the constructor and filled for each row
 * with String.format.
 */
package com.cydanix.library.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.api.model.Video;
import com.cydanix.commons.recycler.BaseRecyclerAdapter;
import com.cydanix.library.R;
import com.cydanix.library.util.Thumbnailer;
import com.cydanix.library.util.Utils;

import java.util.Locale;

public class VideoListAdapter extends BaseRecyclerAdapter<Video, VideoListAdapter.ViewHolder> {

    private final Thumbnailer thumbnailer;
    private final String authorByline;
    private final String dateDotViews;
    private final String views;
    /**
     * Pixel width used for the hero thumbnail, supplied by the caller.
     */
    private final int listWidth;

    private static final int TYPE_HERO = 0;
    private static final int TYPE_NORMAL = 1;

    public VideoListAdapter(Context context, int listWidth) {
        super(context);
        this.listWidth = listWidth;
        thumbnailer = new Thumbnailer(context);
        // This placeholder applies to every image load made by this adapter.
        thumbnailer.setImagePlaceholder(R.drawable.video_placeholder);

        // These strings serve as format patterns: posted_by takes the author, date_dot_views takes
        // the date then the views, and x_views takes the views.
        authorByline = context.getString(R.string.posted_by);
        dateDotViews = context.getString(R.string.date_dot_views);
        views = context.getString(R.string.x_views);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is a hero, whatever the data.
        return position == 0
                ? TYPE_HERO
                : TYPE_NORMAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_NORMAL
                ? R.layout.item_video_normal
                : R.layout.item_video_hero;

        return new ViewHolder(mInflater.inflate(layout, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Video video = getItem(position);
        // The hero image is requested at the full list width, the other thumbnails at 150.
        int width = getItemViewType(position) == TYPE_HERO
                ? listWidth
                : 150;

        // With a null URL no load is started.
        if (video.getImageUrl() != null) {
            thumbnailer.loadImageForWidth(video.getImageUrl(), width, holder.image);
        }
        holder.duration.setText(video.getDuration());
        holder.title.setText(video.getTitle());
        setVideoInfo(holder.info, video.getTimestamp(), video.getViews());
        setAuthorByline(holder.authorByline, video.getAuthor(), position);
    }

    private void setVideoInfo(TextView info, String timestamp, String views) {
        // The raw timestamp is turned into a readable date by Utils before formatting.
        String videoInfo = getFormattedDateDotViews(Utils.getHumanReadableDateFrom(timestamp), views);
        // An empty result hides the line with GONE, so it takes no space.
        if (TextUtils.isEmpty(videoInfo)) {
            info.setVisibility(View.GONE);
        } else {
            info.setText(videoInfo);
            info.setVisibility(View.VISIBLE);
        }
    }

    private void setAuthorByline(TextView authorByline, String author, int position) {
        // The byline shows only on the hero row and only when the author is non-empty; every other
        // case hides it.
        if (getItemViewType(position) != TYPE_NORMAL && !TextUtils.isEmpty(author)) {
            authorByline.setText(String.format(Locale.getDefault(), this.authorByline, author));
            authorByline.setVisibility(View.VISIBLE);
        } else {
            authorByline.setVisibility(View.GONE);
        }
    }

    private String getFormattedDateDotViews(String date, String views) {
        // There are four cases. Both present fills date_dot_views with date then views. Only views
        // fills x_views. Only a date returns it unchanged. Neither returns an empty string, which
        // setVideoInfo treats as hide.
        if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(views)) {
            return String.format(Locale.getDefault(), dateDotViews, date, views);
        } else if (!TextUtils.isEmpty(views)) {
            return String.format(Locale.getDefault(), this.views, views);
        } else if (!TextUtils.isEmpty(date)) {
            return date;
        } else {
            return "";
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView image;
        final TextView duration;
        /**
         * Touched only here in the constructor, to reveal it on hero rows.
         */
        private final ImageView playIcon;
        final TextView title;
        final TextView authorByline;
        final TextView info;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_video_image);
            duration = (TextView) itemView.findViewById(R.id.tv_video_duration);
            playIcon = (ImageView) itemView.findViewById(R.id.iv_play_video_icon);
            title = (TextView) itemView.findViewById(R.id.tv_video_title);
            authorByline = (TextView) itemView.findViewById(R.id.tv_video_byline);
            info = (TextView) itemView.findViewById(R.id.tv_video_info);

            // Hero styling is applied once, at creation. RecyclerView reuses a holder only for the
            // same view type, so onBindViewHolder never has to reset it; normal holders keep their
            // layout defaults.
            if (viewType == TYPE_HERO) {
                playIcon.setVisibility(View.VISIBLE);
                authorByline.setVisibility(View.VISIBLE);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
            }
        }
    }
}
