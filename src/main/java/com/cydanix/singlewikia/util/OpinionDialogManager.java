/*
 * Shows an OpinionDialog when the launch counter reads exactly three, and acts as that dialog's
 * listener so that a positive or negative answer opens the matching follow-up dialog. It also
 * keeps the choice of open dialog across activity recreation. Build it with the saved Bundle, then
 * call checkForOpinionDialog to either restore or check the launch count. Call
 * saveStateAndDismissDialogs when state is saved. The three dialog fields are the only state the
 * two paths share: a dialog that was never opened stays null and writes no flag.
 */
package com.cydanix.singlewikia.util;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydanix.api.util.Preconditions;
import com.cydanix.library.dialog.OpinionDialog;
import com.cydanix.library.dialog.OpinionNegativeDialog;
import com.cydanix.library.dialog.OpinionPositiveDialog;
import com.cydanix.singlewikia.lego.R;

public class OpinionDialogManager implements OpinionDialog.OpinionDialogListener {
    /**
     * The launch count is compared with ==, so the dialog appears only on that exact launch; a
     * count of 4 or 2 shows nothing.
     */
    private static final int THIRD_START = 3;
    private static final String OPINION_DIALOG_VISIBLE = "opinion_dialog_visible";
    private static final String OPINION_POSITIVE_DIALOG_VISIBLE = "opinion_positive_dialog_visible";
    private static final String OPINION_NEGATIVE_DIALOG_VISIBLE = "opinion_negative_dialog_visible";
    /**
     * Matched case-insensitively against the hub string resource, so "Gaming" or "GAMING" also
     * counts as the gaming app.
     */
    private static final String GAMING_HUB = "gaming";

    private final Activity activity;
    private final LaunchCounter launchCounter;
    private final Bundle savedInstanceState;

    private OpinionDialog opinionDialog;
    private OpinionPositiveDialog opinionPositiveDialog;
    private OpinionNegativeDialog opinionNegativeDialog;

    public OpinionDialogManager(@NonNull Activity activity,
                                @NonNull LaunchCounter launchCounter,
                                @Nullable Bundle savedInstanceState) {
        this.activity = Preconditions.checkNotNull(activity);
        this.launchCounter = Preconditions.checkNotNull(launchCounter);
        this.savedInstanceState = savedInstanceState;
    }

    public void checkForOpinionDialog() {
        // Whenever a saved Bundle exists the launch count is not consulted at all. Rotating on the
        // third launch after the dialog was closed therefore reopens nothing, because every stored
        // flag is false.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else if (launchCounter.getLaunchCounter() == THIRD_START) {
            openOpinionDialog();
        }
    }

    /**
     * Each existing dialog records whether it is showing and is then dismissed, so the recreated
     * activity shows only what restoreState reopens. A dialog that was never created writes no
     * key, and that later reads back as false.
     */
    public void saveStateAndDismissDialogs(Bundle bundle) {
        if (opinionDialog != null) {
            bundle.putBoolean(OPINION_DIALOG_VISIBLE, opinionDialog.isShowing());
            opinionDialog.dismiss();
        }

        if (opinionPositiveDialog != null) {
            bundle.putBoolean(OPINION_POSITIVE_DIALOG_VISIBLE, opinionPositiveDialog.isShowing());
            opinionPositiveDialog.dismiss();
        }

        if (opinionNegativeDialog != null) {
            bundle.putBoolean(OPINION_NEGATIVE_DIALOG_VISIBLE, opinionNegativeDialog.isShowing());
            opinionNegativeDialog.dismiss();
        }
    }

    private void restoreState(Bundle bundle) {
        // The else-if chain reopens at most one dialog, checking the main dialog first. A missing
        // key reads as false through Bundle.getBoolean's default.
        if (bundle.getBoolean(OPINION_DIALOG_VISIBLE)) {
            openOpinionDialog();
        } else if (bundle.getBoolean(OPINION_POSITIVE_DIALOG_VISIBLE)) {
            // Reuses the listener callbacks so a restored follow-up dialog is built exactly as it
            // is after a click.
            onOpinionPositiveDialogClicked();
        } else if (bundle.getBoolean(OPINION_NEGATIVE_DIALOG_VISIBLE)) {
            onOpinionNegativeDialogClicked();
        }
    }

    private void openOpinionDialog() {
        // Passing this as the listener routes the dialog's answers to
        // onOpinionPositiveDialogClicked and onOpinionNegativeDialogClicked below.
        opinionDialog = new OpinionDialog(activity, this, isGamingApp());
        opinionDialog.show();
    }

    private void openPositiveOpinionDialog() {
        opinionPositiveDialog = new OpinionPositiveDialog(activity, isGamingApp());
        opinionPositiveDialog.show();
    }

    private void openNegativeOpinionDialog() {
        opinionNegativeDialog = new OpinionNegativeDialog(activity);
        opinionNegativeDialog.show();
    }

    private boolean isGamingApp() {
        // Reads the string resource on every call, so each dialog gets the current resource value.
        return GAMING_HUB.equalsIgnoreCase(activity.getString(R.string.hub));
    }

    @Override
    public void onOpinionPositiveDialogClicked() {
        openPositiveOpinionDialog();
    }

    @Override
    public void onOpinionNegativeDialogClicked() {
        openNegativeOpinionDialog();
    }
}
