/*
 * Page info reply that looks up a page's namespace by its title.
 */
package com.cydanix.api.response;

import com.cydanix.api.model.PageInfoQuery;

import java.io.Serializable;

public class PageInfoResponse extends BaseResponse implements Serializable {
  public static final int INVALID_NAMESPACE = -1;

  public PageInfoQuery query;

  public int getNamespaceForTitle(String title) {
    // Scans the pages map's values for an exact title match and returns the first hit. With no
    // match it returns INVALID_NAMESPACE (-1).
    for (PageInfoQuery.PageInfo pi : query.getPages().values()) {
      if (title.equals(pi.getTitle())) {
        return pi.getNamespace();
      }
    }

    return INVALID_NAMESPACE;
  }
}
