/*
 * Sets up process-wide state at start: it stores the instance in a static field, installs the
 * account token generator on AccessTokenFactory, then starts ResourcesIntentService. A subclass
 * that overrides onCreate must call super.onCreate so this setup runs.
 */
package com.cydanix.library;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.cydanix.api.AccessTokenFactory;
import com.cydanix.library.service.ResourcesIntentService;
import com.cydanix.login.WikiaAccountAccessTokenGenerator;

/**
 * Application base: keeps the instance for code without a context, lets requests ask the
 * signed-in account for its token and refreshes the article styles (the service does it at most
 * once a day). The subclass registers the trackers at the end of its start, before the first
 * activity.
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Returns null until onCreate has run, so callers that run earlier in process start get no
     * context.
     */
    public static Context getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the two calls below, so getInstance is already non-null for anything
        // they trigger.
        instance = this;
        AccessTokenFactory.setOnGenerateAccessTokenListener(new WikiaAccountAccessTokenGenerator(this));
        startService(new Intent(this, ResourcesIntentService.class));
    }

    protected abstract void registerTrackers();
}
