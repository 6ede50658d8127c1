/*
 * Builds and reads the intents used by the login flow. A login intent carries ACTION_WIKIA_LOGIN,
 * is limited to the calling app's package and can carry a caller bundle. A result intent carries a
 * bundle back under the same extra key, which getLoginBundle reads.
 */
package com.cydanix.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WikiaLoginIntent {

    public static final String ACTION_WIKIA_LOGIN = "com.cydanix.login.ACTION_WIKIA_LOGIN";

    private static final String EXTRA_LOGIN_BUNDLE = "com.cydanix.login.EXTRA_LOGIN_BUNDLE";

    private WikiaLoginIntent() {
    }

    /**
     * Returns a new empty Bundle when the intent is null or lacks the extra.
     */
    public static Bundle getLoginBundle(Intent loginIntent) {
        return (loginIntent != null && loginIntent.hasExtra(EXTRA_LOGIN_BUNDLE))
                ? loginIntent.getBundleExtra(EXTRA_LOGIN_BUNDLE)
                : new Bundle();
    }

    public static Intent getLoginResultIntent(Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_LOGIN_BUNDLE, bundle);
        return intent;
    }

    public static Intent getLoginIntent(Context context) {
        return getLoginIntent(context, null);
    }

    public static Intent getLoginIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(ACTION_WIKIA_LOGIN);
        // setPackage restricts resolution to components in the calling app's own package.
        intent.setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtra(EXTRA_LOGIN_BUNDLE, bundle);
        }
        return intent;
    }
}
