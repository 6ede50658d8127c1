// Stand-in for appunite rx-android-utils' Objects helper (not served): null-safe equality.
package com.appunite.rx.internal;

public final class Objects {

    private Objects() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
