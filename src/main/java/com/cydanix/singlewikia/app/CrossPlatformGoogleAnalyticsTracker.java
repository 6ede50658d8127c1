/*
 * A Google Analytics tracker that supplies the cross-platform analytics XML config resource and
 * files its events under the "CommunityApps" category.
 */
package com.cydanix.singlewikia.app;

import android.content.Context;

import com.cydanix.library.tracker.GoogleAnalyticsTracker;
import com.cydanix.singlewikia.lego.R;

public class CrossPlatformGoogleAnalyticsTracker extends GoogleAnalyticsTracker {

    public CrossPlatformGoogleAnalyticsTracker(Context context) {
        super(context);
    }

    @Override
    public int getConfigResId() {
        return R.xml.analytics_cross_platform;
    }

    @Override
    public String getEventCategoryName() {
        return "CommunityApps";
    }
}
