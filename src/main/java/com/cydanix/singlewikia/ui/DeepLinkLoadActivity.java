/*
 * Loading screen that turns an incoming deep link into an internal intent and passes control to
 * it. The link text and two boolean extras are captured on the UI thread, a parser fills a fresh
 * intent and a tracking record on a background task, and the continuation starts the resulting
 * intent with no animation and closes this screen. The continuation calls finish on both the
 * success and the failure path, so this screen never stays open after the link is handled.
 */
package com.cydanix.singlewikia.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.deeplink.DataProvider;
import com.cydanix.singlewikia.deeplink.DeepLinkParser;
import com.cydanix.singlewikia.deeplink.TrackingData;
import com.cydanix.singlewikia.lego.R;

import java.util.concurrent.Callable;

/**
 * Resolves a deep link URL in the background and starts the matching screen.
 */
public class DeepLinkLoadActivity extends AppCompatActivity {

    private static final String CONTEXT_NAME = "DeepLink";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplink_load);
        // Only the first creation handles the link, so a recreated screen does not parse it again.
        if (savedInstanceState == null && getIntent() != null) {
            handleIntent(getIntent());
        }
    }

    private void handleIntent(Intent intent) {
        boolean isInternalIntent = getIntent().getBooleanExtra("internalIntent", false);
        boolean shouldIgnoreMainPage = getIntent().getBooleanExtra("ignoreMainPage", false);
        // Main page opens in a web view only when both extras are true; an external link that sets
        // ignoreMainPage alone does not qualify.
        final boolean shouldOpenMainPageInWebView = isInternalIntent && shouldIgnoreMainPage;
        final String dataString = intent.getDataString();
        // The background callable builds the parser and preferences from this base context.
        final Context baseContext = getBaseContext();
        // Parsing and tracking run on the background executor; starting the result and finishing
        // run on the UI thread. If parsing or tracking throws, the deep-link error screen opens.
        Task.call(
            new Callable<Intent>() {
                @Override
                public Intent call() {
                    DeepLinkParser deepLinkParser = new DeepLinkParser(baseContext, new WikiPreferences(baseContext));
                    Intent internalIntent = new Intent();
                    TrackingData trackingData = new TrackingData();
                    deepLinkParser.setDeepLinkToIntent(internalIntent, trackingData, dataString, shouldOpenMainPageInWebView);
                    // Tracking runs only when the parser marked the record as trackable, and it
                    // runs on the background thread as well.
                    if (trackingData.shouldTrack()) {
                        trackIntent(trackingData);
                    }
                    return internalIntent;
                }
            }, Task.BACKGROUND_EXECUTOR)
            .continueWith(new Continuation<Intent, Void>() {
                @Override
                public Void then(Task<Intent> task) {
                    Intent internalIntent = task.getResult();
                    // On failure the task result is not used; a new intent aimed at the error
                    // screen with the generic deep-link error message takes its place.
                    if (task.isFaulted()) {
                        internalIntent = new Intent();
                        DeepLinkErrorActivity.setDeepLinkErrorIntentData(internalIntent,
                                DeepLinkLoadActivity.this, R.string.deep_link_error);
                    }
                    // The extra goes on whichever intent is started, the parsed one or the error
                    // one.
                    internalIntent.putExtra("noAnimation", true);
                    startActivity(internalIntent);
                    finish();
                    // Called right after finish so this screen closes with no transition.
                    overridePendingTransition(0, 0);
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Called from the background callable, so the tracker calls here run off the UI thread.
     */
    final void trackIntent(TrackingData trackingData) {
        // Article and blog namespaces count as article views and the category namespace as a
        // category view; every other namespace is reported as an unknown deep link with its number.
        switch (trackingData.getNamespace()) {
            case DataProvider.NAMESPACE_ARTICLE:
            case DataProvider.NAMESPACE_BLOG:
                // For article views the context name is passed twice; the category call takes it
                // once.
                TrackerUtil.articleViewed(trackingData.getDomain(), trackingData.getPageTitle(), CONTEXT_NAME, CONTEXT_NAME);
                break;
            case DataProvider.NAMESPACE_CATEGORY:
                TrackerUtil.categoryViewed(trackingData.getDomain(), trackingData.getPageTitle(), CONTEXT_NAME);
                break;
            default:
                TrackerUtil.unknownDeepLinkOpened(trackingData.getDomain(), trackingData.getPageTitle(), trackingData.getNamespace());
                break;
        }
    }
}
