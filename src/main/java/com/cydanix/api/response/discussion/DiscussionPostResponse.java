package com.cydanix.api.response.discussion;

import com.cydanix.api.response.BaseAuthResponse;

import java.io.Serializable;

/**
 * Base class for responses of requests containing {@link com.cydanix.api.model.discussion.Post} model.
 */
public class DiscussionPostResponse extends BaseAuthResponse implements Serializable {

    /**
     * Filled by deserialization only; no setters exist.
     */
    private String mCreatorId;

    private String mId;

    public String getCreatorId() {
        return mCreatorId;
    }

    public String getId() {
        return mId;
    }
}
