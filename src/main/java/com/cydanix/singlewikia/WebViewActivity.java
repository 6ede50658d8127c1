/*
 * Shows a WebFragment for the URL in the starting intent and sends Back to that fragment's page
 * history before the activity's own handling. A new intent sent to a running instance becomes the
 * current intent and shows its page as well.
 */
package com.cydanix.singlewikia;

import android.content.Intent;
import android.os.Bundle;

import com.cydanix.commons.ui.BaseToolbarActivity;
import com.cydanix.commons.ui.webfragment.WebFragment;
import com.cydanix.singlewikia.lego.R;

/**
 * In-app browser for pages the app does not show natively. Started by the action
 * "com.cydanix.singlewikia.WebViewActivity" with the extras "url" and "page_title" (whether the
 * toolbar follows the page's own title).
 */
public class WebViewActivity extends BaseToolbarActivity {

    private static final String KEY_URL = "url";
    private static final String KEY_LOAD_PAGE_TITLE = "page_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment manager restores the page after recreation.
        if (savedInstanceState == null) {
            showPage(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later calls to getIntent see the newest URL.
        setIntent(intent);
        showPage(intent);
    }

    private void showPage(Intent intent) {
        // The toolbar starts with the fixed web_view title, and the boolean extra defaults to
        // false, so the page's own title is used only when the starter asks for it.
        addFragment(WebFragment.newInstance(intent.getStringExtra(KEY_URL), getString(R.string.web_view),
                intent.getBooleanExtra(KEY_LOAD_PAGE_TITLE, false)), WebFragment.TAG);
    }

    /**
     * Back walks the page history first, then the pages opened here, then leaves.
     */
    @Override
    protected void goBack() {
        // The fragment is found by tag rather than kept in a field, so the lookup still works
        // after the fragment manager has recreated it.
        WebFragment fragment = (WebFragment) getSupportFragmentManager().findFragmentByTag(WebFragment.TAG);
        if (fragment != null && fragment.canGoBack()) {
            fragment.goBack();
        } else {
            super.goBack();
        }
    }

    @Override
    public String getTrackingName() {
        return "WebViewActivity";
    }
}
