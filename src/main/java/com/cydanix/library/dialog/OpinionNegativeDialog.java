/*
 * Follows a negative answer by offering to give feedback. The choice is tracked through
 * TrackerUtil.loveThisAppNo as "send_feedback" or "no_thanks". Choosing feedback starts the
 * activity from Utils.getFeedbackIntent.
 */
package com.cydanix.library.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cydanix.library.R;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.Utils;

public class OpinionNegativeDialog extends QuestionDialog {

    public OpinionNegativeDialog(Context context) {
        super(context);
    }

    @Override
    protected String getMessage() {
        return getString(R.string.opinion_negative);
    }

    @Override
    protected int getPositiveButtonLabel() {
        return R.string.give_feedback;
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
                // Tracked before the activity starts, so the event is recorded even if
                // startActivity throws.
                TrackerUtil.loveThisAppNo("send_feedback");
                final Intent feedbackIntent = Utils.getFeedbackIntent(context);
                // Starts the activity from the context the base passes in, the one given at
                // construction.
                context.startActivity(feedbackIntent);
            }
        };
    }

    @Override
    protected DialogInterface.OnClickListener getNegativeButtonListener(final Context context) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only tracks the choice; the button closes the dialog by itself.
                TrackerUtil.loveThisAppNo("no_thanks");
            }
        };
    }
}
