/*
 * Inspects every response passing through an OkHttp chain and reports failures as HTTP error
 * events. A failure is any status above 401, except a 404 from a search or search-suggestion URL.
 * Each report carries the request URL, the status, the body text, the user id and the device id,
 * and is posted through a Bolts task whose outcome is not checked here. The caller always gets the
 * response back; when its body was read for the report, it is rebuilt first.
 */
package com.cydanix.singlewikia.interceptor;

import android.content.Context;
import android.support.annotation.NonNull;

import bolts.Task;

import com.cydanix.api.Controller;
import com.cydanix.api.model.event.HttpErrorEvent;
import com.cydanix.api.model.event.HttpErrorEvents;
import com.cydanix.api.request.event.HttpErrorEventsPostRequest;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.tracker.util.DeviceUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ServiceTrackingInterceptor implements Interceptor {
    private final Context context;
    private final String deviceUuid;

    public ServiceTrackingInterceptor(Context context) {
        this.context = context;
        // The device UUID is looked up once here and reused for every event this interceptor
        // sends.
        this.deviceUuid = DeviceUtil.getDeviceUuid(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request chainRequest = chain.request();
        // The request runs first, and the checks below only look at the response that comes back.
        Response chainResponse = chain.proceed(chainRequest);

        // A 404 from search endpoints is returned as a normal result and never reported.
        if (isNotFoundSearchRequest(chainRequest.url().toString(), chainResponse.code())) {
            return chainResponse;
        }

        if (isServerError(chainResponse)) {
            if (chainResponse.body() != null) {
                MediaType mediaType = chainResponse.body().contentType();
                // string() consumes the one-shot body stream. The response is therefore rebuilt
                // with the same media type and text, otherwise the caller would receive a body
                // that is already used up.
                String localBody = chainResponse.body().string();

                sendHttpErrorEvent(chainRequest, chainResponse.code(), localBody);
                chainResponse = chainResponse.newBuilder()
                        .body(ResponseBody.create(mediaType, localBody))
                        .build();
            } else {
                sendHttpErrorEvent(chainRequest, chainResponse.code(), "");
            }
        }
        return chainResponse;
    }

    private boolean isServerError(Response response) {
        // Every code above 401 counts, so 403, 404 and all 5xx codes are reported, while 401
        // itself is not.
        return response.code() > 401;
    }

    private boolean isNotFoundSearchRequest(String requestUrl, int statusCode) {
        // This is a substring test on the full URL, so a matching controller name anywhere in the
        // path or query marks the request as a search.
        boolean isSearchRequest = requestUrl.contains(Controller.SEARCH.toString())
                || requestUrl.contains(Controller.SEARCH_SUGGESTIONS.toString());
        boolean isNotFound = statusCode == 404;
        return isSearchRequest && isNotFound;
    }

    private void sendHttpErrorEvent(Request request, int status, @NonNull String responseBody) {
        String appName = "com.cydanix.singlewikia.lego";
        // Keeps the last dotted segment, so "com.cydanix.singlewikia.lego" becomes "lego".
        String[] appSplitName = appName.split("\\.");
        String shortenedAppName = appSplitName.length > 0
                ? appSplitName[appSplitName.length - 1] : appName;

        HttpErrorEvent event = new HttpErrorEvent();
        event.setStatus(status);
        event.setAppName(shortenedAppName);
        event.setAppVersion("2.4");
        event.setUrl(request.url().toString());
        event.setResponse(responseBody);
        // The timestamp is whole epoch seconds, truncated, so 1500 ms becomes 1.
        event.setTimestamp(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        event.setUserId(getUserId());
        event.setDeviceId(this.deviceUuid);

        HttpErrorEvents events = new HttpErrorEvents();
        events.addEvent(event);

        // Task.call is given the request's callable, and the returned task is neither awaited nor
        // checked for failure.
        Task.call(new HttpErrorEventsPostRequest(events).callable());
    }

    private String getUserId() {
        WikiaAccountManager wikiaAccountManager = WikiaAccountManager.get(context);
        // The user id is "0" when nobody is logged in.
        return wikiaAccountManager.isLoggedIn()
                ? wikiaAccountManager.getAccountForLoggedUser().getUserId() : "0";
    }
}
