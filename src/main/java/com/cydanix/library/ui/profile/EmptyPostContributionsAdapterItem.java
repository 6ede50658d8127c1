/*
 * A single placeholder item for a profile's post list, compared by the adapter through adapterId,
 * matches and same.
 */
package com.cydanix.library.ui.profile;

import com.appunite.rx.android.adapter.BaseAdapterItem;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Row shown when a user has no posts; the text differs for the owner's own profile.
 */
public class EmptyPostContributionsAdapterItem implements BaseAdapterItem, Serializable {

    private final boolean isOwnerProfile;

    public EmptyPostContributionsAdapterItem(boolean isOwnerProfile) {
        this.isOwnerProfile = isOwnerProfile;
    }

    public boolean isOwnerProfile() {
        return isOwnerProfile;
    }

    @Override
    public long adapterId() {
        // Every instance gets the same id, taken from the class name, so the adapter treats any
        // two empty rows as one row.
        return this.getClass().getSimpleName().hashCode();
    }

    @Override
    public boolean matches(@Nonnull BaseAdapterItem item) {
        return item instanceof EmptyPostContributionsAdapterItem;
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem item) {
        // This relies on matches having returned true, since the cast throws for any other item
        // type; a change in isOwnerProfile makes the row rebind with the other text.
        return isOwnerProfile == ((EmptyPostContributionsAdapterItem) item).isOwnerProfile;
    }
}
