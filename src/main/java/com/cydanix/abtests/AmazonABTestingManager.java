/*
 * Wraps one Amazon Insights instance in a lazily built, process-wide singleton and exposes its A/B
 * test client and event client through three calls. getInstance must run first: its first call
 * reads the public and private key string resources, rejects either one when empty, and builds the
 * Insights instance from them. registerForVariationSet attaches the caller's callback to the
 * variation request for a project, recordEvent creates and records a named event, and submitEvents
 * sends the events recorded so far.
 */
package com.cydanix.abtests;

import android.content.Context;

import com.amazon.insights.ABTestClient;
import com.amazon.insights.AmazonInsights;
import com.amazon.insights.Event;
import com.amazon.insights.EventClient;
import com.amazon.insights.InsightsCallback;
import com.amazon.insights.InsightsCredentials;
import com.amazon.insights.InsightsOptions;
import com.amazon.insights.VariationSet;

public class AmazonABTestingManager {

    private static AmazonABTestingManager sInstance;
    private ABTestClient abClient;
    private EventClient eventClient;

    private AmazonABTestingManager(Context context) {
        String publicKey = context.getResources().getString(R.string.amazon_public_key);
        if (publicKey.isEmpty()) {
            throw new IllegalArgumentException("Amazon public key can't be empty!");
        }

        String privateKey = context.getResources().getString(R.string.amazon_private_key);
        if (privateKey.isEmpty()) {
            throw new IllegalArgumentException("Amazon private key can't be empty!");
        }

        InsightsCredentials iCred = AmazonInsights.newCredentials(publicKey, privateKey);
        InsightsOptions iOpt = AmazonInsights.newOptions(true, true);

        AmazonInsights insights = AmazonInsights.newInstance(iCred, context.getApplicationContext(), iOpt);

        abClient = insights.getABTestClient();
        eventClient = insights.getEventClient();
    }

    /**
     * Synchronized so two threads cannot both see a null instance and build two clients; any later
     * call ignores its context argument.
     */
    public static synchronized AmazonABTestingManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AmazonABTestingManager(context);
        }

        return sInstance;
    }

    public void registerForVariationSet(String projectId, InsightsCallback<VariationSet> insightsCallback) {
        abClient.getVariations(projectId).setCallback(insightsCallback);
    }

    public void recordEvent(String event) {
        Event ev = eventClient.createEvent(event);
        eventClient.recordEvent(ev);
    }

    public void submitEvents() {
        eventClient.submitEvents();
    }
}
