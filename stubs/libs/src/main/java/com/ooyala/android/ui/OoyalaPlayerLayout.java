// Stand-in for the Ooyala player layout (the Ooyala video renderer is not served): it takes the
// embed code and keeps a playing state, and shows the embed code instead of rendering a video.
package com.ooyala.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class OoyalaPlayerLayout extends FrameLayout {

    private final TextView label;
    private String embedCode;
    private boolean playing;

    public OoyalaPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Returns false for an empty code, which no video has. */
    public boolean setEmbedCode(String embedCode) {
        if (embedCode == null || embedCode.isEmpty()) {
            return false;
        }
        this.embedCode = embedCode;
        label.setText(embedCode);
        return true;
    }

    public String getEmbedCode() {
        return embedCode;
    }

    public void play() {
        playing = embedCode != null;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
