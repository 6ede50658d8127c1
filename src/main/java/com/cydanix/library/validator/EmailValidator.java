package com.cydanix.library.validator;

import android.util.Patterns;

import com.cydanix.api.util.StringUtils;

/**
 * Email validation Notifier
 */

public class EmailValidator extends TextValidator {
    /**
     * ctor
     *
     * @param inputValidationCallback a validation callback
     */
    public EmailValidator(InputValidationCallback inputValidationCallback) {
        // Uses the default delay of the text validator, so checks run only after typing pauses.
        super(inputValidationCallback);
    }

    /**
     * Implementation of abstract method in super class
     *
     * @param input text to be checked
     * @return true if email is in correct format
     */
    @Override
    public boolean isInputValid(String input) {
        // Empty or null input is rejected before the pattern runs, so the matcher never sees null.
        return !StringUtils.isEmpty(input) && Patterns.EMAIL_ADDRESS.matcher(input).matches();
    }
}
