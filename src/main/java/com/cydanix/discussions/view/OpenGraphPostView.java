/*
 * Renders a link-preview card for an OpenGraph object inside this FrameLayout, using one of two
 * inflated layouts. bindOpenGraphData hides the whole view when no graph is given. Otherwise it
 * may install a click listener that opens the graph URL and sends a tracking event. It then uses
 * the image width to pick a vertical card with a large image, a horizontal card with a small
 * image, or a vertical card with text only. Each bind helper hides the other wrapper, so only one
 * layout shows at a time, and empty titles and site names fall back to parts of the graph URL.
 */
package com.cydanix.discussions.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.cydanix.api.model.opengraph.OpenGraph;
import com.cydanix.api.util.StringUtils;
import com.cydanix.api.util.UrlUtil;
import com.cydanix.commons.utils.IntentUtils;
import com.cydanix.discussions.R;
import com.cydanix.discussions.tracker.DiscussionsTrackerUtil;

import javax.annotation.Nullable;

public class OpenGraphPostView extends FrameLayout {
    /**
     * Containers for the two alternative layouts; exactly one of them is made visible by each
     * non-null bind.
     */
    private final ViewGroup horizontalViewWrapper;
    private final ViewGroup verticalViewWrapper;

    private final ImageView openGraphImageHorizontal;
    private final TextView openGraphTitleHorizontal;
    private final TextView openGraphSiteNameHorizontal;

    private final ImageView openGraphImageVertical;
    private final TextView openGraphTitleVertical;
    private final TextView openGraphSiteNameVertical;

    /**
     * Returned by bindOpenGraphData so callers know which layout was used; NONE means no graph was
     * given and the view is GONE.
     */
    public enum OpenGraphViewType { LARGE_IMAGE, SMALL_IMAGE, TEXT_ONLY, NONE }

    public OpenGraphPostView(Context context) {
        this(context, null);
    }

    public OpenGraphPostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenGraphPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be attached to this view before the findViewById lookups below, or they
        // would find nothing.
        inflate(getContext(), R.layout.post_open_graph_layout, this);

        setBackgroundResource(R.drawable.og_box_background);
        // The ripple is set as the foreground so the touch feedback is drawn over the card's
        // content rather than hidden behind it.
        setForeground(ContextCompat.getDrawable(context, R.drawable.ripple_selector));

        horizontalViewWrapper = (ViewGroup) findViewById(R.id.horizontal_view_wrapper);
        verticalViewWrapper = (ViewGroup) findViewById(R.id.vertical_view_wrapper);

        openGraphImageHorizontal = (ImageView) findViewById(R.id.open_graph_image_horizontal);
        openGraphTitleHorizontal = (TextView) findViewById(R.id.open_graph_title_horizontal);
        openGraphSiteNameHorizontal = (TextView) findViewById(R.id.open_graph_site_name_horizontal);

        openGraphImageVertical = (ImageView) findViewById(R.id.open_graph_image_vertical);
        openGraphTitleVertical = (TextView) findViewById(R.id.open_graph_title_vertical);
        openGraphSiteNameVertical = (TextView) findViewById(R.id.open_graph_site_name_vertical);
    }

    /**
     * Returns NONE for a null graph and one of the other three types otherwise.
     */
    @Nullable
    public OpenGraphViewType bindOpenGraphData(
            final OpenGraph graph,
            boolean openGraphClickable,
            final String trackingContext,
            final String trackingType) {
        final OpenGraphViewType openGraphViewType;

        if (graph == null) {
            setVisibility(GONE);
            openGraphViewType = OpenGraphViewType.NONE;
        } else {
            setVisibility(VISIBLE);

            // When this is false, the method leaves any click listener set by an earlier bind in
            // place, because it neither sets nor clears one.
            if (openGraphClickable) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final graph and tracking arguments are captured, so a tap opens the
                        // URL of the graph that was bound when the listener was created.
                        IntentUtils.startUrlActivity(getContext(), graph.getUrl(), true);
                        DiscussionsTrackerUtil.openGraphTapped(
                                trackingContext,
                                trackingType);
                    }
                });
            }

            final int largeImageMinimumWidth = getResources().getInteger(R.integer.large_image_minimum_width);
            final int smallImageMinimumWidth = getResources().getInteger(R.integer.small_image_minimum_width);

            // The large threshold is checked first, so a width that meets both thresholds gets the
            // large layout. With example thresholds of 600 and 200, a width of 800 gives
            // LARGE_IMAGE, 300 gives SMALL_IMAGE and 100 gives TEXT_ONLY.
            if (graph.getImageWidth() >= largeImageMinimumWidth) {
                bindVerticalView(graph, true);
                openGraphViewType = OpenGraphViewType.LARGE_IMAGE;
            } else if (graph.getImageWidth() >= smallImageMinimumWidth){
                bindHorizontalView(graph);
                openGraphViewType = OpenGraphViewType.SMALL_IMAGE;
            } else {
                bindVerticalView(graph, false);
                openGraphViewType = OpenGraphViewType.TEXT_ONLY;
            }
        }

        return openGraphViewType;
    }

    /**
     * Shared by the large-image and text-only cases; showImage decides whether the vertical image
     * is loaded and shown.
     */
    private void bindVerticalView(OpenGraph graph, boolean showImage) {
        horizontalViewWrapper.setVisibility(GONE);

        verticalViewWrapper.setVisibility(VISIBLE);
        // In text-only mode the image is hidden and no image request is made.
        if (showImage) {
            loadImage(openGraphImageVertical, graph.getImageUrl());
            openGraphImageVertical.setVisibility(VISIBLE);
        } else {
            openGraphImageVertical.setVisibility(GONE);
        }

        String title = getTitle(graph);
        openGraphTitleVertical.setText(title);

        String siteName = getSiteName(graph);
        openGraphSiteNameVertical.setText(siteName);
    }

    private void bindHorizontalView(OpenGraph graph) {
        verticalViewWrapper.setVisibility(GONE);

        horizontalViewWrapper.setVisibility(VISIBLE);

        // The horizontal layout always loads its image; this path is used only when the width met
        // the small threshold.
        loadImage(openGraphImageHorizontal, graph.getImageUrl());

        String title = getTitle(graph);
        openGraphTitleHorizontal.setText(title);

        String siteName = getSiteName(graph);
        openGraphSiteNameHorizontal.setText(siteName);
    }

    /**
     * The placeholder colour shows until the download completes; fit and centerCrop scale the
     * image to the ImageView's laid-out size and crop any overflow.
     */
    private void loadImage(ImageView imageView, String imageUrl) {
        Picasso.with(getContext())
                .load(imageUrl)
                .placeholder(R.color.wikia_color_2)
                .fit()
                .centerCrop()
                .into(imageView);
    }

    @Nullable
    private String getTitle(@NonNull OpenGraph graph) {
        String title = graph.getTitle();
        if (!StringUtils.isEmpty(title)) {
            // Outer whitespace is trimmed and newlines become spaces so the title shows on one
            // line, for example " A\nB " becomes "A B".
            title = title.trim().replace("\n", " ");
        } else {
            // A null or empty title falls back to the file name taken from the graph URL, which
            // may itself be null.
            title = UrlUtil.getFilenameFromUrl(graph.getUrl());
        }
        return title;
    }

    private String getSiteName(@NonNull OpenGraph graph) {
        String siteName = graph.getSiteName();
        if (StringUtils.isEmpty(siteName)) {
            // A null or empty site name falls back to the host of the graph URL.
            siteName = UrlUtil.getHostFromUrl(graph.getUrl());
        }
        return siteName;
    }
}
