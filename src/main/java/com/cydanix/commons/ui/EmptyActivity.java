/*
 * Hosts fragments in the container of a plain layout, adding each one to the back stack under its
 * tag, while the back key finishes the whole activity at once instead of popping fragments.
 */
package com.cydanix.commons.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cydanix.commons.R;

import javax.annotation.Nonnull;

public abstract class EmptyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
    }

    public void addFragment(Fragment fragment, @Nonnull String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
