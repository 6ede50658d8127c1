package com.cydanix.library;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cydanix.api.AccessTokenFactory;
import com.cydanix.library.service.ResourcesIntentService;
import com.cydanix.login.WikiaAccountAccessTokenGenerator;

/**
 * Application base: keeps the instance for code without a context, lets requests ask the
 * signed-in account for its token, registers the app's trackers and refreshes the article
 * styles (the service does it at most once a day).
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication instance;

    public static Context getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AccessTokenFactory.setOnGenerateAccessTokenListener(new WikiaAccountAccessTokenGenerator(this));
        // Posted so the subclass finishes its own start (preferences, SDKs) before the trackers
        // and their account callbacks use them.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                registerTrackers();
            }
        });
        startService(new Intent(this, ResourcesIntentService.class));
    }

    protected abstract void registerTrackers();
}
