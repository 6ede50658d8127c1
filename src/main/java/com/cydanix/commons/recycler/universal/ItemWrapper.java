/*
 * Holds one item of any type, so UniversalAdapter can list mixed items.
 */
package com.cydanix.commons.recycler.universal;

import java.io.Serializable;

public class ItemWrapper<T> implements Serializable {

  private final T item;

  public ItemWrapper(T item) {
    this.item = item;
  }

  public T getItem() {
    return item;
  }
}
