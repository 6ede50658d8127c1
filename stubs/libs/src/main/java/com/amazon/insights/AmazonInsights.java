// Stand-in for Amazon Insights' entry point (not served): builds the A/B test and event clients,
// which answer locally and send nothing.
package com.amazon.insights;

import android.content.Context;

public class AmazonInsights {

    private final ABTestClient abTestClient = new ABTestClient();
    private final EventClient eventClient = new EventClient();

    private AmazonInsights() {
    }

    public static InsightsCredentials newCredentials(String publicKey, String privateKey) {
        return new InsightsCredentials(publicKey, privateKey);
    }

    public static InsightsOptions newOptions(boolean allowEventCollection, boolean allowWANDelivery) {
        return new InsightsOptions(allowEventCollection, allowWANDelivery);
    }

    public static AmazonInsights newInstance(InsightsCredentials credentials, Context context, InsightsOptions options) {
        if (credentials == null || context == null || options == null) {
            throw new IllegalArgumentException("credentials, context and options are required");
        }
        // Each call builds a new instance, and the credentials, context and options are dropped
        // once they pass the null check.
        return new AmazonInsights();
    }

    public ABTestClient getABTestClient() {
        return abTestClient;
    }

    public EventClient getEventClient() {
        return eventClient;
    }
}
