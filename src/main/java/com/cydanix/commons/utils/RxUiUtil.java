/*
 * Passes straight through to RxBinding's RxView.clicks. Each click emits a Void item, which
 * carries no value.
 */
package com.cydanix.commons.utils;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

/**
 * Rx streams of view events.
 */
public class RxUiUtil {

    private RxUiUtil() {
    }

    /**
     * Emits on every click of the view; subscribing replaces the view's click listener.
     */
    public static Observable<Void> clicks(View view) {
        return RxView.clicks(view);
    }
}
