/*
 * Wraps a single URI string so that it serializes as an object with one uri field.
 */
package com.cydanix.api.model.discussion;

public class OpenGraphUri {
    private final String uri;

    public OpenGraphUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
