/*
 * Builds a GET request for a page's OpenGraph metadata from the DISCUSSION service under the given
 * site id, and reads the reply as OpenGraph.
 */
package com.cydanix.api.request.opengraph;

import com.cydanix.api.model.opengraph.OpenGraph;
import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.util.UrlUtil;

import java.lang.reflect.Type;

public class OpenGraphRequest extends SimpleGsonRequest<OpenGraphRequest, OpenGraph> {
  private final String siteId;
  private final String url;

  public OpenGraphRequest(String siteId, String url) {
    super(BaseRequest.HttpMethod.GET);

    this.siteId = siteId;
    // The URL passes through UrlUtil.encode once here, because getBaseUrl appends it unchanged
    // after uri=.
    this.url = UrlUtil.encode(url);
  }

  @Override
  protected OpenGraphRequest self() {
    return this;
  }

  @Override
  protected String getBaseUrl() {
    // For example, siteId "123" yields the relative path "123/opengraph?uri=" followed by the
    // encoded URL.
    return getUrlBuilder(BaseRequest.Service.DISCUSSION, siteId + "/opengraph?uri=" + url).build();
  }

  @Override
  protected Type getResponseType() {
    return OpenGraph.class;
  }
}
