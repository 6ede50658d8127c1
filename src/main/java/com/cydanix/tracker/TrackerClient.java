/*
 * Lazily builds one OkHttpClient for the tracker and hands that same instance to every caller.
 */
package com.cydanix.tracker;

import com.cydanix.api.interceptor.HostOverrideInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The tracker's own HTTP client, kept apart from the app's shared one (no cache, no app
 * interceptors), but following the same host setting.
 */
public class TrackerClient {

    private static final long TIMEOUT_SECONDS = 30L;

    /**
     * Created on the first getClient call and kept for the life of the process; the synchronized
     * getter guards it.
     */
    private static OkHttpClient client;

    private TrackerClient() {
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            // The host interceptor is the only interceptor added, and each of connect, read and
            // write times out after 30 seconds.
            client = new OkHttpClient.Builder()
                    .addInterceptor(new HostOverrideInterceptor())
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
