// Stand-in for the Facebook Audience Network 4.x native ad styling (not served in a fitting version):
// the call-to-action button colours.
package com.facebook.ads;

import android.graphics.Color;

public class NativeAdViewAttributes {

    private int buttonColor = Color.BLUE;
    private int buttonTextColor = Color.WHITE;

    public int getButtonColor() {
        return buttonColor;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }
}
