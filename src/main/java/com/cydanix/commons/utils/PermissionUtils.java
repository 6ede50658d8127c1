/*
 * Wraps runtime-permission and write-settings checks for any API level: below Marshmallow every
 * check passes and requests do nothing, matching install-time grants.
 */
package com.cydanix.commons.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.cydanix.commons.R;

public class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only the first result is read, so this suits single-permission requests; an empty array, as
     * after a cancelled request, counts as denied.
     */
    public static boolean isPermissionGranted(@NonNull int[] grantResults) {
        return grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Below Marshmallow nothing is requested and no result callback follows, so check with
     * isPermissionGranted first.
     */
    public static void requestPermission(Activity activity, int requestCode, String... permissionsToGrant) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissionsToGrant, requestCode);
        }
    }

    public static boolean checkCanWriteSettings(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkCanWriteSettingsPermissionInMarshmallow(context);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean checkCanWriteSettingsPermissionInMarshmallow(Context context) {
        if (Settings.System.canWrite(context)) {
            return true;
        } else {
            Toast.makeText(context, R.string.permission_action_required, Toast.LENGTH_SHORT).show();
            context.startActivity(
                new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).setData(
                    Uri.parse("package:" + context.getPackageName())
                )
            );
            return false;
        }
    }
}
