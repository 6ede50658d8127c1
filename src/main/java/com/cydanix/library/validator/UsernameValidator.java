package com.cydanix.library.validator;

import android.content.Context;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.model.UsernameCheck;
import com.cydanix.api.request.UsernameCheckRequest;
import com.cydanix.api.util.StringUtils;
import com.cydanix.commons.utils.NetworkUtils;
import com.cydanix.library.account.ErrorCodes;

/**
 * Username validation handles special checks
 */
public class UsernameValidator extends TextValidator {

    protected static final int USERNAME_VALIDATION_DELAY_MS = 400;
    private final Context mContext;

    /**
     * ctor
     *
     * @param ctx                     used for newtork check
     * @param inputValidationCallback a validation callback
     */
    public UsernameValidator(Context ctx, InputValidationCallback inputValidationCallback) {
        super(inputValidationCallback, USERNAME_VALIDATION_DELAY_MS);
        mContext = ctx;
    }

    /**
     * Implementation of abstract method in super class
     *
     * @param input text to be checked
     * @return true if username is in correct format
     */
    @Override
    public boolean isInputValid(String input) {
        final boolean isEmpty = StringUtils.isEmpty(input);
        // Calling trim here throws on null input, since the empty check does not stop evaluation.
        final boolean wasShortedOnTrim = input.trim().length() != input.length();
        // Invalid when empty, when it has leading or trailing whitespace, or when it has two
        // spaces in a row.
        return isEmpty || wasShortedOnTrim || !hasSingleSpaceOnly(input) ? false : true;
    }

    /**
     * Check (for local validation)
     *
     * @param input input
     * @return false if username contains at least 2 subsequent spaces
     */
    private boolean hasSingleSpaceOnly(String input) {
        boolean result = false;
        final char[] chars = input.toCharArray();
        int previousSpaceCount = 0;
        for (char currentChar : chars) {
            // Counts consecutive space characters; any other character resets the run.
            if (Character.isSpaceChar(currentChar)) {
                ++previousSpaceCount;
            } else {
                previousSpaceCount = 0;
            }
            if (previousSpaceCount > 1) {
                return result;
            }
        }
        result = true;
        return result;
    }

    /**
     * Check (for local/during writing validation)
     *
     * @param input input
     * @return false if username contains at least 2 subsequent spaces or it is empty after trim
     */
    @Override
    protected boolean isInputValidWhileWriting(String input) {
        // Unlike the full check, leading or trailing spaces are allowed while typing, but
        // all-space input is not.
        return hasSingleSpaceOnly(input) && !TextUtils.isEmpty(input.trim());
    }

    /**
     * Performs reporting, including server availability check when required
     *
     * @param isValid       local validation outcome
     * @param inputReported input that should be processed further
     */
    @Override
    protected void reportLocalValidationResults(boolean isValid, String inputReported) {
        // The server check runs only for locally valid input with the check enabled and a network
        // connection; otherwise the plain local result is reported.
        if (isValid && mRequireAvailabilityCheck && NetworkUtils.isNetworkConnected(mContext)) {
            performAvailabilityCheck(isValid, inputReported);
        } else {
            super.reportLocalValidationResults(isValid, inputReported);
        }
    }

    /**
     * Asynchronous server username availability check
     *
     * @param isValid      local validation outcome
     * @param inputChecked      text to be checked
     */
    private void performAvailabilityCheck(final boolean isValid, final String inputChecked) {
        // The request runs on a background executor and the result is handled on the UI thread so
        // callbacks can touch views.
        Task.call(new UsernameCheckRequest(inputChecked).callable(), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<UsernameCheck, Void>() {
                    @Override
                    public Void then(Task<UsernameCheck> usernameCheckTask) throws Exception {
                        // If the request failed, fall back to reporting the local validation result.
                        UsernameCheck response = usernameCheckTask.getResult();
                        if (usernameCheckTask.isFaulted() || response == null) {
                            UsernameValidator.super.reportLocalValidationResults(isValid, inputChecked);
                            return null;
                        }
                        String error = response.getErrorDescription();
                        updateErrorField(response.isAvailable(), error, inputChecked);
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Translates server response to error value
     *
     * @param isValid      if server indicates that username is available
     * @param errorName      server error
     * @param nameValidated text before checks
     */
    final void updateErrorField(boolean isValid, String errorName, String nameValidated) {
        // Available names give NO_ERROR, which reports VALID; an unavailable name with no error
        // text also gives NO_ERROR.
        int errorResId = isValid || TextUtils.isEmpty(errorName) ? ErrorCodes.NO_ERROR : ErrorCodes.getLocalizedErrorId(errorName);
        reportServerValidationResults(errorResId, nameValidated);
    }

}
