// Stand-in for Amazon Insights' options (not served): the flags are not kept.
package com.amazon.insights;

public class InsightsOptions {

    InsightsOptions(boolean allowEventCollection, boolean allowWANDelivery) {
    }
}
