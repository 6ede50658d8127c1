/*
 * Holder base that renders one item of type T through bind, which UniversalAdapter calls on every
 * bind.
 */
package com.cydanix.commons.recycler.universal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

  public BaseViewHolder(View itemView) {
    super(itemView);
  }

  public abstract void bind(T item);
}
