/*
 * OkHttp interceptor that stamps each request passing through it with a fixed header carrying the
 * device id given at construction. intercept rebuilds the incoming request with the header added
 * and hands it down the chain, so the change reaches every later interceptor and the network call.
 */
package com.cydanix.api.interceptor;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor automatically adding {@link #X_WIKIA_DEVICE_ID} with
 * device id to every request.
 *
 */
public class DeviceIdInterceptor implements Interceptor {

    private static final String X_WIKIA_DEVICE_ID = "X-Wikia-WikiaAppsID";

    /**
     * Sent unchanged as the header value on every request this instance handles.
     */
    private final String deviceId;

    public DeviceIdInterceptor(String wikiaAppsId) {
        this.deviceId = wikiaAppsId;
    }

    @Override
    public Response intercept(Chain chain) throws EOFException, InterruptedIOException,
            UnsupportedEncodingException, ProtocolException, UnknownHostException, IOException {
        // addHeader appends rather than replaces, so a request that already has this header name
        // goes out with both values.
        Request request = chain.request().newBuilder()
                .addHeader(X_WIKIA_DEVICE_ID, deviceId).build();
        return chain.proceed(request);
    }
}
