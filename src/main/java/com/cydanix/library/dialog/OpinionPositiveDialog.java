/*
 * Follows a positive answer by asking the user to rate, with wording chosen by isGamingApp. The
 * choice is tracked through TrackerUtil.loveThisAppYes as "yes_rate" or "no_thanks". Rating opens
 * the Google Play app for this app's own package.
 */
package com.cydanix.library.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.cydanix.library.R;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.Utils;

public class OpinionPositiveDialog extends QuestionDialog {

    private final boolean isGamingApp;

    public OpinionPositiveDialog(Context context, boolean isGamingApp) {
        super(context);
        this.isGamingApp = isGamingApp;
    }

    @Override
    protected String getMessage() {
        // true picks opinion_positive; false picks opinion_positive_app.
        return getString(isGamingApp ? R.string.opinion_positive : R.string.opinion_positive_app);
    }

    @Override
    protected int getPositiveButtonLabel() {
        return R.string.yes_rate;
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
                TrackerUtil.loveThisAppYes("yes_rate");
                // context.getPackageName() gives the running app's package, so the store page
                // shown is for this app.
                Utils.openGooglePlayApp(context, context.getPackageName());
            }
        };
    }

    @Override
    protected DialogInterface.OnClickListener getNegativeButtonListener(Context context) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only tracks the choice; the button closes the dialog by itself.
                TrackerUtil.loveThisAppYes("no_thanks");
            }
        };
    }
}
