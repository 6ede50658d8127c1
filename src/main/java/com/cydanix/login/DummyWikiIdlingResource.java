/*
 * No-op idling resource that always reports idle, used where no real resource is set.
 */
package com.cydanix.login;

public class DummyWikiIdlingResource implements WikiIdlingResource {

    @Override
    public boolean isIdleNow() {
        return true;
    }

    @Override
    public void increment() {

    }

    @Override
    public void decrement() {

    }
}
