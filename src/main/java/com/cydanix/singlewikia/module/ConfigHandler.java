/*
 * Process-wide singleton that keeps the module configuration as modules.json in internal storage,
 * seeded from the copy in assets, and caches its parsed form in a static field. Construction
 * requires the asset. It copies the asset over the internal file when that file is missing or its
 * stored version is not "2.4", and then parses it. Getters go through
 * getWikiConfigurationResponse, which parses the file lazily while the cache is empty.
 * saveConfigResponseToFile replaces both the cache and the file. A read-write lock guards file
 * access, while the instance monitor serializes loading and cache reads.
 */
package com.cydanix.singlewikia.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;

import com.cydanix.api.GsonSingleton;
import com.cydanix.api.model.config.WikiConfigurationLanguages;
import com.cydanix.api.model.config.WikiConfigurationResponse;
import com.cydanix.api.util.StringUtils;
import com.cydanix.commons.utils.FileUtils;
import com.cydanix.singlewikia.config.WikiConfig;
import com.cydanix.tracker.logger.CrashlyticsLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ConfigHandler {

    private static final String TAG = ConfigHandler.class.getSimpleName();

    private static final String CONFIG_NAME = "modules.json";
    /**
     * The preference stores which config version the internal file was copied for, and is compared
     * against "2.4".
     */
    private static final String KEY_CONFIG_VERSION = "key_config_version";

    /**
     * This static cache is shared by loading and saving, and once set it is only replaced by a
     * save or a later load.
     */
    private static WikiConfigurationResponse wikiConfigurationResponse;

    private static ConfigHandler sInstance;

    /**
     * The context from the first call is kept for the life of the process, and the synchronized
     * check ensures concurrent first calls create a single instance.
     */
    public static synchronized ConfigHandler get(Context context) {
        if (sInstance == null) {
            sInstance = new ConfigHandler(context);
        }

        return sInstance;
    }

    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final Lock readLock = lock.readLock();
    private final Lock writeLock = lock.writeLock();

    private final Context context;
    private final SharedPreferences preferences;
    private AssetManager assets;

    private ConfigHandler(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.assets = context.getAssets();

        // Throws IllegalStateException when the asset is absent, because every later copy depends
        // on it.
        if (!isConfigInAssets()) {
            throw new IllegalStateException("Default modules config in assets folder is required.");
        }

        copyConfigIfNecessary();
    }

    private void copyConfigIfNecessary() {
        // When the stored version is missing or differs, the asset overwrites the internal file,
        // discarding any config saved earlier under another version. The version is written only
        // after the copy and the load.
        if (!isConfigExists()) {
            copyFromAssets();
            loadConfigFromFile();
            preferences.edit().putString(KEY_CONFIG_VERSION, "2.4").apply();
        } else {
            String versionName = preferences.getString(KEY_CONFIG_VERSION, null);
            boolean configVersionOk = "2.4".equals(versionName);

            if (!configVersionOk) {
                copyFromAssets();
                loadConfigFromFile();
                preferences.edit().putString(KEY_CONFIG_VERSION, "2.4").apply();
            }
        }
    }

    public boolean isConfigInAssets() {
        boolean isExists = false;
        InputStream inputStream = null;
        try {
            // Opening the stream is the whole test, and the stream is closed straight away.
            inputStream = assets.open(getConfigName());
            isExists = true;
        } catch (IOException ex) {
            CrashlyticsLogger.log(TAG, ex);
        } finally {
            FileUtils.close(inputStream);
        }
        return isExists;
    }

    public boolean isConfigExists() {
        // The read lock lets existence checks run alongside each other, but never during a copy or
        // a save, which take the write lock.
        readLock.lock();
        try {
            return FileUtils.isInternalFileExists(context, getConfigName());
        } finally {
            readLock.unlock();
        }
    }

    public void copyFromAssets() {
        writeLock.lock();
        try {
            String configName = getConfigName();
            FileUtils.copyAssetsToInternalFile(context, configName, configName);
        } catch (IOException e) {
            CrashlyticsLogger.log(TAG, "Couldn't copy default module from assets", e);
        } finally {
            writeLock.unlock();
        }
    }

    public List<ConfigModule> getModules(String langCode, boolean skipSupportedFlag) {
        // The language code and flag are passed straight to ModuleParser along with the raw module
        // list.
        WikiConfigurationResponse wikiConfigurationResponse = getWikiConfigurationResponse();

        return ModuleParser.parse(wikiConfigurationResponse.getModules(), langCode, skipSupportedFlag);
    }

    public List<ConfigModule> getModulesForDrawer(String langCode) {
        List<ConfigModule> modules = getModules(langCode, false);
        List<ConfigModule> drawerModules = new ArrayList<>();

        // Keeps parsed modules whose isDrawerModule is true, in their original order.
        for (ConfigModule module : modules) {
            if (module.isDrawerModule()) {
                drawerModules.add(module);
            }
        }

        return drawerModules;
    }

    public WikiConfigurationResponse.Variables getVariables() {
        return getWikiConfigurationResponse().getVariables();
    }

    public List<WikiConfig> getLanguages(String title) {
        WikiConfigurationResponse wikiConfigurationResponse = getWikiConfigurationResponse();
        List<WikiConfigurationLanguages> languages = wikiConfigurationResponse.getLanguages();
        List<WikiConfig> wikiConfigs = new ArrayList<>();

        for (WikiConfigurationLanguages language : languages) {
            // Builds one WikiConfig per configured language, in config order, and every entry gets
            // the same title.
            wikiConfigs.add(new WikiConfig(language, title));
        }

        return wikiConfigs;
    }

    private synchronized WikiConfigurationResponse getWikiConfigurationResponse() {
        logToCrashlytics("getWikiConfigurationBefore");
        // The file is parsed only while the cache is empty, so later calls reuse the cached object
        // until a save replaces it.
        if (wikiConfigurationResponse == null) {
            loadConfigFromFile();
        }
        logToCrashlytics("getWikiConfigurationAfter");

        // A missing config is logged with existence diagnostics but still returned as null.
        if (wikiConfigurationResponse == null) {
            String message = new StringBuilder()
                    .append("Cannot load configs from file. Is config exist?")
                    .append(" ").append(isConfigExists())
                    .append(" ").append("is config in assets?")
                    .append(" ").append(isConfigInAssets())
                    .toString();
            Exception e = new IllegalStateException(message);
            CrashlyticsLogger.log(TAG, e);
        }

        return wikiConfigurationResponse;
    }

    private synchronized void loadConfigFromFile() {
        // The read lock keeps a copy or save from rewriting the file while it is being read.
        readLock.lock();
        try {
            logToCrashlytics("loadConfigFromFileBefore");
            final String configuration = FileUtils.loadInternalFile(context, getConfigName());
            // Empty content throws, and the cache keeps whatever value it had before.
            if (StringUtils.isEmpty(configuration)) {
                throw new IllegalStateException("Config file was empty");
            }

            wikiConfigurationResponse = GsonSingleton.get().fromJson(configuration, WikiConfigurationResponse.class);

            if (wikiConfigurationResponse == null) {
                throw new IllegalStateException("Configuration file was parsed by Gson to null. " +
                        "File content:\n" + configuration);
            }

            logToCrashlytics("loadConfigFromFileAfter");

        } catch (IOException e) {
            // I/O failures become IllegalStateException, so the constructor and the getters
            // propagate them unchecked.
            throw new IllegalStateException("Couldn't get config from file.", e);
        } finally {
            readLock.unlock();
        }
    }

    public boolean saveConfigResponseToFile(WikiConfigurationResponse wikiConfigurationResponse) {
        writeLock.lock();
        try {
            logToCrashlytics("saveConfigBefore");
            // The cache is updated before the file write, so if writing fails the method returns
            // false while memory already holds the new config.
            ConfigHandler.wikiConfigurationResponse = wikiConfigurationResponse;
            String json = GsonSingleton.get().toJson(wikiConfigurationResponse);
            FileUtils.saveInternalFile(context, getConfigName(), json);
            logToCrashlytics("saveConfigAfter");
            return true;
        } catch (IOException e) {
            CrashlyticsLogger.log(TAG, "Could not save json file", e);
        } finally {
            writeLock.unlock();
        }
        return false;
    }

    private String getConfigName() {
        return CONFIG_NAME;
    }

    private void logToCrashlytics(String tag) {
        // An empty string stands for a null cache, so the log line always formats.
        String wikiConfigurationResponseContent = wikiConfigurationResponse == null
                ? ""
                : wikiConfigurationResponse.toString();

        CrashlyticsLogger.log(String.format(Locale.getDefault(),
                "[%s] Current thread: %s, wikiConfigurationResponse content: %s, timestamp: %d",
                tag,
                Thread.currentThread().getName(),
                wikiConfigurationResponseContent,
                System.currentTimeMillis()));
    }
}
