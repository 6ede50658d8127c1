/*
 * A Google Analytics tracker that supplies the mobile-apps analytics XML config resource and files
 * its events under the same "CommunityApps" category as the cross-platform tracker.
 */
package com.cydanix.singlewikia.app;

import android.content.Context;

import com.cydanix.library.tracker.GoogleAnalyticsTracker;
import com.cydanix.singlewikia.lego.R;

public class MobileAppsGoogleAnalyticsTracker extends GoogleAnalyticsTracker {
    public MobileAppsGoogleAnalyticsTracker(Context context) {
        super(context);
    }

    @Override
    public int getConfigResId() {
        return R.xml.analytics_mobile_apps;
    }

    @Override
    public String getEventCategoryName() {
        return "CommunityApps";
    }
}
