/*
 * Reply that maps integer keys to article details.
 */
package com.cydanix.api.response;

import com.cydanix.api.model.ArticleDetail;

import java.util.Collections;
import java.util.Map;

public class ArticlesDetailResponse extends BaseResponse {
  private Map<Integer, ArticleDetail> items;

  public Map<Integer, ArticleDetail> getItems() {
    // When items is absent, the result is the immutable empty map, so callers must not add to it.
    return items == null ? Collections.<Integer, ArticleDetail>emptyMap() : items;
  }
}
