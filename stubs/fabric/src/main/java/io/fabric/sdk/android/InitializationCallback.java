// Stand-in for Fabric's initialization callback (not served): told how a kit's start-up ended.
package io.fabric.sdk.android;

public interface InitializationCallback<T> {

    void success(T result);

    void failure(Exception exception);
}
