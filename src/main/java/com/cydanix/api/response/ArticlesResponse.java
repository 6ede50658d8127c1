/*
 * Article list reply that also carries an offset string next to its items.
 */
package com.cydanix.api.response;

import com.cydanix.api.model.Article;
import com.cydanix.api.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticlesResponse extends BaseListResponse<Article> implements Serializable {
  private String offset;

  private List<Article> items;

  public String getOffset() {
    return offset;
  }

  public boolean hasOffset() {
    // False when the offset is null or empty. Callers can test this before using getOffset, which
    // returns the raw value, possibly null.
    return !StringUtils.isEmpty(offset);
  }

  @Override
  public List<Article> getItems() {
    return items == null ? new ArrayList<Article>() : items;
  }
}
