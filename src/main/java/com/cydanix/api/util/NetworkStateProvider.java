/*
 * Subclasses report connectivity through isNetworkConnected, and the two transformers wrap any
 * Observable in a filter that consults it for each emitted item, letting items through only while
 * connected or only while disconnected.
 */
package com.cydanix.api.util;

import rx.Observable;
import rx.functions.Func1;

public abstract class NetworkStateProvider {

    public abstract boolean isNetworkConnected();

    /**
     * Connectivity is read when each item arrives, not when the transformer is built, and dropped
     * items are not buffered or replayed.
     */
    public <T> Observable.Transformer<T, T> isConnected() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable.filter(new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T t) {
                        return isNetworkConnected();
                    }
                });
            }
        };
    }

    public <T> Observable.Transformer<T, T> isDisconnected() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable.filter(new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T t) {
                        return !isNetworkConnected();
                    }
                });
            }
        };
    }
}
