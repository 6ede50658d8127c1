/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package com.cydanix.api.exception;

/**
 * The server refused the request's access token.
 */
public class AuthorizationException extends Exception {

    public AuthorizationException(String message) {
        super(message);
    }
}
