/*
 * Serializable value of seconds and nanoseconds. Two values are equal only when both parts match;
 * only the seconds have a getter.
 */
package com.cydanix.api.model.discussion;

import java.io.Serializable;

/**
 * A point in time as the discussion service sends it: seconds since the epoch and nanoseconds.
 */
public class Date implements Serializable {

    private long epochSecond;
    private int nano;

    public long getEpochSecond() {
        return epochSecond;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check means an instance of a subclass is never equal to a plain Date.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Date date = (Date) o;
        return epochSecond == date.epochSecond && nano == date.nano;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit seconds to 32 bits by XOR of the high and low halves, then adds the
        // nanoseconds. For example, epochSecond 1 and nano 5 give 31 * 1 + 5 = 36.
        return 31 * (int) (epochSecond ^ (epochSecond >>> 32)) + nano;
    }
}
