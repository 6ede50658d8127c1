/*
 * Base for the developer fragments: its onCreate always throws a RuntimeException after the
 * superclass call, so creating any subclass fails.
 */
package com.cydanix.singlewikia.dev;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class DevelopFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        throw new RuntimeException("Develop fragments should not be run in RELEASE app!");
    }
}
