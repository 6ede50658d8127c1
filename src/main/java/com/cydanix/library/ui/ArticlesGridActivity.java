/*
 * Chooses one grid fragment from the launching intent's extras and titles the toolbar from them. A
 * "hotPage" flag wins, then a non-empty category, and otherwise curated content for the section.
 * getFragment and getFragmentTag check in the same order, so each fragment gets its matching tag.
 */
package com.cydanix.library.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cydanix.commons.model.WikiData;

public class ArticlesGridActivity extends SearchMenuActivity {

    public static final String LISTING_TYPE_HOT = "hotPage";

    private WikiData wikiData;
    private String category;
    private String categoryTitle;
    private String section;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        wikiData = (WikiData) extras.getSerializable("wikiData");
        category = extras.getString("category");
        categoryTitle = extras.getString("categoryName");
        section = extras.getString("section");

        boolean hotPage = extras.getBoolean("hotPage", false);

        // The fragment is added only on first creation, since restored fragments are re-attached
        // by the fragment manager.
        if (savedInstanceState == null) {
            addFragment(
                    getFragment(hotPage),
                    getFragmentTag(hotPage));
        }
    }

    private Fragment getFragment(boolean hotPage) {
        if (hotPage) {
            return TrendingGridFragment.newInstance(wikiData);
        } else if (!TextUtils.isEmpty(category)) {
            return ArticlesGridFragment.newInstance(wikiData, category);
        } else {
            return CuratedContentFragment.newInstance(wikiData, section);
        }
    }

    private String getFragmentTag(boolean hotPage) {
        if (hotPage) {
            return TrendingGridFragment.TAG;
        } else if (!TextUtils.isEmpty(category)) {
            return ArticlesGridFragment.TAG;
        } else {
            return CuratedContentFragment.TAG;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title prefers the category display name, then the raw category, then the section,
        // and is left unchanged when all three are empty; setting it in onResume reapplies it each
        // time the activity returns.
        if (!TextUtils.isEmpty(categoryTitle)) {
            getToolbar().setTitle(categoryTitle);
        } else if (!TextUtils.isEmpty(category)) {
            getToolbar().setTitle(category);
        } else if (!TextUtils.isEmpty(section)) {
            getToolbar().setTitle(section);
        }
    }

    @Override
    public String getTrackingName() {
        return ArticlesGridActivity.class.getSimpleName();
    }
}
