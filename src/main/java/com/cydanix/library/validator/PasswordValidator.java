/*
 * Accepts any password of at least one character, and posts each edit's check to the handler with
 * zero delay instead of the default pause.
 */
package com.cydanix.library.validator;

public class PasswordValidator extends TextValidator {

    private static final int MIN_CHARS = 1;

    public PasswordValidator(InputValidationCallback inputValidationCallback) {
        super(inputValidationCallback, LOCAL_TEXT_VALIDATION_DELAY_MS);
    }

    @Override
    public boolean isInputValid(String input) {
        return input.length() >= MIN_CHARS;
    }

}
