/*
 * Forwards a back press to each fragment of a FragmentManager that implements
 * OnBackPressedListener.
 */
package com.cydanix.commons.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class OnBackPressedUtils {

    private OnBackPressedUtils() {
    }

    public interface OnBackPressedListener {

        void onBackPressed();

    }


    public static void callFragmentsOnBackPressed(FragmentManager fragmentManager) {
        // Null entries in the list fail the instanceof check and are skipped.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof OnBackPressedListener) {
                ((OnBackPressedListener) fragment).onBackPressed();
            }
        }
    }

}
