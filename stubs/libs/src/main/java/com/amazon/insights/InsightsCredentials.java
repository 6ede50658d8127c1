// Stand-in for Amazon Insights' credentials (not served): holds the key pair it was given.
package com.amazon.insights;

public class InsightsCredentials {

    final String publicKey;
    final String privateKey;

    InsightsCredentials(String publicKey, String privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }
}
