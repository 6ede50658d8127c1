/*
 * Adapter for lists that mix item kinds. Each wrapped item is tested against the managers in list
 * order, and the index of the first match becomes its view type. onCreateViewHolder uses that
 * index to pick the manager that builds the holder, and binding passes the whole wrapper to the
 * holder. The order of managers therefore decides which one handles an item that several of them
 * match.
 */
package com.cydanix.commons.recycler.universal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydanix.commons.recycler.BaseRecyclerAdapter;

import java.util.List;

public class UniversalAdapter
    extends BaseRecyclerAdapter<ItemWrapper, BaseViewHolder<ItemWrapper>> {

  private final List<ViewHolderManager> managers;

  public UniversalAdapter(Context context, List<ViewHolderManager> managers) {
    super(context);
    this.managers = managers;
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return managers.get(viewType)
        .createViewHolder(parent, LayoutInflater.from(parent.getContext()));
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<ItemWrapper> holder, int position) {
    holder.bind(getItem(position));
  }

  @Override
  public int getItemViewType(int position) {
    ItemWrapper wrapper = getItem(position);

    // The first match wins: if managers 0 and 2 both match an item, its view type is 0.
    for (int i = 0; i < managers.size(); i++) {
      if (managers.get(i).matches(wrapper.getItem())) {
        return i;
      }
    }

    // An item with no matching manager fails here instead of producing an invalid view type.
    throw new IllegalArgumentException(
        "Unknown item type at position " + position + ". Did you forget to add a ViewHolderManager for it?"
    );
  }

  /**
   * Check if indicated element is type of given class or not
   */
  public boolean isItemTypeOf(int position, Class aClass) {
    int itemCount = getItemCount();

    // An empty list or a position at or past the end returns false instead of throwing.
    if (itemCount == 0 || itemCount <= position) {
      return false;
    }

    Object item = getItem(position).getItem();

    return aClass.isInstance(item);
  }

}
