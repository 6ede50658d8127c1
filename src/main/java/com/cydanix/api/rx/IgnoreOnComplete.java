/*
 * Operator that forwards items and errors but drops completion. A subscriber therefore never
 * learns that a finite source has ended; only an error or unsubscribing ends its wait.
 */
package com.cydanix.api.rx;

import rx.Observable;
import rx.Subscriber;

public class IgnoreOnComplete<T> implements Observable.Operator<T, T> {

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        // Chained to the child, so unsubscribing the child cancels upstream.
        return new Subscriber<T>(child) {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onNext(T t) {
                child.onNext(t);
            }
        };
    }
}
