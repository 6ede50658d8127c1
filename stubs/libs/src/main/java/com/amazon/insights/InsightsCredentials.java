// Stand-in for Amazon Insights' credentials (not served): the key pair is not kept.
package com.amazon.insights;

public class InsightsCredentials {

    InsightsCredentials(String publicKey, String privateKey) {
    }
}
