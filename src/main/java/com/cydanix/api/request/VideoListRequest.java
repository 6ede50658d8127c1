/*
 * Lists a wiki's videos from the video handler, restricted to the Ooyala and YouTube providers and
 * sorted by the SortType given to the constructor. The domain is mapped for the environment when
 * the object is built. getBaseUrl fixes the format, providers, detail and sort parameters. limit
 * stores one more parameter, which is appended when the request is sent.
 */
package com.cydanix.api.request;

import com.cydanix.api.Controller;
import com.cydanix.api.Method;
import com.cydanix.api.UrlBuilder;
import com.cydanix.api.request.base.BaseRequest.HttpMethod;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.VideoResponse;

import java.lang.reflect.Type;

public class VideoListRequest extends SimpleGsonRequest<VideoListRequest, VideoResponse> {

    private static final String KEY_FORMAT = "format";
    private static final String KEY_DETAIL = "detail";
    private static final String KEY_PROVIDER = "providers[]";
    private static final String KEY_SORT = "sort";
    private static final String KEY_LIMIT = "limit";

    private static final String VALUE_JSON = "json";
    private static final int VALUE_DETAIL = 1;
    private static final String VALUE_YOUTUBE = "youtube";
    private static final String VALUE_OOYALA = "ooyala";

    private String domain;
    private final SortType sortParam;

    public VideoListRequest(String domain, SortType sortParam) {
        super(HttpMethod.GET);
        this.domain = getUrlForEnvironment(domain);
        // sortParam must not be null, because getBaseUrl calls getValue on it and would throw a
        // NullPointerException when the URL is built.
        this.sortParam = sortParam;
    }


    @Override
    protected Type getResponseType() {
        return VideoResponse.class;
    }

    @Override
    protected VideoListRequest self() {
        return this;
    }

    @Override
    protected String getBaseUrl() {
        return new UrlBuilder(domain,
                "/wikia.php")
                .controller(Controller.VIDEO_HANDLER)
                .method(Method.GET_VIDEO_LIST)
                .param(KEY_FORMAT, VALUE_JSON)
                .param(KEY_PROVIDER, VALUE_OOYALA)
                .param(KEY_PROVIDER, VALUE_YOUTUBE)
                .param(KEY_DETAIL, VALUE_DETAIL)
                .param(KEY_SORT, sortParam.getValue())
                .build();

    }

    public VideoListRequest limit(int limit) {
        // Unlike SearchListRequest.batch, there is no range check here: limit(0) still sends
        // limit=0, since the text "0" is not empty.
        addParam(KEY_LIMIT, limit);
        return self();
    }

    /**
     * Each constant carries the exact string sent as the sort parameter; for example, SORT_LATEST
     * sends sort=recent.
     */
    public enum SortType {
        SORT_TRENDING("trend"),
        SORT_LATEST("recent"),
        SORT_POPULAR("popular");

        private String value;

        SortType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
