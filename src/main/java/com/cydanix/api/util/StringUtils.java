package com.cydanix.api.util;

import javax.annotation.Nullable;

public class StringUtils {

    /**
     * Returns boolean indicating if the string is empty (either null or has length == 0)
     */
    public static boolean isEmpty(@Nullable String string) {
        return string == null || string.isEmpty();
    }

    /**
     * Returns boolean indicating if the string is actually empty after being trimmed
     * (either null or has length == 0)
     */
    public static boolean isTrimmedEmpty(@Nullable String string) {
        // A string of only spaces, such as "   ", counts as empty here but not in isEmpty.
        return string == null || string.trim().isEmpty();
    }

    /**
     * Returns string or empty string if the original is null
     */
    public static String nullToEmpty(@Nullable String string) {
        return (string == null) ? "" : string;
    }

    /**
     * Returns string or null if the original is empty or contains only whitespace
     */
    @Nullable
    public static String emptyToNull(@Nullable String string) {
        // The original string is returned untrimmed; only whitespace-only input becomes null.
        return (string == null || "".equals(string.trim())) ? null : string;
    }

    /**
     * Returns trimmed string or empty string if the original is null or contains only whitespace
     */
    public static String trimNullToEmpty(@Nullable String string) {
        // A whitespace-only string passes isEmpty, and trim() then turns it into "".
        return StringUtils.isEmpty(string) ? "" : string.trim();
    }

    /**
     * Joins elements of {@link Iterable} into a string with each element separated by separator.
     */
    public static String join(String separator, Iterable<?> iterable) {
        // An empty iterable gives "", and each null element is written as "null".
        StringBuilder builder = new StringBuilder();
        // The separator goes before every element except the first, so ["a","b"] with "," gives
        // "a,b".
        boolean first = true;
        for (Object item : iterable) {
            if (first) {
                first = false;
            } else {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }
}
