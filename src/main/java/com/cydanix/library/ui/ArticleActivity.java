/*
 * Shows articles in ArticleFragment instances that share one tag, built from the launching intent
 * and from any later intent delivered to the running activity. The wiki comes from the "wikiData"
 * extra, which must be present. The article title is the intent's data string, or else the
 * "articleTitle" extra. Back presses go first to the current fragment, and if it does not consume
 * them the activity finishes on the last back stack entry.
 */
package com.cydanix.library.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Window;

import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.model.WikiData;
import com.cydanix.library.R;

public class ArticleActivity extends SearchMenuActivity {

    public static final String KEY_ARTICLE_LABEL = "article_label";

    private static final String FRAGMENT_TAG = "articleFragment";
    private static final int SINGLE_FRAGMENT_ON_STACK = 1;

    private WikiData wikiData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate because features must be set
        // before content is added.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);

        Bundle extras = Preconditions.checkNotNull(getIntent().getExtras());

        wikiData = (WikiData) Preconditions.checkNotNull(extras.getSerializable("wikiData"));

        // With "noAnimation" set to true, the enter transition is suppressed by passing 0 for both
        // animations.
        final boolean shouldOverrideAnimation = extras.getBoolean("noAnimation", false);
        if (shouldOverrideAnimation) {
            overridePendingTransition(0, 0);
        }

        if (savedInstanceState == null) {
            Intent intent = getIntent();
            addFragmentFromIntent(intent);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_base_article;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Each new intent adds another fragment under the same tag, still using the wikiData read
        // from the first intent.
        addFragmentFromIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addFragmentFromIntent(Intent intent) {
        String articleTitle = getArticleTitle(intent);
        String sectionId = getSectionId(intent);

        String articleLabel = getArticleLabel(intent);

        addFragment(ArticleFragment.newInstance(wikiData, articleTitle, sectionId, articleLabel), FRAGMENT_TAG);
    }

    private String getArticleTitle(Intent intent) {
        String articleTitle = intent.getDataString();
        // The extra is used only when the intent carries no data URI.
        if (articleTitle == null) {
            articleTitle = intent.getExtras().getString("articleTitle");
        }

        return articleTitle;
    }

    private String getSectionId(Intent intent) {
        return intent.getStringExtra("sectionId");
    }

    @Nullable
    private String getArticleLabel(Intent intent) {
        return intent.getStringExtra(KEY_ARTICLE_LABEL);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With several fragments under this tag, the lookup returns the most recently added one.
        ArticleFragment currentFragment = (ArticleFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (currentFragment.onBackPressed() == false) {
            // The fragment didn't handle the back press, so if we're on the last fragment - finish
            // activity, otherwise let the back stack handle it
            int backStackEntryCount = fragmentManager.getBackStackEntryCount();
            // With one entry the activity finishes instead of popping back to an empty container;
            // with two or more, super pops the top entry.
            if (backStackEntryCount == SINGLE_FRAGMENT_ON_STACK) {
                this.finish();
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    public String getTrackingName() {
        return ArticleActivity.class.getSimpleName();
    }
}
