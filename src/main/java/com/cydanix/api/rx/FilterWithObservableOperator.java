/*
 * RxJava 1 operator that lets an item through only if a predicate over that item and the first
 * value of a second observable holds. The second observable is subscribed to and blocked on once
 * per item, so its value is fetched fresh each time and the upstream thread waits for it.
 */
package com.cydanix.api.rx;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func2;

public final class FilterWithObservableOperator<T, U> implements Observable.Operator<T, T> {

    final Observable<U> observable;

    final Func2<? super T, U, Boolean> predicate;

    public FilterWithObservableOperator(Observable<U> observable, Func2<T, U, Boolean> predicate) {
        this.observable = observable;
        this.predicate = predicate;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        return new Subscriber<T>(child) {
            @Override
            public void onCompleted() {
                child.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onNext(T t) {
                try {
                    U u = observable.toBlocking().first();
                    if (predicate.call(t, u)) {
                        child.onNext(t);
                    } else {
                        // A dropped item still used up one unit of requested demand, so one more
                        // is requested to keep backpressure counts balanced.
                        request(1);
                    }
                } catch (Exception e) {
                    Exceptions.throwOrReport(e, child, t);
                }
            }
        };
    }
}
