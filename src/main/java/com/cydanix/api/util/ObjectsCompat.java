/*
 * Null-tolerant equality: identical references, including two nulls, are equal; otherwise a
 * non-null a decides through a.equals(b).
 */
package com.cydanix.api.util;

public class ObjectsCompat {
    private ObjectsCompat() {
        throw new AssertionError("No java.util.Objects instances for you!");
    }

    public static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }
}
