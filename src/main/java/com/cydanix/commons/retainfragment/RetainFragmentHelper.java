/*
 * Stores one object per owner class in a fragment found by tag. setObject puts a value there and
 * getObjectOrNull fetches it later from the same FragmentManager. The tag is a fixed prefix plus
 * the owner's canonical class name, so two owners of the same class share one slot.
 */
package com.cydanix.commons.retainfragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.appunite.rx.internal.Preconditions;

public class RetainFragmentHelper {
    private static final String RETAIN_FRAGMENT_TAG = "retain_fragment";

    @Nullable
    private static <T> RetainFragment<T> getInstance(FragmentManager fm, String tag) {
        // The cast is unchecked, so a fragment under this tag holding another type fails only when
        // the caller uses the value.
        return (RetainFragment<T>) fm.findFragmentByTag(tag);
    }

    @Nullable
    public static <T> T getObjectOrNull(@NonNull Object owner, @NonNull FragmentManager fm) {
        RetainFragment<T> retainFragment = getInstance(fm, getTag(owner));
        // Returns null only when no fragment exists; a fragment whose object is null fails the
        // check instead.
        return retainFragment == null ? null : Preconditions.checkNotNull(retainFragment.getObject());
    }

    public static <T> void setObject(@NonNull Object owner,
                                     @NonNull FragmentManager fragmentManager,
                                     @NonNull T value) {
        Preconditions.checkNotNull(value);

        RetainFragment<T> retainFragment = getInstance(fragmentManager, getTag(owner));
        if(retainFragment == null) {
            retainFragment = RetainFragment.newInstance();
            // commit() is asynchronous, so a lookup straight after this may still find nothing;
            // the value is set on the local instance regardless.
            fragmentManager.beginTransaction().add(retainFragment, getTag(owner)).commit();
        }

        // Overwrites any earlier value for this owner's class.
        retainFragment.setObject(value);
    }

    @NonNull
    private static String getTag(@NonNull Object owner) {
        return RETAIN_FRAGMENT_TAG + owner.getClass().getCanonicalName();
    }
}
