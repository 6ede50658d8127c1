/*
 * Carries an image URL parsed from an authenticated response.
 */
package com.cydanix.api.response.profile;

import com.cydanix.api.response.BaseAuthResponse;

public class AvatarPutResponse extends BaseAuthResponse {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
