/*
 * Shows one video whose embed code arrives as an intent extra, and closes at once when the player
 * rejects that code. Playback follows the activity's visible lifetime: it plays in onResume and
 * pauses in onPause.
 */
package com.cydanix.library.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cydanix.library.R;
import com.ooyala.android.ui.OoyalaPlayerLayout;

/**
 * Full-screen player for Ooyala videos; OoyalaPlayer starts it with the video's embed code.
 */
public class OoyalaPlayerActivity extends AppCompatActivity {

    /**
     * Intent extra key for the embed code; whatever starts this activity must use the same key.
     */
    private static final String KEY_EMBED_CODE = "embed_code";

    private OoyalaPlayerLayout player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ooyala_player);
        player = (OoyalaPlayerLayout) findViewById(R.id.player);
        // Without a playable embed code there is nothing to show.
        if (!player.setEmbedCode(getIntent().getStringExtra(KEY_EMBED_CODE))) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.play();
    }

    @Override
    protected void onPause() {
        player.pause();
        super.onPause();
    }
}
