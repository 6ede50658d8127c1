/*
 * Input filter that turns each newline in inserted text into a space, keeping the field on one
 * line.
 */
package com.cydanix.discussions.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class NoNewLineInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String newString = source.toString();
        if (newString.contains("\n")) {
            newString = newString.replaceAll("\\n", " ");
            return newString;
        }
        return null;
    }
}
