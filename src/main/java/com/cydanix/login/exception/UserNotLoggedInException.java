package com.cydanix.login.exception;

/**
 * No account is signed in.
 */
public class UserNotLoggedInException extends Exception {
}
