/*
 * Screen that shows a deep-link error message: callers prepare an intent through the static helper
 * with a resolved message string, and on first creation the activity reads that message and adds
 * an error fragment that displays it.
 */
package com.cydanix.singlewikia.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.cydanix.api.util.Preconditions;
import com.cydanix.commons.ui.BaseToolbarActivity;
import com.cydanix.singlewikia.ui.profile.DeepLinkErrorFragment;

public class DeepLinkErrorActivity extends BaseToolbarActivity {

    public static final String ERROR_MESSAGE_KEY = "error_message";

    /**
     * Turns the given intent into one for this activity; the resource is resolved with the given
     * context, and setFlags replaces any earlier flags with only the new-task flag.
     */
    public static void setDeepLinkErrorIntentData(@NonNull Intent intent, @NonNull Context context, @StringRes int stringRes) {
        String message = context.getString(stringRes);
        intent.setClass(context, DeepLinkErrorActivity.class);
        intent.putExtra(ERROR_MESSAGE_KEY, Preconditions.checkNotNull(message));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment already exists, so it is added only on first creation.
        if (savedInstanceState == null && getIntent() != null) {
            handleIntent(getIntent());
        }
    }

    private void handleIntent(Intent intent) {
        addFragment(DeepLinkErrorFragment.newInstance(intent.getStringExtra(ERROR_MESSAGE_KEY)), DeepLinkErrorFragment.TAG);
    }

    @Override
    public String getTrackingName() {
        return "DeepLinkErrorActivity";
    }
}
