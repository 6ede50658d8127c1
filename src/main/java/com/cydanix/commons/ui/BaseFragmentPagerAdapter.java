/*
 * Keeps the same FragmentManager it passes to the superclass, so subclasses and callers can look
 * up page fragments. Page creation and page count are left to subclasses.
 */
package com.cydanix.commons.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Fragment pager adapter that gives its fragment manager, so a page's fragment can be found by
 * the tag the pager gave it.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager fragmentManager;

    public BaseFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
