/*
 * Uses the same pass-through transform as SimpleGsonRequest but without Gson parsing. A subclass
 * must still implement tryParseResponse, getBaseUrl and self.
 */
package com.cydanix.api.request.base;

import com.cydanix.api.response.BaseResponse;

public abstract class SimpleRequest<RequestT extends BaseRequest<RequestT, ResponseT, ResponseT>,
        ResponseT extends BaseResponse>
        extends BaseRequest<RequestT, ResponseT, ResponseT> {

    protected SimpleRequest(HttpMethod method) {
        super(method);
    }

    @Override
    protected ResponseT transform(ResponseT source) {
        return source;
    }
}
