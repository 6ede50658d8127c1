/*
 * OkHttp interceptor that rewrites each outgoing request when an override base is configured. The
 * override is read from WikiaApi on every call, so a change takes effect on the next request
 * without rebuilding the client. Without an override, requests pass through untouched.
 */
package com.cydanix.api.interceptor;

import com.cydanix.api.WikiaApi;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When {@link WikiaApi#getHostOverride()} is set, sends the request to that base instead of its
 * own host, with the same path and query; the original host travels in a header so the server can
 * tell which host was meant.
 */
public class HostOverrideInterceptor implements Interceptor {

    public static final String X_ORIGINAL_HOST = "X-Original-Host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String override = WikiaApi.get().getHostOverride();
        if (override == null) {
            return chain.proceed(request);
        }
        // HttpUrl.get throws IllegalArgumentException if the override is not a well-formed http or
        // https URL.
        HttpUrl base = HttpUrl.get(override);
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
        // header() replaces any value already present under that name rather than adding a second
        // one.
        return chain.proceed(request.newBuilder()
                .url(url)
                .header(X_ORIGINAL_HOST, request.url().host())
                .build());
    }
}
