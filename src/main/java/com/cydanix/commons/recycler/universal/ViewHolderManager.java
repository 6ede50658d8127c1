/*
 * Describes one item kind: matches tests an item, and createViewHolder builds its holder.
 */
package com.cydanix.commons.recycler.universal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface ViewHolderManager {

  boolean matches(Object item);

  BaseViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater);
}
