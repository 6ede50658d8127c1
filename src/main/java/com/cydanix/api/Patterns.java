/*
 * Holds compiled regular expressions as static constants, so each is compiled once and shared. The
 * class has no instances.
 */
package com.cydanix.api;

import java.util.regex.Pattern;

/**
 * Text patterns shared by the api and the app.
 */
public class Patterns {

    /**
     * Three alternatives: a dotted name whose last label has at least two letters, such as
     * "api.example.com"; the word localhost; or four dot-separated groups of one to three digits.
     * The top-level bars are contained only because WEB_URL wraps HOST in a non-capturing group.
     */
    private static final String HOST = "(?:[a-zA-Z0-9](?:[-a-zA-Z0-9]*[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,}|localhost|\\d{1,3}(?:\\.\\d{1,3}){3}";

    /**
     * An http or https URL, the scheme optional: host (a dotted name, localhost or an IPv4
     * address), optional port, then an optional path, query and fragment.
     */
    public static final Pattern WEB_URL = Pattern.compile(
            "(?:(?i:https?)://)?(?:" + HOST + ")(?::\\d{1,5})?(?:[/?#][^\\s]*)?");

    private Patterns() {
    }
}
