// Stand-in for appunite rx-android-utils' adapter item (not served): what UniversalAdapter needs to tell rows apart.
package com.appunite.rx.android.adapter;

public interface BaseAdapterItem {

    /** A stable id for the row showing this item. */
    long adapterId();

    /** True when both items stand for the same row (same identity). */
    boolean matches(BaseAdapterItem item);

    /** True when both items would show the same content. */
    boolean same(BaseAdapterItem item);
}
