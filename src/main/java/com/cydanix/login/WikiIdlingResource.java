/*
 * Callers must pair increment and decrement around each operation so that isIdleNow can become
 * true again.
 */
package com.cydanix.login;

/**
 * Counts account operations in flight, so a UI test can wait until none is left.
 */
public interface WikiIdlingResource {

    boolean isIdleNow();

    void increment();

    void decrement();
}
