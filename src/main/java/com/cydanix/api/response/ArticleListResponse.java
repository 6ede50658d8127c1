/*
 * Article list reply whose items getter never returns null.
 */
package com.cydanix.api.response;

import com.cydanix.api.model.Article;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleListResponse extends BaseListResponse<Article> implements Serializable {
  private List<Article> items;

  @Override
  public List<Article> getItems() {
    // A missing items field yields a fresh empty list on each call, so adding to it does not
    // change the response.
    return items == null ? new ArrayList<Article>() : items;
  }
}
