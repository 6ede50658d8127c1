// Stand-in for the Facebook Audience Network 4.x AdChoices badge (not served in a fitting version):
// an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
