/*
 * Turns Picasso's network policy into OkHttp cache-control and runs the request synchronously on
 * the calling thread. It then hands the body stream back, or throws for any non-2xx status.
 */
package com.cydanix.commons.utils;

import android.net.Uri;

import com.cydanix.api.OkHttpClientSingleton;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Picasso downloader that loads images through the app's shared OkHttp client, so its
 * interceptors and cache apply to images too. The client is fetched on every load because the
 * singleton may rebuild it.
 */
public class OkHttp3Downloader implements Downloader {

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        Request.Builder builder = new Request.Builder().url(uri.toString());

        // Offline-only maps to FORCE_CACHE. With nothing cached, OkHttp answers 504, which the
        // status check below turns into a ResponseException.
        if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
            builder.cacheControl(CacheControl.FORCE_CACHE);
        } else if (networkPolicy != 0) {
            // A non-zero policy sets only the directives it asks for. Policy 0 sends no cache
            // header and leaves caching to the client's defaults.
            CacheControl.Builder cacheControl = new CacheControl.Builder();
            if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                cacheControl.noCache();
            }
            if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                cacheControl.noStore();
            }
            builder.cacheControl(cacheControl.build());
        }

        okhttp3.Response response = OkHttpClientSingleton.get().newCall(builder.build()).execute();
        ResponseBody body = response.body();

        if (!response.isSuccessful()) {
            // Closing the body on failure releases the connection. On success the stream stays
            // open for Picasso to read.
            body.close();
            throw new ResponseException(response.code() + " " + response.message(), networkPolicy, response.code());
        }

        // The cached flag is true whenever the cache took part in the response. contentLength is
        // -1 when the server sent no length.
        return new Response(body.byteStream(), response.cacheResponse() != null, body.contentLength());
    }

    @Override
    public void shutdown() {
        // The shared client outlives Picasso; nothing here to release.
    }
}
