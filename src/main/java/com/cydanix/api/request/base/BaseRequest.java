/*
 * Base class for the API requests. A subclass supplies the base URL, the parse and transform steps
 * and, optionally, a body; this class collects URL parameters and headers, builds the OkHttp
 * request and runs it. call makes a blocking exchange: it builds the URL with the stored
 * parameters, adds an access-token cookie for HTTPS URLs, executes the request, logs the body,
 * parses it and stamps the HTTP status on the result. callable, callObservable and
 * callAndTransformObservable wrap that same call. The chaining setters return self() so chains
 * keep the subclass type.
 */
package com.cydanix.api.request.base;

import com.cydanix.api.AccessTokenFactory;
import com.cydanix.api.OkHttpClientSingleton;
import com.cydanix.api.UrlBuilder;
import com.cydanix.api.WikiaApi;
import com.cydanix.api.exception.ParseResponseException;
import com.cydanix.api.response.BaseResponse;
import com.cydanix.api.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.functions.Func1;

public abstract class BaseRequest<RequestT extends BaseRequest<RequestT, ResponseT, ResultT>, ResponseT extends BaseResponse, ResultT> {

    private static final Logger LOGGER = Logger.getLogger("wikia-api-body");
    /**
     * Headers are keyed by name, so setting one twice keeps the last value. URL parameters are
     * kept in a list, so a key may repeat.
     */
    private final Map<String, String> headers = new HashMap<String, String>();
    private final List<Parameter> urlParams = new ArrayList<Parameter>();
    private final HttpMethod httpMethod;
    private boolean isDebugMode = false;

    private static final String ACCESS_TOKEN = "access_token=";
    private static final String COOKIE = "Cookie";
    protected static final String APPLICATION_JSON = "application/json";
    protected static final int NAMESPACE_ARTICLE = 0;
    protected static final int NAMESPACE_CATEGORY = 14;
    protected static final String DEVBOX_PREFIX = "dev-";
    public static final String HTTP_SCHEME = "http://";
    public static final String HTTPS_SCHEME = "https://";
    protected static final String SERVICES_HOST = "services.cydanix.com/";
    protected static final String DEV_SERVICES_HOST = "services.wikia-dev.com/";
    private static final String WIKIA_DOMAIN_SUFFIX = "cydanix.com";
    private static final String WIKIA_DEVBOX_DOMAIN_SUFFIX = "wikia-dev.com";

    protected BaseRequest(HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    /**
     * Should be used only in a background thread.
     */
    public ResponseT call() throws ParseResponseException, IOException {
        final Request request = createRequest();
        final Response response = getOkHttpClient()
                .newCall(request)
                .execute();
        // The whole body is read as a string and parsed whatever the status code, so error replies
        // also go through tryParseResponse. The code is set on the parsed object afterwards.
        final String body = response.body().string();
        logBody(body);

        final ResponseT responseObject = tryParseResponse(body);
        responseObject.setStatusCode(response.code());
        return responseObject;
    }

    public Observable<ResultT> callAndTransformObservable() {
        // The cast is unchecked because map is given a Func1 over BaseResponse; each element still
        // comes from tryParseResponse as a ResponseT.
        return callObservable().map(new Func1<BaseResponse, ResultT>() {
            @Override
            public ResultT call(BaseResponse response) {
                //noinspection unchecked
                return transform((ResponseT) response);
            }
        });
    }

    private String getRequestUrl() {
        // The builder is seeded with getBaseUrl, and the stored parameters are handed to it in the
        // order they were added.
        final UrlBuilder builder = new UrlBuilder(getBaseUrl());
        for (Parameter parameter : urlParams) {
            builder.param(parameter.key, parameter.value);
        }
        return builder.build();
    }

    protected UrlBuilder getUrlBuilder(Service service, String path) {
        // In production, Service.AUTH with path "users" becomes host part
        // "services.cydanix.com/auth" and path "/users"; otherwise the dev services host is used.
        // The scheme here is always HTTPS.
        String prefix = WikiaApi.get().isServiceInProductionMode() ? SERVICES_HOST : DEV_SERVICES_HOST;
        if (!path.startsWith("/")) {
            path = "/" + path;
        }

        return new UrlBuilder(HTTPS_SCHEME, prefix + service.getPath(), path);
    }

    public Callable<ResponseT> callable() {
        return new Callable<ResponseT>() {
            @Override
            public ResponseT call() throws ParseResponseException, IOException {
                // self().call() runs only when the Callable is invoked. As a result,
                // callObservable does nothing until it is subscribed, and any exception arrives
                // there as an error.
                return self().call();
            }
        };
    }

    public Observable<ResponseT> callObservable() {
        return Observable.fromCallable(callable());
    }

    protected abstract String getBaseUrl();

    protected abstract RequestT self();

    protected OkHttpClient getOkHttpClient() {
        return OkHttpClientSingleton.get();
    }

    protected Request createRequest() {
        return getRequestBuilder()
                .method(httpMethod.toString(), createRequestBody())
                .build();
    }

    protected RequestBody createRequestBody() {
        return null;
    }

    protected Request.Builder getRequestBuilder() {
        final Request.Builder builder = new Request.Builder();
        final String requestUrl = getRequestUrl();
        builder.url(requestUrl);
        final String accessToken = AccessTokenFactory.getAccessToken();
        if (accessToken != null && isHttpsUrl(requestUrl)) {
            addAccessToken(accessToken);
        }
        for (String key : headers.keySet()) {
            builder.header(key, headers.get(key));
        }
        return builder;
    }

    /**
     * Turns on body logging for this instance only, independent of the global WikiaApi log flag.
     */
    public final RequestT debugMode() {
        isDebugMode = true;
        return self();
    }

    public RequestT param(String key, String value) {
        addParam(key, value);
        return self();
    }

    public RequestT header(String name, String value) {
        headers.put(name, value);
        return self();
    }

    private RequestT addAccessToken(String accessToken) {
        header(COOKIE, ACCESS_TOKEN + accessToken);
        return self();
    }

    private static boolean isHttpsUrl(String url) {
        return url != null && url.regionMatches(true, 0, HTTPS_SCHEME, 0, HTTPS_SCHEME.length());
    }

    protected void addParam(String key, String value) {
        // A pair whose key or value StringUtils.isEmpty rejects is dropped without notice.
        // Duplicate keys are kept.
        if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(value)) {
            urlParams.add(new Parameter(key, value));
        }
    }

    protected void addParam(String key, int value) {
        // The value is stored as decimal text; for example, addParam("limit", 10) stores "10".
        addParam(key, String.valueOf(value));
    }

    protected void addParam(String key, boolean value) {
        addParam(key, String.valueOf(value));
    }

    protected void logBody(String body) {
        if (WikiaApi.get().isLogEnable() || isDebugMode) {
            LOGGER.log(Level.INFO, body);
        }
    }

    /**
     * Without a prefix, or for non-wikia or www hosts, the domain is unchanged. With "dev-foo",
     * "x.cydanix.com" becomes "x.foowikia-dev.com"; with "preview" it becomes "preview.x.cydanix.com".
     */
    protected String getUrlForEnvironment(String domain) {
        final WikiaApi wikiaApi = WikiaApi.get();
        if (!wikiaApi.hasDomainPrefix() || !isStandardWikiaUrl(domain)) {
            return domain;
        }

        final String domainPrefix = wikiaApi.getDomainPrefix();
        return domainPrefix.contains(DEVBOX_PREFIX)
                ? domain.replace(WIKIA_DOMAIN_SUFFIX,
                domainPrefix.substring(DEVBOX_PREFIX.length()) + WIKIA_DEVBOX_DOMAIN_SUFFIX)
                : domainPrefix + "." + domain;
    }

    private boolean isStandardWikiaUrl(String domain) {
        return domain.contains(WIKIA_DOMAIN_SUFFIX) && !domain.contains("www.");
    }

    protected abstract ResponseT tryParseResponse(String json) throws ParseResponseException;

    protected abstract ResultT transform(ResponseT source);

    public enum HttpMethod {
        GET,
        POST,
        PUT,
        DELETE,
        PATCH
    }

    /**
     * getUrlBuilder appends each constant's path to the services host; for example, DISCUSSION
     * gives "services.cydanix.com/discussion" in production.
     */
    public enum Service {

        AUTH("auth"),
        DISCUSSION("discussion"),
        MOBILE_APPLICATIONS("mobile-applications"),
        USER_ATTRIBUTE("user-attribute"),
        USER_AVATAR("user-avatar"),
        GEOIP("geoip"),
        CLICKSTREAM("clickstream"),
        MOBILE_CONFIGURATIONS("mobile-configurations");

        private String path;

        Service(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    /**
     * Holds one URL parameter's key and value; addParam stores it and getRequestUrl reads it.
     */
    static final class Parameter {

        final String key;
        final String value;

        public Parameter(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
