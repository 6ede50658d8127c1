/*
 * Reply that maps string keys to Wiki objects.
 */
package com.cydanix.api.response;

import com.cydanix.api.model.Wiki;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public class WikiResponse extends BaseResponse implements Serializable {
  private Map<String, Wiki> items;

  public Map<String, Wiki> getItems() {
    // When items is absent, the result is the immutable empty map rather than null.
    return items == null ? Collections.<String, Wiki>emptyMap() : items;
  }
}
