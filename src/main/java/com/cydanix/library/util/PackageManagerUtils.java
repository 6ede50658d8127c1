/*
 * Wraps PackageManager queries: whether an app is installed or enabled, this app's own version
 * name, whether an intent resolves, and chooser intents that leave out this app's own handlers.
 * Lookup failures end up as false or null, not exceptions, except in
 * startApplicationDetailsActivity. getChooserIntent builds on getFilteredIntentList, and the
 * resource-id overload resolves its title before delegating.
 */
package com.cydanix.library.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PackageManagerUtils {

    private static final String TAG = PackageManagerUtils.class.getCanonicalName();

    private PackageManagerUtils() {

    }

    public static void startApplicationDetailsActivity(Context context, String packageName) {
        // The action string opens the system app details screen, and the package: data URI picks
        // which app it shows; a missing handler throws ActivityNotFoundException, which is not
        // caught.
        Intent appDetailsSettingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        appDetailsSettingsIntent.setData(Uri.parse("package:" + packageName));
        context.startActivity(appDetailsSettingsIntent);
    }

    public static boolean isAppEnabled(Context context, String packageName) {
        // Starts false, so an unknown package reports as disabled after the exception is logged.
        boolean isEnabled = false;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            isEnabled = applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException ex) {
            Log.e(TAG, "NameNotFoundException while starting details settings", ex);
        }
        return isEnabled;
    }

    public static String getAppVersion(Context context) {
        // Stays null if the lookup fails; versionName itself may also be null.
        String versionName = null;
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            Log.e(TAG, "NameNotFoundException while getting app version", ex);
        }
        return versionName;
    }

    public static boolean isInstalled(@NonNull final String packageName, @NonNull final PackageManager packageManager) {
        try {
            // Only whether getPackageInfo throws matters; the activity list requested by
            // GET_ACTIVITIES is discarded.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isIntentAvailable(@NonNull Context context, @NonNull Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps the activities that declare CATEGORY_DEFAULT, which are the
        // ones startActivity can resolve an implicit intent to.
        final List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !activities.isEmpty();
    }

    /**
     * Builds one explicit intent per matching activity, excluding this app's own handlers, so the
     * chooser offers sharing back into itself only when no other app can handle the intent.
     */
    public static List<Intent> getFilteredIntentList(@NonNull Context context, Intent shareIntent) {
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> activities = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        final List<Intent> filteredIntentList = new ArrayList<>();

        for (final ResolveInfo info : activities) {
            final String packageName = info.activityInfo.packageName;

            // Compares package names, so every activity of this app is dropped, not just one.
            if (!packageName.equals(context.getPackageName())) {
                // The copy keeps the action, type and extras; setting the package and the class
                // makes it target exactly this activity.
                Intent targetShareIntent = new Intent(shareIntent);
                targetShareIntent.setPackage(packageName);
                targetShareIntent.setClassName(packageName, info.activityInfo.name);
                filteredIntentList.add(targetShareIntent);
            }
        }

        return filteredIntentList;
    }

    public static Intent getChooserIntent(@NonNull Context context, @NonNull Intent shareIntent, String dialogTitle) {
        final List<Intent> filteredIntentList = getFilteredIntentList(context, shareIntent);
        // The first target becomes the chooser's main intent, and the rest are shown as extra
        // initial intents. When no other app can handle the intent, the chooser gets the intent
        // itself.
        final Intent chooserIntent = Intent.createChooser(
                filteredIntentList.isEmpty() ? shareIntent : filteredIntentList.remove(0), dialogTitle);

        if (!filteredIntentList.isEmpty()) {
            // EXTRA_INITIAL_INTENTS expects a Parcelable array. With three handlers, the first
            // becomes the target and the other two appear as extra choices.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, filteredIntentList.toArray(new Parcelable[filteredIntentList.size()]));
        }

        return chooserIntent;
    }

    public static Intent getChooserIntent(@NonNull Context context, @NonNull Intent shareIntent, int dialogTitleRes) {
        return getChooserIntent(context, shareIntent, context.getString(dialogTitleRes));
    }
}
