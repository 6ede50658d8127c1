/*
 * Checked exception that wraps the parse failure as its cause, so the original stack trace is
 * kept.
 */
package com.cydanix.api.exception;

/**
 * The body of an answer could not be parsed into its response class.
 */
public class ParseResponseException extends Exception {

    public ParseResponseException(Throwable cause) {
        super(cause);
    }
}
