/*
 * Debounces text edits from a watched field into local validation results. Once the text has first
 * been non-empty, each edit reports a change, stores the text in mInput and reposts one shared
 * runnable, so only the last edit within the delay gets validated and sent through the base
 * class's reject check. validateCompletedInput skips the queue for an immediate result, and
 * subclasses supply the validity rule.
 */
package com.cydanix.library.validator;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextValidator extends InputValidator<String> implements TextWatcher {

    protected static final int DEFAULT_TEXT_VALIDATION_DELAY_MS = 1500;
    /**
     * Zero still goes through the handler, so the check runs after the current callback returns,
     * not inline.
     */
    protected static final int LOCAL_TEXT_VALIDATION_DELAY_MS = 0;

    /**
     * Online validation procedure (username check) if required
     */
    protected boolean mRequireAvailabilityCheck;

    /**
     * Stays false until the text is first non-empty, so early empty edits report nothing; it is
     * never reset, so clearing the field later is still reported.
     */
    private boolean wasInputEntered = false;

    private final Handler handler;
    /**
     * Reads mInput when it runs, not when it was posted, so it checks whatever text the latest
     * edit stored.
     */
    private Runnable mValidationRunnable = new Runnable() {
        @Override
        public void run() {
            final boolean isCurrentInputValid = isInputValidWhileWriting(mInput);
            TextValidator.this.reportLocalValidationResults(isCurrentInputValid, mInput);
        }
    };

    private final int validationDelayInMills;

    public TextValidator(InputValidationCallback inputValidationCallback, int validationDelayInMills) {
        super(inputValidationCallback);
        this.validationDelayInMills = validationDelayInMills;
        handler = new Handler();
    }

    public TextValidator(InputValidationCallback inputValidationCallback) {
        this(inputValidationCallback, DEFAULT_TEXT_VALIDATION_DELAY_MS);
    }

    /** Enables backend availability check */
    public void enableServerCheck() {
        mRequireAvailabilityCheck = true;
    }

    protected void queueValidationCheck(String editedInput) {
        // Removing before posting keeps at most one check pending; with a 1500 ms delay, edits at
        // 0 and 1000 ms give a single check at 2500 ms.
        handler.removeCallbacks(mValidationRunnable);
        mInput = editedInput;
        handler.postDelayed(mValidationRunnable, validationDelayInMills);
    }

    /**
     * Specialization-based input validation
     *
     * @param input text to be checked
     * @return true if input is proper
     */
    @Override
    protected abstract boolean isInputValid(String input);


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void afterTextChanged(Editable s) {
        if (!wasInputEntered && s.length() > 0) {
            wasInputEntered = true;
        }

        if (wasInputEntered) {
            reportInputChange();
            queueValidationCheck(s.toString());
        }
    }

    public void validateCompletedInput(String editedInput) {
        // Cancelling first stops a pending delayed check from later sending a second, possibly
        // stale, result.
        cancelValidationQueue();
        reportLocalValidationResults(isInputValid(editedInput), editedInput);
    }


    /**
     * Case-insensitive, so "Name" matches a rejected "name".
     */
    @Override
    protected boolean isInputMatching(String input, String rejectedInput) {
        return input.equalsIgnoreCase(rejectedInput);
    }

    /**
     * Cancels current queued validation for input change
     */
    public void cancelValidationQueue() {
        handler.removeCallbacks(mValidationRunnable, null);
    }

    protected boolean isInputValidWhileWriting(String input) {
        return isInputValid(input);
    }

}
