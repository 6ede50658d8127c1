/*
 * Turns the provider's blocking waitForAdsToLoad into an Observable. It emits one null item and
 * completes once the wait returns, unless the subscriber has already unsubscribed. The wait runs
 * on whatever thread subscribes.
 */
package com.cydanix.commons.ads;

import rx.Observable;
import rx.Subscriber;

public class RxWaitForAds {
    final AdsProvider adsProvider;

    public RxWaitForAds(AdsProvider adsProvider) {
        this.adsProvider = adsProvider;
    }

    public Observable<Void> observable() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                adsProvider.waitForAdsToLoad();
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        });
    }


}
