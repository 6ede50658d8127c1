/*
 * A custom frame layout that inflates its own content and loads a promotional image, sized to the
 * screen width, through a Thumbnailer with a hero placeholder. It reroutes taps on its button to
 * the section itself. Callers set the image URL after construction and attach one click listener
 * to the whole section.
 */
package com.cydanix.library.ui.invitefriends;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cydanix.library.R;
import com.cydanix.library.util.Thumbnailer;

/**
 * Invite-friends section of the home screen, "background" variant: the wiki's image behind a
 * slogan and a button. A tap anywhere on it, the button included, goes to the section's own click
 * listener.
 */
public class InviteFriendsHomeSection extends FrameLayout {

    private final ImageView promoteImage;
    private final Thumbnailer thumbnailer;

    public InviteFriendsHomeSection(Context context) {
        this(context, null);
    }

    public InviteFriendsHomeSection(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteFriendsHomeSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot set to true, so the views become children of this frame and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.invite_friends_homescreen_section_a_promote_image, this, true);
        promoteImage = (ImageView) findViewById(R.id.invite_friends_home_section_promote_image);
        thumbnailer = new Thumbnailer(context);
        // The placeholder is set in the constructor, before any setPromoteImageUrl call can start
        // a load.
        thumbnailer.setImagePlaceholder(R.drawable.hero_placeholder);
        findViewById(R.id.invite_friends_home_section_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick on the frame fires the section's own listener, so callers need only
                // one listener for both the section and the button.
                performClick();
            }
        });
    }

    public void setPromoteImageUrl(String url) {
        // The image is loaded for the full screen width in pixels, whatever the view's own width.
        thumbnailer.loadImageForWidth(url, getResources().getDisplayMetrics().widthPixels, promoteImage);
    }
}
