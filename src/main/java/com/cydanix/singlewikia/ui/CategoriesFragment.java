/*
 * Tab fragment that stacks a trending fragment and a curated-content fragment in one scroll view
 * and puts back the saved scroll offset once both have loaded. The offset is written to instance
 * state, read back in onCreate, and applied only when a child's onLoaded callback finds every
 * loadable child loaded, so the offset is applied against the full content. Children are added
 * only on first creation, because after recreation the child fragment manager restores them. A
 * main-thread handler carries the deferred scroll and is cleared when the view is destroyed.
 */
package com.cydanix.singlewikia.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.ui.BaseWikiDataFragment;
import com.cydanix.commons.ui.TabbedPagerFragment.FragmentInTabbedPagerCallback;
import com.cydanix.commons.ui.listener.OnResetUiStateListener;
import com.cydanix.library.Loadable;
import com.cydanix.library.OnLoadedCallback;
import com.cydanix.library.ui.TrendingFragment;
import com.cydanix.singlewikia.lego.R;

import java.util.List;

public class CategoriesFragment extends BaseWikiDataFragment implements FragmentInTabbedPagerCallback, OnResetUiStateListener, OnLoadedCallback {

    public static final String TAG = CategoriesFragment.class.getSimpleName();

    /**
     * At least this many children must exist before loading counts as complete; without it a
     * single loaded child would already count as all loaded.
     */
    private static final int MINIMUM_FRAGMENT_COUNT = 2;
    private static final String KEY_SCROLL_Y = "scrollY";

    NestedScrollView scrollView;
    /**
     * Offset to restore; it stays 0 on a fresh start, so the first full load scrolls to the top.
     */
    int scrollY;

    private Handler uiHandler;

    public static CategoriesFragment newInstance(@NonNull WikiData wikiData) {
        Preconditions.checkNotNull(wikiData);
        CategoriesFragment fragment = new CategoriesFragment();
        Bundle bundle = new Bundle(1);
        bundle.putSerializable("wikiData", wikiData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Deferred scrolls are posted to the main looper; onDestroyView drops any still pending.
        uiHandler = new Handler(Looper.getMainLooper());

        if (savedInstanceState != null) {
            scrollY = savedInstanceState.getInt(KEY_SCROLL_Y);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wiki_categories, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scrollView = (NestedScrollView) view.findViewById(R.id.wiki_scroll_view);
        // On recreation the children were already restored, so adding them again would duplicate
        // them.
        if (savedInstanceState == null) {
            addFragments();
        }
    }

    private void addFragments() {
        // Each tag check keeps a second copy of that child from being added.
        if (getChildFragmentManager().findFragmentByTag("TrendingFragment") == null) {
            addFragment(TrendingFragment.newInstance(getWikiData()), "TrendingFragment");
        }
        if (getChildFragmentManager().findFragmentByTag(WikiCuratedContentFragment.TAG) == null) {
            addFragment(WikiCuratedContentFragment.newInstance(getWikiData()), WikiCuratedContentFragment.TAG);
        }
    }

    private void addFragment(Fragment fragment, String tag) {
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.content_frame, fragment, tag)
                .commit();
    }

    @Override
    public void onDestroyView() {
        // Removes a pending scroll, which would otherwise run against the scroll view cleared on
        // the next line.
        uiHandler.removeCallbacksAndMessages(null);
        scrollView = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no view nothing is written, and the later getInt then reads 0, the top.
        if (scrollView != null) {
            outState.putInt(KEY_SCROLL_Y, scrollView.getScrollY());
        }
    }

    @Override
    public void onLoaded(Fragment fragment) {
        if (areAllFragmentsLoaded()) {
            restoreScrollPosition();
        }
    }

    /**
     * Children that are not Loadable are ignored. Example: with both children present and the
     * curated one not yet loaded this returns false; once both report loaded it returns true; with
     * fewer than two children it is false.
     */
    private boolean areAllFragmentsLoaded() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.size() >= MINIMUM_FRAGMENT_COUNT) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof Loadable) {
                    if (!((Loadable) fragment).isLoaded()) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    private void restoreScrollPosition() {
        // Posted so the scroll runs in a later main-thread message rather than inside the child's
        // callback.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, scrollY);
            }
        });
    }

    @Override
    public boolean isDisplayingContentOrSpinner() {
        return true;
    }

    @Override
    public void onResetUi() {
        // Needs the view to exist, since the scroll view is null after onDestroyView.
        scrollView.smoothScrollTo(0, 0);
    }
}
