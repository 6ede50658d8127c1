/*
 * Builds a POST request that sends a batch of HTTP error events to the CLICKSTREAM service at the
 * events/mobile_apps path. The constructor fixes the HTTP method and keeps the events object.
 * createRequestBody serializes that object with the inherited gson instance into a JSON body, and
 * the reply is read as a plain BaseResponse.
 */
package com.cydanix.api.request.event;

import com.cydanix.api.model.event.HttpErrorEvents;
import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.BaseResponse;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpErrorEventsPostRequest extends SimpleGsonRequest<HttpErrorEventsPostRequest, BaseResponse> {
  private HttpErrorEvents httpErrorEvents;

  /**
   * Relative path handed to getUrlBuilder together with the CLICKSTREAM service.
   */
  public static final String MOBILE_APPS_EVENTS = "events/mobile_apps";

  public HttpErrorEventsPostRequest(HttpErrorEvents httpErrorEvents) {
    super(BaseRequest.HttpMethod.POST);
    this.httpErrorEvents = httpErrorEvents;
  }

  @Override
  protected String getBaseUrl() {
    return getUrlBuilder(BaseRequest.Service.CLICKSTREAM, MOBILE_APPS_EVENTS).build();
  }

  @Override
  protected RequestBody createRequestBody() {
    // The events are serialized when this method runs, not in the constructor, so the JSON
    // reflects the object's state at that moment.
    return RequestBody.create(MediaType.parse("application/json"), gson.toJson(httpErrorEvents));
  }

  @Override
  protected Type getResponseType() {
    return BaseResponse.class;
  }

  @Override
  protected HttpErrorEventsPostRequest self() {
    return this;
  }
}
