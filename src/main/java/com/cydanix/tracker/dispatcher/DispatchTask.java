/*
 * Sends one queued batch, already serialized as JSON text, to a fixed endpoint as an HTTP POST
 * through the shared client. Only status 202 counts as success. Any other status raises
 * WrongResponseException, and network failures surface as IOException.
 */
package com.cydanix.tracker.dispatcher;

import com.cydanix.tracker.TrackerClient;
import com.cydanix.api.exception.WrongResponseException;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DispatchTask implements Callable<Void> {

    private static final String POST_URL = "https://services.clickstream.example/clickstream/mobile_apps";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private String mEvents;

    public DispatchTask(String events) {
        mEvents = events;
    }

    @Override
    public Void call() throws WrongResponseException, IOException {
        // The charset in the media type makes OkHttp encode the string as UTF-8.
        RequestBody body = RequestBody.create(JSON, mEvents);
        Request request = new Request.Builder()
                .url(POST_URL)
                .post(body)
                .build();

        // execute() blocks until the response arrives, so this task has to run on a worker thread.
        Response response = TrackerClient.getClient().newCall(request).execute();
        try {
            // Only 202 is accepted; even a 200 throws.
            if (response.code() != 202) {
                throw new WrongResponseException(POST_URL, response.code(), 202);
            }
        } finally {
            // The body is closed in finally so the connection is released whether or not the
            // status check throws.
            response.body().close();
        }
        // Callable<Void> must return something, so it returns null.
        return null;
    }
}
