// Stand-in for the Ooyala player layout (the Ooyala video renderer is not served): it takes the
// embed code and shows it instead of rendering a video.
package com.ooyala.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class OoyalaPlayerLayout extends FrameLayout {

    private final TextView label;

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
        label.setText(embedCode);
        return true;
    }

    public void play() {
    }

    public void pause() {
    }
}
