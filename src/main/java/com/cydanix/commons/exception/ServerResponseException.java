package com.cydanix.commons.exception;

/**
 * A task failed because the server answered with an error.
 */
public class ServerResponseException extends Exception {
}
