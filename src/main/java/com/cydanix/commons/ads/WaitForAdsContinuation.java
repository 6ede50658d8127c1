/*
 * A Bolts continuation that blocks until the provider's ads have loaded. It then passes the
 * previous task's result through unchanged, or rethrows that task's error if it failed.
 */
package com.cydanix.commons.ads;

import bolts.Continuation;
import bolts.Task;

public class WaitForAdsContinuation<TTaskResult> implements Continuation<TTaskResult, TTaskResult> {
    private final AdsProvider adsProvider;

    public WaitForAdsContinuation(AdsProvider adsProvider) {
        this.adsProvider = adsProvider;
    }

    @Override
    public TTaskResult then(Task<TTaskResult> task) throws Exception {
        adsProvider.waitForAdsToLoad();
        if (task.isFaulted()) {
            throw task.getError();
        }
        return task.getResult();
    }
}
