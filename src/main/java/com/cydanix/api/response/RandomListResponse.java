/*
 * Reply carrying a list of random items; its getter never returns null.
 */
package com.cydanix.api.response;

import com.cydanix.api.model.RandomItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RandomListResponse extends BaseResponse implements Serializable {
  private List<RandomItem> items;

  public List<RandomItem> getItems() {
    // A missing field yields a new empty list on each call.
    return items == null ? new ArrayList<RandomItem>() : items;
  }
}
