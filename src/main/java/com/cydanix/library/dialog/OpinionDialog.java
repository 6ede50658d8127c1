/*
 * First step of the rating prompt. It asks whether the user likes the app, with wording chosen by
 * isGamingApp, and forwards Yes or No to an OpinionDialogListener. It does no tracking or
 * navigation itself, so the listener decides what comes next.
 */
package com.cydanix.library.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.cydanix.library.R;

public class OpinionDialog extends QuestionDialog {

    /**
     * Called on each button click without a null check.
     */
    final OpinionDialogListener listener;
    private final boolean isGamingApp;

    public OpinionDialog(Context context, OpinionDialogListener listener, boolean isGamingApp) {
        super(context);
        this.listener = listener;
        this.isGamingApp = isGamingApp;
    }

    @Override
    protected String getMessage() {
        // true picks opinion_question; false picks opinion_question_app.
        return getString(isGamingApp ? R.string.opinion_question : R.string.opinion_question_app);
    }

    @Override
    protected int getPositiveButtonLabel() {
        return R.string.yes;
    }

    @Override
    protected int getNegativeButtonLabel() {
        return R.string.no;
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveButtonListener(final Context context) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                listener.onOpinionPositiveDialogClicked();
            }
        };
    }

    @Override
    protected DialogInterface.OnClickListener getNegativeButtonListener(final Context context) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                listener.onOpinionNegativeDialogClicked();
            }
        };
    }

    /**
     * One callback per button. AlertDialog buttons also close the dialog, so each callback runs as
     * the dialog goes away.
     */
    public interface OpinionDialogListener {
        void onOpinionPositiveDialogClicked();

        void onOpinionNegativeDialogClicked();
    }
}
