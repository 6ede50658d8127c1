/*
 * Test subscriber whose value and count assertions first require that no error was received. A
 * failing stream is then reported by its error instead of by a misleading value mismatch.
 * assertReceivedOnNext is replaced with an element-wise check whose messages give the index, both
 * values with their simple class names, and both full lists.
 */
package com.cydanix.api.rx;

import java.util.List;

import rx.observers.TestSubscriber;

/**
 * TestSubscriber with custom assertions.
 *
 * @param <T> observable type
 */
public class RxTestSubscriber<T> extends TestSubscriber<T> {

    @Override
    public void assertValue(T expected) {
        assertNoErrors();
        super.assertValue(expected);
    }

    @Override
    public void assertValues(T... expected) {
        assertNoErrors();
        super.assertValues(expected);
    }

    @Override
    public void assertNoValues() {
        assertNoErrors();
        super.assertNoValues();
    }

    @Override
    public void assertValueCount(int expectedCount) {
        assertNoErrors();
        super.assertValueCount(expectedCount);
    }

    /**
     * Compares the received items with the expected ones item by item.
     * <p>
     * Assertion is done with expected.equals(actual) where T extends Object through java type erasure.
     *
     * @param expected list of expected items
     */
    @Override
    public void assertReceivedOnNext(List<T> expected) {
        final List<T> onNextEvents = getOnNextEvents();
        int size = onNextEvents.size();

        // Sizes are compared first so the loop below can index both lists safely; for example,
        // expected [a, b] against received [a] fails here.
        if (size != expected.size()) {
            throw new AssertionError("Number of items does not match. Provided: " + expected.size() + "  Actual: "
                    + size + "\n\n"
                    + getListContentSumUp(expected, onNextEvents));
        }

        for (int i = 0; i < expected.size(); i++) {
            T expectedItem = expected.get(i);
            T actualItem = onNextEvents.get(i);
            // A null expected item is handled on its own because calling equals on it would throw.
            if (expectedItem == null) {
                if (actualItem != null) {
                    throw new AssertionError("Value at index: " + i + " expected to be [null] but was: ["
                            + actualItem + "]\n\n"
                            + getListContentSumUp(expected, onNextEvents));
                }
            } else {
                // The class names in the message tell apart items that print alike, such as the
                // Integer 1 and the Long 1, which are not equal.
                if (!expectedItem.equals(actualItem)) {
                    throw new AssertionError("Value at index: " + i
                            + " expected to be [" + expectedItem + "] (" + expectedItem.getClass().getSimpleName() + ")"
                            + " but was: [" + actualItem + "] (" + (actualItem != null ? actualItem.getClass().getSimpleName() : "null") + ")"
                            + "\n\n" + getListContentSumUp(expected, onNextEvents));
                }
            }
        }
    }

    private String getListContentSumUp(List<T> expected, List<T> actual) {
        // Both lists print through their toString, so each item appears as its own toString.
        return "Not true that <" + actual + "> is equals to <" + expected + ">";
    }
}
