package com.cydanix.api.request.base;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cydanix.api.GsonSingleton;
import com.cydanix.api.exception.ParseResponseException;
import com.cydanix.api.response.BaseResponse;

import java.lang.reflect.Type;

/**
 * Adds Gson parsing to BaseRequest; subclasses only name the response type.
 */
public abstract class BaseGsonRequest<RequestT extends BaseRequest<RequestT, ResponseT, ResultT>,
        ResponseT extends BaseResponse, ResultT>
        extends BaseRequest<RequestT, ResponseT, ResultT> {

    protected final Gson gson = GsonSingleton.get();

    protected BaseGsonRequest(HttpMethod method) {
        super(method);
    }

    @Override
    protected ResponseT tryParseResponse(String json) throws ParseResponseException {
        try {
            // Gson reads an empty body (e.g. a 204) as null; it is parsed as an empty object, so
            // the caller still gets the status.
            return gson.fromJson(json.isEmpty() ? "{}" : json, getResponseType());
        } catch (JsonSyntaxException e) {
            throw new ParseResponseException(e);
        }
    }

    protected abstract Type getResponseType();
}
