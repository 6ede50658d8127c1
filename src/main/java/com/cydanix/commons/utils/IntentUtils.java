/*
 * Routes a URL either to an installed app whose package name contains the wiki package name,
 * through an explicit ACTION_VIEW intent, or to this app's WebViewActivity as a fallback.
 * startUrlActivity chains getWikiIntent and startWebViewActivity, and the KEY_ constants name the
 * extras put on the wiki intent.
 */
package com.cydanix.commons.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class IntentUtils {
    public static final String WIKIA_PACKAGE_NAME = "com.cydanix.singlewikia";
    public static final String KEY_INTERNAL_INTENT = "internalIntent";
    public static final String KEY_IGNORE_MAIN_PAGE = "ignoreMainPage";

    private IntentUtils() {
    }

    public static void startUrlActivity(Context context, String url, boolean ignoreMainPage) {
        Intent intent = getWikiIntent(context, url, ignoreMainPage);
        if (intent != null) {
            context.startActivity(intent);
        } else {
            startWebViewActivity(context, url);
        }
    }

    public static void startWebViewActivity(Context context, String url) {
        startWebViewActivity(context, url, true);
    }

    public static void startWebViewActivity(Context context, String url, boolean loadPageTitle) {
        context.startActivity(getWebViewIntent(context, url, loadPageTitle));
    }

    /**
     * NEW_TASK lets this start from a non-activity Context, while CLEAR_TOP with SINGLE_TOP reuses
     * a WebViewActivity already on the stack instead of adding another.
     */
    public static Intent getWebViewIntent(Context context, String url, boolean loadPageTitle) {
        // The action is resolved only within this app's own package.
        return new Intent("com.cydanix.singlewikia.WebViewActivity")
            .putExtra("url", url)
            .putExtra("page_title", loadPageTitle)
            .setPackage(context.getPackageName())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    public static Intent getWikiIntent(Context context, String url, boolean ignoreMainPage) {
        final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));

        final List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent,
            PackageManager.MATCH_DEFAULT_ONLY);

        final String packageName = context.getPackageName();

        for (ResolveInfo ri : apps) {
            final String appPackageName = ri.activityInfo.packageName;
            // A substring match, so any package containing the wiki package name qualifies and the
            // first one in the resolver's list wins; isInternalIntent is true when that app is
            // this one.
            if (appPackageName.contains(WIKIA_PACKAGE_NAME)) {
                final boolean isInternalIntent = packageName.equals(appPackageName);

                intent.setPackage(appPackageName);
                intent.putExtra(KEY_INTERNAL_INTENT, isInternalIntent);
                intent.putExtra(KEY_IGNORE_MAIN_PAGE, ignoreMainPage);

                return intent;
            }
        }

        // Null tells startUrlActivity to fall back to the web view.
        return null;
    }
}
