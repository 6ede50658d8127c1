/*
 * Builds AlertDialogs with a title, a message and one positive button that only dismisses. The
 * resource-id overload resolves its three strings through the context and delegates to the String
 * overload, and offlineDialog is a preset of it. Dialogs come back created but not shown, so the
 * caller must call show().
 */
package com.cydanix.commons.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import com.cydanix.commons.R;

public class DialogUtils {
    private DialogUtils() {
    }

    public static AlertDialog offlineDialog(final Context context) {
        return getSingleButtonDialog(
                context,
                R.string.device_offline,
                R.string.connection_offline,
                android.R.string.ok
        );
    }

    public static AlertDialog getSingleButtonDialog(final Context context,
                                                    @StringRes final int titleRes, @StringRes final int messageRes,
                                                    @StringRes final int buttonRes) {
        // Each resource id is resolved with context.getString, so an invalid id throws here before
        // any dialog is built.
        return getSingleButtonDialog(
                context,
                context.getString(titleRes),
                context.getString(messageRes),
                context.getString(buttonRes)
        );
    }

    public static AlertDialog getSingleButtonDialog(final Context context, final String title,
                                                    final String message, final String button) {

        // setCancelable(true) also lets the back key dismiss the dialog; the button's listener
        // only dismisses, so pressing it reports nothing to the caller.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(button,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                            }
                        })
                .create();
    }
}
