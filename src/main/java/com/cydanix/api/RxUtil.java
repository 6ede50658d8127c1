/*
 * Supplies reusable RxJava transformers for response streams: one turns responses with an
 * unexpected status code into errors, the other replaces any error with a single null item.
 */
package com.cydanix.api;

import com.cydanix.api.exception.WrongResponseException;
import com.cydanix.api.response.BaseResponse;

import rx.Observable;
import rx.functions.Func1;

public class RxUtil {

    private RxUtil() {
    }

    public static <T extends BaseResponse> Observable.Transformer<T, T> acceptCode(final int statusCode) {
        return acceptCodes(statusCode);
    }

    /**
     * Validates response status code and throws {@link WrongResponseException} when don't match to given one
     */
    public static <T extends BaseResponse> Observable.Transformer<T, T> acceptCodes(final int... statusCodes) {

        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.flatMap(new Func1<T, Observable<T>>() {
                    @Override
                    public Observable<T> call(T responseWithHeaders) {
                        // Any match passes the response on unchanged, and with no codes given
                        // every response fails. For example, acceptCodes(200, 304) passes a 304
                        // but turns a 404 into a WrongResponseException carrying 404 and the
                        // allowed codes, which ends the stream.
                        for (Integer statusCode : statusCodes) {
                            if (responseWithHeaders.getStatusCode() == statusCode) {
                                return Observable.just(responseWithHeaders);
                            }
                        }
                        return Observable.error(new WrongResponseException(responseWithHeaders.getStatusCode(), statusCodes));
                    }
                });
            }
        };
    }

    public static <T> Observable.Transformer<T, T> errorToNull() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.onErrorReturn(new Func1<Throwable, T>() {
                    @Override
                    public T call(Throwable throwable) {
                        // The error is swallowed: the stream emits null in its place and then
                        // completes, so subscribers must handle a null item.
                        return null;
                    }
                });
            }
        };
    }
}
