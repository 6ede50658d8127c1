/*
 * Sets the toolbar title and, on first creation only, adds a CommunityFragment built from the
 * intent's language code.
 */
package com.cydanix.singlewikia.community;

import android.os.Bundle;

import com.cydanix.commons.ui.BaseToolbarActivity;
import com.cydanix.singlewikia.lego.R;

/**
 * Hosts the community hub pager for the language passed under "langCode".
 */
public class CommunityActivity extends BaseToolbarActivity {

    private static final String KEY_LANG_CODE = "langCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.community_module_title);
        // After recreation the fragment manager restores the pager fragment itself.
        if (savedInstanceState == null) {
            // A missing extra reaches newInstance as null, because getStringExtra returns null for
            // an absent key.
            addFragment(CommunityFragment.newInstance(getIntent().getStringExtra(KEY_LANG_CODE)), CommunityFragment.TAG);
        }
    }

    @Override
    public String getTrackingName() {
        return "CommunityActivity";
    }
}
