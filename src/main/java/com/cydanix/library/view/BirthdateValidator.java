/*
 * Checks a birthdate field only for presence: each edit is reported at once, then the text is
 * queued for the base validator's delayed check against isInputValid.
 */
package com.cydanix.library.view;

import android.text.Editable;

import com.cydanix.api.util.StringUtils;
import com.cydanix.library.validator.InputValidator;
import com.cydanix.library.validator.TextValidator;

/**
 * Accepts any non-empty text, checked with the local validation delay.
 */
public class BirthdateValidator extends TextValidator {
    public BirthdateValidator(InputValidator.InputValidationCallback callback) {
        super(callback, LOCAL_TEXT_VALIDATION_DELAY_MS);
    }

    @Override
    protected boolean isInputValid(String input) {
        return !StringUtils.isEmpty(input);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The change is reported before the check is queued, so the callback hears of the edit
        // before any validity result from the queued check.
        reportInputChange();
        String input = s.toString();
        queueValidationCheck(input);
    }
}
