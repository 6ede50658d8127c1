// Stand-in for appunite rx-android-utils' sampling operator (not served): each time the sampler
// emits, the latest value of the source is emitted again (nothing before the source's first value).
package com.appunite.rx.operators;

import rx.Observable;
import rx.Subscriber;

public class OperatorSampleWithLastWithObservable<T, U> implements Observable.Operator<T, T> {

    private final Observable<U> sampler;

    public OperatorSampleWithLastWithObservable(Observable<U> sampler) {
        this.sampler = sampler;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        final Object lock = new Object();
        final Object[] latest = new Object[1];
        final boolean[] hasValue = new boolean[1];

        final Subscriber<U> samplerSubscriber = new Subscriber<U>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onNext(U ignored) {
                T value;
                synchronized (lock) {
                    if (!hasValue[0]) {
                        return;
                    }
                    value = (T) latest[0];
                }
                child.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onCompleted() {
                child.onCompleted();
            }
        };

        Subscriber<T> sourceSubscriber = new Subscriber<T>() {
            @Override
            public void onNext(T value) {
                synchronized (lock) {
                    latest[0] = value;
                    hasValue[0] = true;
                }
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
                samplerSubscriber.unsubscribe();
            }

            @Override
            public void onCompleted() {
                // The last value stays available to the sampler until it completes.
            }
        };

        child.add(samplerSubscriber);
        child.add(sourceSubscriber);
        sampler.unsafeSubscribe(samplerSubscriber);
        return sourceSubscriber;
    }
}
