/*
 * A Gson-parsed request whose result type equals its response type. transform returns the parsed
 * object unchanged, so callAndTransformObservable emits exactly what callObservable would.
 */
package com.cydanix.api.request.base;

import com.cydanix.api.response.BaseResponse;

public abstract class SimpleGsonRequest<RequestT extends BaseRequest<RequestT, ResponseT, ResponseT>, ResponseT extends BaseResponse>
        extends BaseGsonRequest<RequestT, ResponseT, ResponseT> {

    protected SimpleGsonRequest(HttpMethod method) {
        super(method);
    }

    @Override
    protected ResponseT transform(ResponseT source) {
        return source;
    }

}
