/*
 * Per-use view of the saved wiki config and its modules. The constructor reads the saved config
 * and its language code from preferences, then loads the module list from ConfigHandler for that
 * language. Lookups scan that list, and refreshModules reloads it with the same language code.
 */
package com.cydanix.singlewikia.module;

import android.content.Context;

import com.cydanix.commons.model.WikiData;
import com.cydanix.singlewikia.config.WikiConfig;
import com.cydanix.singlewikia.config.WikiPreferences;

import java.util.List;

public class ConfigHelper {

    private final Context context;
    private final WikiConfig savedConfig;
    private final String langCode;

    private List<ConfigModule> appModules;

    public ConfigHelper(Context context) {
        this(context, false);
    }

    public ConfigHelper(Context context, boolean ignoreOSLanguage) {
        this.context = context;
        this.savedConfig = new WikiPreferences(context).getSavedConfig();
        this.langCode = savedConfig.getLangCode();

        // ignoreOSLanguage is passed through as ConfigHandler's skipSupportedFlag.
        this.appModules = getAppModulesFromFile(ignoreOSLanguage);
    }

    public WikiConfig getSavedConfig() {
        return savedConfig;
    }

    public WikiData getWikiData() {
        return savedConfig.getWikiData();
    }

    public String getLangCode() {
        return langCode;
    }

    public boolean isModuleEnabled(ModuleType moduleType) {
        return getModule(moduleType) != null;
    }

    public ConfigModule getModule(ModuleType moduleType) {
        // Does a linear scan and returns the first module of the given type, or null when none
        // exists; isModuleEnabled relies on that null.
        for (ConfigModule module : appModules) {
            if (module.getType() == moduleType) {
                return module;
            }
        }
        return null;
    }

    private List<ConfigModule> getAppModulesFromFile(boolean ignoreOSLanguage) {
        return ConfigHandler.get(context).getModules(langCode, ignoreOSLanguage);
    }

    public void refreshModules() {
        // A refresh always passes false, so a helper built with ignoreOSLanguage true loses that
        // setting after refreshing.
        this.appModules = getAppModulesFromFile(false);
    }
}
