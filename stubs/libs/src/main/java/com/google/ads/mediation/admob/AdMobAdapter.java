// Stand-in for the AdMob mediation adapter (not served): only its class is used, as the key of
// network extras in an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
