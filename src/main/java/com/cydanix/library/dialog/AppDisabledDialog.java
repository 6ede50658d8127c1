/*
 * Asks the user about an app named appName that the message treats as disabled, and offers to open
 * the system details screen for packageName. Declining only closes the dialog. The QuestionDialog
 * base calls these getters once, on the first show.
 */
package com.cydanix.library.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;

import com.cydanix.library.R;
import com.cydanix.library.util.PackageManagerUtils;

public class AppDisabledDialog extends QuestionDialog {

    private final String appName;

    final String packageName;

    public AppDisabledDialog(Context context, String appName, String packageName) {
        super(context);
        this.appName = appName;
        this.packageName = packageName;
    }

    @Override
    protected String getMessage() {
        // appName fills the format argument of the message string.
        return getString(R.string.invite_friends_app_disabled, appName);
    }

    @Override
    protected int getPositiveButtonLabel() {
        return R.string.ok;
    }

    @Override
    protected int getNegativeButtonLabel() {
        return R.string.no_thanks;
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveButtonListener(final Context context) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Opens the details screen for the packageName given at construction, not for the
                // calling app's own package.
                PackageManagerUtils.startApplicationDetailsActivity(context, packageName);
            }
        };
    }

    @Nullable
    @Override
    protected DialogInterface.OnClickListener getNegativeButtonListener(Context context) {
        // With no listener, "no thanks" just closes the dialog.
        return null;
    }
}
