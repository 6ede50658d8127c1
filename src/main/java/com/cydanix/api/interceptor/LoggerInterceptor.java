/*
 * OkHttp interceptor that logs each call after it completes, when WikiaApi reports logging as
 * enabled. intercept lets the request proceed first, so the response status code is known. It then
 * writes three INFO lines to the "wikia-api" java.util.logging logger: status, method and URL,
 * then the request body when one exists, then the request headers.
 */
package com.cydanix.api.interceptor;

import com.cydanix.api.WikiaApi;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class LoggerInterceptor implements Interceptor {

    private static final Logger LOGGER = Logger.getLogger("wikia-api");

    @Override
    public Response intercept(Chain chain) throws EOFException, InterruptedIOException,
            UnsupportedEncodingException, ProtocolException, UnknownHostException, IOException {
        Request request = chain.request();
        // The request is sent before the logging check, so logging never delays or changes the
        // call; the response is returned untouched either way.
        Response response = chain.proceed(request);

        // Checked on every call, so switching logging on or off takes effect for the next request.
        if (WikiaApi.get().isLogEnable()) {
            logRequestMethod(request, response);
            logRequestBody(request);
            // These are the headers of the request this interceptor received, so headers added by
            // interceptors further down the chain are not shown.
            logHeader(request.headers());
        }
        return response;
    }

    private void logRequestMethod(Request request, Response response) {
        LOGGER.log(Level.INFO, String.format("%d %s %s", response.code(), request.method(),
                request.url().toString()));
    }

    private void logRequestBody(Request request) {
        String bodyString = convertRequestBodyToString(request);
        // Null means no body or a failed read, and the REQUEST line is then skipped.
        if (bodyString != null) {
            // Spacing the ampersands splits form-encoded pairs for reading, e.g. "a=1&b=2" is
            // logged as "a=1 & b=2".
            LOGGER.log(Level.INFO, String.format("REQUEST: %s", bodyString.replace("&", " & ")));
        }
    }

    private static String convertRequestBodyToString(Request request) {
        String content = null;
        if (request.body() != null) {
            try {
                Request copy = request.newBuilder().build();
                Buffer buffer = new Buffer();
                copy.body().writeTo(buffer);
                // The body is read back as UTF-8 text; any IOException during the write is
                // swallowed and leaves content null.
                content = buffer.readUtf8();
            } catch (final IOException ex) {
                // ignored
            }
        }
        return content;
    }

    private void logHeader(Headers headers) {
        int size = headers.size();
        // Requests with no headers produce no HEADER line at all.
        if (size == 0) {
            return;
        }
        StringBuilder headerLog = new StringBuilder("HEADER:");
        for (int i = 0; i < size; i++) {
            // Each header becomes " # name: value", so two headers read "HEADER: # A: 1 # B: 2".
            headerLog.append(" # ").append(headers.name(i)).append(": ").append(headers.value(i));
        }
        LOGGER.log(Level.INFO, headerLog.toString());
    }

}
