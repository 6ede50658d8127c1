/*
 * Hosts the developer screens. It sets the configuration layout, makes its toolbar the action bar,
 * and adds the module manager, version and tracking fragments to one container in that order. Each
 * fragment is added only when no fragment with its tag exists yet. A recreated activity gets its
 * earlier fragments back from the fragment manager, so this check keeps them from being added
 * twice.
 */
package com.cydanix.singlewikia.dev;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.cydanix.singlewikia.lego.R;

public class DevelopActivity extends AppCompatActivity {

    private static final String TAG_MODULE_MANAGER = "module_manager";
    private static final String TAG_TRACKING = "tracking";
    private static final String TAG_VERSION = "version";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_configuration);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        addFragments();
    }

    private void addFragments() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(TAG_MODULE_MANAGER) == null) {
            addFragment(new ModuleManagerFragment(), TAG_MODULE_MANAGER);
        }
        if (fm.findFragmentByTag(TAG_VERSION) == null) {
            addFragment(new VersionFragment(), TAG_VERSION);
        }
        if (fm.findFragmentByTag(TAG_TRACKING) == null) {
            addFragment(new TrackingFragment(), TAG_TRACKING);
        }
    }

    /**
     * Each add is its own committed transaction into content_frame, so the fragments stack in the
     * order addFragments calls this.
     */
    private void addFragment(Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content_frame, fragment, tag)
                .commit();
    }
}
