/*
 * Curated content reply holding three lists: items, sections and featured. getItems merges
 * sections and items into one list. getFeaturedItems returns the featured list either whole or cut
 * to a limit.
 */
package com.cydanix.api.response;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.model.CuratedContentItem;

import java.util.ArrayList;
import java.util.List;

public class CuratedContentResponse extends BaseResponse {
  private List<CuratedContentItem> items;

  private List<CuratedContentItem> sections;

  @SerializedName("featured")
  private List<CuratedContentItem> featuredItems;

  public List<CuratedContentItem> getItems() {
    List<CuratedContentItem> allItems;
    // Sections come first in the merged list: 2 sections and 3 items give a new 5-element list
    // with the sections at indexes 0 and 1. When sections is absent, the stored items list itself
    // is returned.
    if (items == null && sections == null) {
      allItems = new ArrayList<>();
    } else if (sections == null) {
      allItems = items;
    } else {
      allItems = new ArrayList<>(sections);
      if (items != null) {
        allItems.addAll(items);
      }
    }

    return allItems;
  }

  public List<CuratedContentItem> getFeaturedItems() {
    return featuredItems == null ? new ArrayList<>() : featuredItems;

  }

  public List<CuratedContentItem> getFeaturedItems(int limit) {
    List<CuratedContentItem> featuredItemList;

    if (featuredItems == null) {
      featuredItemList = new ArrayList<>();
    } else if (featuredItems.size() > limit) {
      // subList is only a view over featuredItems, so it is copied into a new list. For example, 5
      // featured entries with limit 3 give a new list of the first 3.
      featuredItemList = featuredItems.subList(0, limit);
      featuredItemList = new ArrayList<>(featuredItemList);
    } else {
      // With limit or fewer entries, the stored list itself is returned, not a copy.
      featuredItemList = featuredItems;
    }

    return featuredItemList;
  }
}
