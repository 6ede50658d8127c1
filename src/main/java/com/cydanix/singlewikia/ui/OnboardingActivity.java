/*
 * Full-screen onboarding host that shows a pager fragment for the saved wiki configuration and
 * answers its module questions. ConfigHelper supplies the saved config id and whether discussions,
 * video and community modules are enabled. It can also refresh those modules. Back presses go to
 * the fragment first; only when the fragment does not handle them does the activity finish with
 * RESULT_CANCELED.
 */
package com.cydanix.singlewikia.ui;

import android.os.Bundle;

import com.cydanix.commons.ui.BaseActivity;
import com.cydanix.library.ui.OnboardingPagerFragment;
import com.cydanix.library.util.OnboardingDataProvider;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.module.ConfigHelper;
import com.cydanix.singlewikia.module.ModuleType;

/**
 * Has no navigation drawer and only shows an onboarding fragment
 */
public class OnboardingActivity extends BaseActivity implements OnboardingDataProvider {

    public static final int REQUEST_CODE = 102;
    private ConfigHelper configHelper;
    private OnboardingPagerFragment onboardingPagerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configHelper = new ConfigHelper(this);
        setContentView(R.layout.activity_fragment_container);
        // The fragment is created for the id of the saved config, so the config must already be
        // saved when this screen starts.
        onboardingPagerFragment = OnboardingPagerFragment.newInstance(configHelper.getSavedConfig().getId());

        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.root_container, onboardingPagerFragment)
            .commit();
    }

    @Override
    public String getTrackingName() {
        return "OnboardingActivity";
    }

    @Override
    public void onBackPressed() {
        // A false return means the fragment did not handle back, so the activity closes and tells
        // the caller onboarding was cancelled.
        if (!onboardingPagerFragment.onBackPressed()) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public boolean hasDiscussions() {
        // Each module check reads the enabled state from the same ConfigHelper.
        return configHelper.isModuleEnabled(ModuleType.DISCUSSIONS);
    }

    @Override
    public boolean hasVideo() {
        return configHelper.isModuleEnabled(ModuleType.VIDEO);
    }

    @Override
    public boolean hasCommunities() {
        return configHelper.isModuleEnabled(ModuleType.COMMUNITY);
    }

    @Override
    public void refreshModules() {
        configHelper.refreshModules();
    }
}
