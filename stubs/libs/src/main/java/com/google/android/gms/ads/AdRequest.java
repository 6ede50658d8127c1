// Stand-in for play-services-ads' ad request (not served): only the error code the app checks.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The request went through but no ad was available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }
}
