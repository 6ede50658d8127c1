/*
 * Static helper that makes a Matcher's groups readable by matching the whole input, and rejects
 * input the whole pattern does not match.
 */
package com.cydanix.singlewikia.util;

import java.util.regex.Matcher;

public final class PatternUtil {

    private PatternUtil() {
    }

    /**
     * Runs a whole-input match so the matcher's groups can be read, and fails loudly for input the
     * pattern does not accept.
     */
    public static Matcher checkMatcher(Matcher matcher) {
        if (!matcher.matches()) {
            // The message names the pattern's source text, not the rejected input.
            throw new IllegalArgumentException("Input does not match " + matcher.pattern().pattern());
        }
        return matcher;
    }
}
