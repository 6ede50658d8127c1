/*
 * Static factory for small RxJava 1 helpers: a debounce that lets the first item through at once,
 * and ready-made Func1 instances for conversion, null checks, trimming, constant results and an
 * error-resume handler. Each factory call builds a new anonymous instance.
 */
package com.cydanix.api.rx;

import java.util.concurrent.TimeUnit;

import com.cydanix.api.util.StringUtils;

import rx.Observable;
import rx.exceptions.OnErrorFailedException;
import rx.functions.Func1;

/**
 * Set of commonly used functions in RxJava.
 */
public class RxFunctions {

    private RxFunctions() {
    }

    /**
     * Uses a 500 ms quiet window.
     */
    public static <T> Observable<T> debounceAfterFirstItem(Observable<T> observable) {
        return debounceAfterFirstItem(observable, 500, TimeUnit.MILLISECONDS);
    }

    /**
     * concat subscribes to the second part only after first() has emitted and completed, so the
     * source is subscribed to twice, and skip(1) drops the first item that the second subscription
     * sees. After that, items spaced less than the timeout apart collapse into the last item of
     * the burst, which is emitted one timeout after it; with 500 ms, items at 0, 200 and 400 ms
     * into that run yield only the third, at 900 ms.
     */
    public static <T> Observable<T> debounceAfterFirstItem(Observable<T> observable, long timeout, TimeUnit timeUnit) {
        return Observable.concat(
                observable.first(),
                observable.skip(1).debounce(timeout, timeUnit));
    }

    /**
     * Typed function converting an Integer to its String form.
     */
    public static Func1<Integer, String> convertIntegerToString() {
        return new Func1<Integer, String>() {
            @Override
            public String call(Integer integer) {
                // A null Integer gives the string "null", not a null reference.
                return String.valueOf(integer);
            }
        };
    }

    public static Func1<CharSequence, String> convertCharSequenceToString() {
        return new Func1<CharSequence, String>() {
            @Override
            public String call(CharSequence charSequence) {
                // Null passes through as null instead of throwing.
                return charSequence != null ? charSequence.toString() : null;
            }
        };
    }

    public static <T> Func1<T, Boolean> isNotNull() {
        return new Func1<T, Boolean>() {
            @Override
            public Boolean call(T object) {
                return object != null;
            }
        };
    }

    public static <T> Func1<T, Boolean> isNull() {
        return new Func1<T, Boolean>() {
            @Override
            public Boolean call(T object) {
                return object == null;
            }
        };
    }

    public static Func1<String, String> trim() {
        return new Func1<String, String>() {
            @Override
            public String call(String string) {
                return StringUtils.trimNullToEmpty(string);
            }
        };
    }

    /**
     * Converts incoming object to null.
     */
    public static <T> Func1<Object, T> toNull() {
        return new Func1<Object, T>() {
            @Override
            public T call(Object o) {
                return null;
            }
        };
    }

    public static Func1<Object, Boolean> toTrue() {
        return new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                return true;
            }
        };
    }

    public static Func1<Object, Boolean> toFalse() {
        return new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                return false;
            }
        };
    }

    /**
     * Turns any item into a null of type Void, for streams where only the arrival of an item
     * matters.
     */
    public static Func1<Object, Void> toVoid() {
        return new Func1<Object, Void>() {
            @Override
            public Void call(Object o) {
                return null;
            }
        };
    }

    /**
     * Error handler for onErrorResumeNext: runtime exceptions are rethrown wrapped in
     * OnErrorFailedException, any other error is replaced by a single null item.
     */
    public static <T> Func1<Throwable, Observable<T>> rethrowRuntimeExceptionOrReturnNullObservable() {
        return new Func1<Throwable, Observable<T>>() {
            @Override
            public Observable<T> call(Throwable t) {
                // RxJava treats OnErrorFailedException as fatal, so it is thrown out of the chain
                // rather than delivered to onError. For example, an IllegalStateException ends the
                // stream this way, while an IOException becomes one null item followed by
                // completion.
                if (t instanceof RuntimeException) {
                    throw new OnErrorFailedException(t);
                }
                return Observable.just(null);
            }
        };
    }
}
