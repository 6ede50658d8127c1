package com.cydanix.library.view;

import android.text.Editable;

import com.cydanix.api.util.StringUtils;
import com.cydanix.library.validator.InputValidator;
import com.cydanix.library.validator.TextValidator;

/**
 * Accepts any non-empty text; the zero passed to the parent is kept as given.
 */
public class BirthdateValidator extends TextValidator {
    public BirthdateValidator(InputValidator.InputValidationCallback callback) {
        super(callback, 0);
    }

    @Override
    protected boolean isInputValid(String input) {
        return !StringUtils.isEmpty(input);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reports the change before queuing the check, so listeners hear of the edit even while
        // validation is still pending.
        reportInputChange();
        String input = s.toString();
        queueValidationCheck(input);
    }
}
