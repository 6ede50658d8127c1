/*
 * Wraps an AppCompat AlertDialog in a template: subclasses supply the message, button labels and
 * listeners, and the base builds the dialog lazily. Before the first show, dismiss does nothing
 * and isShowing returns false.
 */
package com.cydanix.library.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import com.cydanix.library.R;

/**
 * Base for two-button yes/no dialogs. The AlertDialog is built once, when first shown, so
 * message, labels and listeners cannot change afterwards.
 */
public abstract class QuestionDialog {

    /**
     * Null until the first show, and never rebuilt after that.
     */
    private AlertDialog dialog;
    /**
     * Also passed to each listener getter, so listeners can start activities or open screens with
     * it.
     */
    private final Context context;

    public QuestionDialog(final Context context) {
        this.context = context;
    }

    private void init() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context, R.style.Theme_Wikia_Dialog_AppCompat);
        builder.setMessage(getMessage());
        // Each getter is called once, here. A null listener leaves its button just closing the
        // dialog.
        builder.setPositiveButton(getPositiveButtonLabel(), getPositiveButtonListener(context));
        builder.setNegativeButton(getNegativeButtonLabel(), getNegativeButtonListener(context));
        dialog = builder.create();
    }

    /**
     * Builds the dialog on the first call, once the subclass has set its fields.
     */
    public void show() {
        if (dialog == null) {
            init();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * args are format arguments for the string resource; with none, the plain string is returned.
     */
    protected String getString(@StringRes int string, Object... args) {
        return context.getString(string, args);
    }

    @StringRes
    protected abstract int getPositiveButtonLabel();

    @StringRes
    protected abstract int getNegativeButtonLabel();

    @Nullable
    protected abstract DialogInterface.OnClickListener getPositiveButtonListener(Context context);

    @Nullable
    protected abstract DialogInterface.OnClickListener getNegativeButtonListener(Context context);

    protected abstract String getMessage();
}
