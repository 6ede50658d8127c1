// Stand-in for the Facebook Audience Network 4.x impression listener (not served in a fitting version).
package com.facebook.ads;

public interface ImpressionListener {

    void onLoggingImpression(Ad ad);
}
