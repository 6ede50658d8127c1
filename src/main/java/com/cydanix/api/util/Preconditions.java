/*
 * Static checks that throw on failure and otherwise return their argument unchanged, so they can
 * wrap an assignment.
 */
package com.cydanix.api.util;

/**
 * Argument checks that return the checked value, so they can be used inline.
 */
public class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Same as the one-argument form, but the message becomes the exception text.
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * Throws IllegalArgumentException, not NullPointerException, for null as well as for "", so
     * callers handle both cases the same way. A string of only spaces passes.
     */
    public static String checkNotEmpty(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("String is null or empty");
        }
        return string;
    }

    /**
     * Returns nothing, so it cannot be used inline, and the thrown exception has no message.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
