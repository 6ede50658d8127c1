/*
 * Hosts the gallery screen. A caller builds the launch intent with getWikiGalleryIntent, and the
 * activity checks the media suffix before placing a gallery fragment in its container. The
 * fragment later returns a result under the two public output keys. Leaving with back plays the
 * slide-down exit animation.
 */
package com.cydanix.commons.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cydanix.commons.R;
import com.cydanix.commons.ui.BaseToolbarActivity;

public class WikiGalleryActivity extends BaseToolbarActivity {

    private static final String KEY_UNIQUE_MEDIA_SUFFIX = "unique_media_suffix";
    private static final String FRAGMENT_TAG = "wiki_gallery_fragment";

    public static final String KEY_OUTPUT_FILE = "output_file";
    public static final String KEY_OUTPUT_TYPE = "output_type";

    /**
     * The suffix travels as an intent extra, and onCreate refuses to start without it.
     */
    public static Intent getWikiGalleryIntent(Context context, String uniqueMediaSuffix) {
        final Intent intent = new Intent(context, WikiGalleryActivity.class);
        intent.putExtra(KEY_UNIQUE_MEDIA_SUFFIX, uniqueMediaSuffix);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String uniqueMediaSuffix = getIntent().getStringExtra(KEY_UNIQUE_MEDIA_SUFFIX);
        // A null or empty suffix fails at once, because the fragment needs it to name its output
        // file.
        if (TextUtils.isEmpty(uniqueMediaSuffix)) {
            throw new IllegalArgumentException("Activity requires unique media suffix");
        }

        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // first creation avoids stacking duplicates.
        if (savedInstanceState == null) {
            WikiGalleryFragment wikiGalleryFragment = WikiGalleryFragment.newInstance(uniqueMediaSuffix);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, wikiGalleryFragment, FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_wiki_gallery;
    }

    @Override
    public String getTrackingName() {
        return "WikiGalleryActivity";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.hold_position, R.anim.exit_transition_slide_down);
    }
}
