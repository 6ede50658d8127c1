/*
 * List item wrapping a reply contribution, together with whether the profile shown belongs to the
 * logged-in user.
 */
package com.cydanix.library.ui.profile;

import com.appunite.rx.android.adapter.BaseAdapterItem;
import com.appunite.rx.internal.Objects;
import com.cydanix.api.model.discussion.PostContribution;

import java.io.Serializable;

import javax.annotation.Nonnull;

public class PostContributionAdapterItem implements BaseAdapterItem, Serializable {

    private final PostContribution postContribution;

    private boolean isOwnerProfile;

    public PostContributionAdapterItem(PostContribution postContribution, boolean isOwnerProfile) {
        this.postContribution = postContribution;
        this.isOwnerProfile = isOwnerProfile;
    }

    public PostContribution getPostContribution() {
        return postContribution;
    }

    @Override
    public long adapterId() {
        // Derived from the contribution id, so the same post keeps its adapter id across reloads.
        return postContribution.getId().hashCode();
    }

    @Override
    public boolean matches(@Nonnull BaseAdapterItem item) {
        // Identity check: two items match when they wrap contributions with equal ids, even if
        // their content differs.
        return item instanceof PostContributionAdapterItem &&
                Objects.equal(postContribution.getId(),
                        ((PostContributionAdapterItem) item).postContribution.getId());
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem item) {
        // The cast assumes the other item is a PostContributionAdapterItem, and any other type
        // throws ClassCastException. The whole contribution is compared, so an edited post with an
        // unchanged id counts as changed.
        return Objects.equal(postContribution,
                ((PostContributionAdapterItem) item).postContribution);
    }

    public boolean isOwnerProfile() {
        return isOwnerProfile;
    }
}
