/*
 * A thread tab fragment for the home screen; newInstance builds it with a domain and site id
 * through the parent's setArguments, and it reports that its floating action button sits above the
 * bottom bar.
 */
package com.cydanix.singlewikia.ui;

import com.cydanix.discussions.ui.ThreadTabFragment;

import javax.annotation.Nonnull;

public class HomeThreadTabFragment extends ThreadTabFragment {

    public static HomeThreadTabFragment newInstance(
            @Nonnull String domain,
            @Nonnull String siteId) {

        HomeThreadTabFragment homeThreadTabFragment = new HomeThreadTabFragment();
        setArguments(domain, siteId, homeThreadTabFragment);
        return homeThreadTabFragment;
    }

    @Override
    protected boolean isFloatingActionButtonAboveBottomBar() {
        return true;
    }
}
