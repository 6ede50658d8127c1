// Stand-in for Amazon Insights' pending result (not served): hands its result to the callback set
// on it, posted to the main looper (never inside setCallback).
package com.amazon.insights;

import android.os.Handler;
import android.os.Looper;

public class InsightsHandler<T> {

    private final T result;

    private InsightsHandler(T result) {
        this.result = result;
    }

    static <T> InsightsHandler<T> completed(T result) {
        return new InsightsHandler<T>(result);
    }

    public void setCallback(final InsightsCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(result);
            }
        });
    }
}
