/*
 * Builds Rx Action1 callbacks; dismissDialog returns one that ignores the emitted value and
 * dismisses the captured dialog each time it is called.
 */
package com.cydanix.commons.utils;

import android.support.v4.app.DialogFragment;

import javax.annotation.Nonnull;

import rx.functions.Action1;

public class RxActions {

    private RxActions() {
    }

    @Nonnull
    public static Action1<? super Object> dismissDialog(@Nonnull final DialogFragment dialogFragment) {
        return new Action1<Object>() {
            @Override
            public void call(Object o) {
                dialogFragment.dismiss();
            }
        };
    }
}
