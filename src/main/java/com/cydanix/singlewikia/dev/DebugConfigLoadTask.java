/*
 * Reads a JSON asset, named at construction, and parses it into a WikiConfigurationResponse with
 * the shared Gson instance. It is a Callable so callers can run it on a background executor. An
 * unreadable asset is rethrown as an unchecked IllegalStateException, because call() here declares
 * no checked exceptions.
 */
package com.cydanix.singlewikia.dev;

import android.content.Context;

import com.cydanix.api.GsonSingleton;
import com.cydanix.api.model.config.WikiConfigurationResponse;
import com.cydanix.commons.utils.FileUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

public class DebugConfigLoadTask implements Callable<WikiConfigurationResponse> {

    private String configName;
    private Context context;

    public DebugConfigLoadTask(Context context, String configName) {
        this.context = context;
        this.configName = configName;
    }

    @Override
    public WikiConfigurationResponse call() {
        try {
            String configJson = FileUtils.loadAsset(context, configName);
            return GsonSingleton.get().fromJson(configJson, WikiConfigurationResponse.class);

        } catch (IOException e) {
            throw new IllegalStateException("Couldn't read debug modules from assets.", e);
        }
    }
}
