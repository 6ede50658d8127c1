/*
 * Asks the discussion service to delete all posts of one user on a site. It sends a PUT with an
 * empty form body to a formatted path, and it builds an empty BaseAuthResponse instead of reading
 * the reply.
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.request.base.SimpleRequest;
import com.cydanix.api.response.BaseAuthResponse;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class DeleteUserPostsRequest extends SimpleRequest<DeleteUserPostsRequest, BaseAuthResponse> {

    /**
     * Filled by String.format with siteId then userId, in that order.
     */
    private static final String PATH = "/%s/users/%s/posts/delete";

    private final String siteId;
    private final String userId;

    public DeleteUserPostsRequest(String siteId, String userId) {
        super(BaseRequest.HttpMethod.PUT);
        this.siteId = siteId;
        this.userId = userId;
    }

    @Override
    protected RequestBody createRequestBody() {
        // Empty form body, so the PUT has a body even though the action is carried only by the
        // path.
        return new FormBody.Builder().build();
    }

    @Override
    protected DeleteUserPostsRequest self() {
        return this;
    }

    @Override
    protected BaseAuthResponse tryParseResponse(String resp) {
        return new BaseAuthResponse();
    }

    @Override
    protected String getBaseUrl() {
        // For example, siteId "s1" and userId "u2" give "/s1/users/u2/posts/delete". A null
        // argument is formatted as the text "null".
        final String path = String.format(PATH, siteId, userId);

        return getUrlBuilder(BaseRequest.Service.DISCUSSION, path).build();
    }
}
