/*
 * Forwards items and completion unchanged while dropping the error signal. After an upstream error
 * the subscriber therefore receives neither an error nor a completion and simply stops getting
 * items.
 */
package com.cydanix.api.rx;

import rx.Observable;
import rx.Subscriber;

/**
 * Swallows errors so that they never reach the subscriber.
 */
public class IgnoreErrorOperator<T> implements Observable.Operator<T, T> {

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        return new Subscriber<T>(child) {
            @Override
            public void onCompleted() {
                child.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(T t) {
                child.onNext(t);
            }
        };
    }
}
