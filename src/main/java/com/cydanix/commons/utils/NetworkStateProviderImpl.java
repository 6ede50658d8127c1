/*
 * Adapts NetworkUtils to the NetworkStateProvider type and holds one context for the provider's
 * whole lifetime.
 */
package com.cydanix.commons.utils;

import android.content.Context;

import com.cydanix.api.util.NetworkStateProvider;

/**
 * Network state read from the system's connectivity service.
 */
public class NetworkStateProviderImpl extends NetworkStateProvider {

    private final Context context;

    public NetworkStateProviderImpl(Context context) {
        // Keeping the application context means the provider never holds on to an activity that
        // was passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(context);
    }
}
