/*
 * A stateless list marker whose instances all count as one item: the adapter id comes from the
 * class name, and any two instances match and are the same.
 */
package com.cydanix.library.ui.profile;

import com.appunite.rx.android.adapter.BaseAdapterItem;

import java.io.Serializable;

import javax.annotation.Nonnull;

public class LoadMoreErrorItem implements BaseAdapterItem, Serializable {

    @Override
    public long adapterId() {
        return this.getClass().getSimpleName().hashCode();
    }

    @Override
    public boolean matches(@Nonnull BaseAdapterItem item) {
        return item instanceof LoadMoreErrorItem;
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem item) {
        return true;
    }
}
