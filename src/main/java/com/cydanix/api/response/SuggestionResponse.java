/*
 * Suggestion reply whose getItems reduces each suggested item to its title.
 */
package com.cydanix.api.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuggestionResponse extends BaseResponse {
  /**
   * Starts as an empty list, so getItems has something to loop over when nothing replaces it.
   */
  private List<Item> items = new ArrayList<>();

  public List<String> getItems() {
    // A new list is built on each call, with titles in item order.
    List<String> list = new ArrayList<>();
    for (Item item : items) {
      list.add(item.title);
    }
    return list;
  }

  class Item implements Serializable {
    String title;
  }
}
