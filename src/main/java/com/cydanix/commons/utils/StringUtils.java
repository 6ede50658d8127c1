/*
 * Small string helpers for null handling, compact counts, cropping and whitespace filtering.
 */
package com.cydanix.commons.utils;

import android.support.annotation.NonNull;

import java.util.Locale;

public class StringUtils {
    private StringUtils() {
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    /**
     * Integer division truncates thousands: 1999 gives "1k", 999 gives "999", and 1234567 gives
     * "1.2m" with a US decimal point; negatives stay plain digits.
     */
    public static String humanizeNumber(int number) {
        final String result;
        if (number >= 1_000_000) {
            result = String.format(Locale.US, "%.1fm", number / 1_000_000.0);
        } else if (number >= 1000) {
            result = number / 1000 + "k";
        } else {
            result = "" + number;
        }

        return result;
    }

    public static String replaceUnderscores(String string) {
        return string.replaceAll("_", " ");
    }

    /**
     * Cuts at maxLength, trims, then appends the ellipsis, e.g. "Hello world" with 6 gives
     * "Hello…"; text within the limit comes back as the same object.
     */
    public static CharSequence cropText(CharSequence text, int maxLength, boolean addEllipsis) {
        final String ellipsis = addEllipsis ? "\u2026" : "";
        if (text.length() > maxLength) {
            return text.subSequence(0, maxLength).toString().trim() + ellipsis;
        }

        return text;
    }

    /**
     * Keeps each character that is not whitespace or is a Unicode space character, so ' ' stays
     * while tabs and line breaks go.
     */
    public static String removeWhitespacesButNotSpaces(String string) {
        StringBuilder builder = new StringBuilder();

        for (char c : string.toCharArray()) {
            if (!Character.isWhitespace(c) || Character.isSpaceChar(c)) {
                builder.append(c);
            }
        }

        return builder.toString();
    }

    public static int safeIndexOf(@NonNull String sentence, @NonNull String query) {
        return sentence.toLowerCase().indexOf(query.toLowerCase());
    }
}
