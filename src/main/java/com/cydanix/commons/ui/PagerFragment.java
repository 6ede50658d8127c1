/*
 * Base fragment that inflates a subclass layout, finds its ViewPager and attaches the adapter the
 * subclass supplies. It can remember the selected page in default shared preferences under a key
 * scoped by the pager's view id, and restore it later. Programmatic page changes set
 * restoredLastPosition so listeners can tell them apart from user swipes. getFragment finds a
 * page's fragment by rebuilding the tag that FragmentPagerAdapter gives its pages.
 */
package com.cydanix.commons.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerFragment<T extends BaseFragmentPagerAdapter> extends BaseWikiDataFragment {

    private static final String KEY_SELECTED_TAB = "selected_tab";

    public ViewPager viewPager;
    protected T mAdapter;
    private SharedPreferences mPreferences;
    /**
     * Set by setCurrentPage; TabbedPagerFragment's page listener reads it and clears it.
     */
    protected boolean restoredLastPosition = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default preferences are shared across the app, so saved keys are kept apart only by
        // pager id.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager) view.findViewById(getViewPagerId());
        // The adapter is obtained before initializeViewPager, which attaches it.
        mAdapter = getPagerAdapter();
        initializeViewPager();
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter before the pager reference is dropped, so subclasses must finish
        // using viewPager before calling super.
        viewPager.setAdapter(null);
        viewPager = null;
        super.onDestroyView();
    }

    protected boolean setCurrentPage(final int position) {
        return setCurrentPage(position, true);
    }

    protected boolean setCurrentPage(final int position, final boolean smoothScroll) {
        boolean positionAvailable = false;
        // Only returns true when the page actually changes. Asking for the current page returns
        // false and leaves the flag untouched.
        if (viewPager.getCurrentItem() != position) {
            restoredLastPosition = true;
            viewPager.setCurrentItem(position, smoothScroll);
            positionAvailable = true;
        }

        return positionAvailable;
    }

    protected abstract int getLayoutId();

    protected abstract int getViewPagerId();

    protected abstract T getPagerAdapter();

    protected void initializeViewPager() {
        viewPager.setAdapter(mAdapter);
    }

    protected void saveSelectedPage(final int position) {
        // An int plus a String concatenates, so pager id 5 gives the key "5selected_tab".
        mPreferences.edit().putInt(getViewPagerId() + KEY_SELECTED_TAB, position).apply();
    }

    protected boolean openLastSelectedPage() {
        boolean selectedPage = false;
        String key = getViewPagerId() + KEY_SELECTED_TAB;
        // Returns true whenever a saved position exists, even if the pager was already on that
        // page; with no saved key nothing changes.
        if (mPreferences.contains(key)) {
            setCurrentPage(mPreferences.getInt(key, 0));
            selectedPage = true;
        }

        return selectedPage;
    }

    public Fragment getFragment(int position) {
        long itemId = mAdapter.getItemId(position);
        String fragmentTag = getFragmentTag(getViewPagerId(), itemId);
        return mAdapter.getFragmentManager().findFragmentByTag(fragmentTag);
    }

    private String getFragmentTag(int viewId, long id) {
        // For example, view id 7 and item id 2 give "android:switcher:7:2". findFragmentByTag
        // returns null if that page has not been created yet.
        return "android:switcher:" + viewId + ":" + id;
    }
}
