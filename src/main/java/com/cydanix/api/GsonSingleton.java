/*
 * Builds one Gson on the first call to get() and returns that same instance on every later call.
 * The builder applies the naming strategy and registers the AutoValue adapter factory before
 * creation, so every caller parses and writes with both.
 */
package com.cydanix.api;

import com.cydanix.api.util.gson.AndroidNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ryanharter.auto.value.gson.AutoValueGsonTypeAdapterFactory;

/**
 * The one Gson the app parses and writes with: field names lose their "m" prefix, and the
 * generated type adapters are registered.
 */
public class GsonSingleton {

    private static Gson gson;

    private GsonSingleton() {
    }

    /**
     * The method is synchronized so that two threads calling it at once cannot both see null and
     * each build a separate instance.
     */
    public static synchronized Gson get() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .setFieldNamingStrategy(new AndroidNamingStrategy())
                    .registerTypeAdapterFactory(new AutoValueGsonTypeAdapterFactory())
                    .create();
        }
        return gson;
    }
}
