package com.cydanix.library.validator;

import com.cydanix.library.account.ErrorCodes;

/**
 * Notifier class that handles input text validation
 *
 * @param <T> type of input
 */
public abstract class InputValidator<T> {

    /**
     * Callback for reporting events during/after text validation
     */
    public interface InputValidationCallback {
        /**
         * Called when input change is reported
         */
        void onInputEntered();

        /**
         * Called when final validation result is reported
         *
         * @param status result of validation
         * @param input  validated input
         */
        void onInputValidated(Status status, Object input);

        /**
         * Called when server error occurred during avilability check
         *
         * @param errorResId resource id of proper error string
         * @param input      validated input
         */
        void onServerErrorReported(int errorResId, Object input);
    }

    /**
     * Interface for keeping in track with custom error data
     */
    public interface RejectMatchingInputProvider<U> {
        /**
         * Obtain (custom) error that should not match any given input
         *
         * @return input for rejection
         */
        U getRejectedInputValue();
    }

    /**
     * Results of the validation
     */
    public static enum Status {
        /** Result returned if the validation has been finished with success */
        VALID,
        /** Result returned if the validation has been finished with invalid input */
        INVALID_INPUT,
        /** Result returned if the validation has been finished with matching input */
        MATCHES_REJECT;
    }

    /**
     * Callback for reporting events
     */
    private final InputValidationCallback mInputValidationCallback;

    /**
     * Error to be checked against after successful content check
     */
    private RejectMatchingInputProvider<T> mRejectMatchingInputProvider;

    /**
     * Current text received from editable view
     */
    protected T mInput;

    /**
     * ctor
     *
     * @param inputValidationCallback a validation callback
     */
    public InputValidator(InputValidationCallback inputValidationCallback) {
        // The callback is required: every report method calls it without a null check.
        mInputValidationCallback = inputValidationCallback;
    }

    /**
     * Sets input reject condition for later validation
     *
     * @param rejectMatchingInputProvider provider for the reject match condition
     */
    public void setRejectOnMatchingInputProvider(RejectMatchingInputProvider<T> rejectMatchingInputProvider) {
        mRejectMatchingInputProvider = rejectMatchingInputProvider;

    }

    /**
     * Tells the callback that typing happened, before the delayed validation result arrives.
     */
    protected void reportInputChange() {
        mInputValidationCallback.onInputEntered();
    }

    /**
     * Triggers validation completion event, performing any additional checks
     *
     * @param isValid          local validation outcome
     * @param inputToBeChecked input that should be processed further
     */
    protected void reportLocalValidationResults(boolean isValid, T inputToBeChecked) {
        // Local format failure wins over the reject check, so MATCHES_REJECT is only reported for
        // input that is otherwise valid.
        if (!isValid) {
            mInputValidationCallback.onInputValidated(Status.INVALID_INPUT, inputToBeChecked);
        } else {
            if (isRejectedInputValue(inputToBeChecked)) {
                mInputValidationCallback.onInputValidated(Status.MATCHES_REJECT, inputToBeChecked);
            } else {
                mInputValidationCallback.onInputValidated(Status.VALID, inputToBeChecked);
            }
        }
    }

    /**
     * Triggers validation completion event
     *
     * @param errorResId     localized string resource id for server error, NO_ERROR when there is none
     * @param inputValidated validated input
     */
    protected void reportServerValidationResults(int errorResId, T inputValidated) {
        // NO_ERROR means the server found no error, and maps to VALID; any other value is passed on
        // as a string resource id instead of a status.
        if (errorResId == ErrorCodes.NO_ERROR) {
            mInputValidationCallback.onInputValidated(Status.VALID, inputValidated);
        } else {
            mInputValidationCallback.onServerErrorReported(errorResId, inputValidated);
        }
    }

    /**
     * Additional check for provided error value
     *
     * @param input input to be checked
     * @return true when value matches provided error value
     */
    protected boolean isRejectedInputValue(T input) {
        // Without a provider it never rejects.
        return mRejectMatchingInputProvider != null && isInputMatching(input, mRejectMatchingInputProvider.getRejectedInputValue());
    }

    /**
     * Custom value check for reject parameter
     *
     * @param input         current input
     * @param rejectedValue value that should be rejected
     * @return true if input matches the rejected value
     */
    protected abstract boolean isInputMatching(T input, T rejectedValue);

    /**
     * Specialization-based input validation
     *
     * @param input text to be checked
     * @return true if input is proper
     */
    protected abstract boolean isInputValid(T input);

}
