/*
 * A stateless end-of-list marker that ProfilePresenter appends when a page has a next token; every
 * instance shares one class-name-based adapter id and matches and equals any other.
 */
package com.cydanix.library.ui.profile;

import com.appunite.rx.android.adapter.BaseAdapterItem;

import java.io.Serializable;

import javax.annotation.Nonnull;

public class LoadMoreSpinnerItem implements BaseAdapterItem, Serializable {

    @Override
    public long adapterId() {
        return this.getClass().getSimpleName().hashCode();
    }

    @Override
    public boolean matches(@Nonnull BaseAdapterItem item) {
        return item instanceof LoadMoreSpinnerItem;
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem item) {
        return true;
    }
}
