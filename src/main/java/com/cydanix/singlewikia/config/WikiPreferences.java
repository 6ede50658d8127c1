/*
 * Keeps the chosen wiki in a private SharedPreferences file as five separate keys, and reads the
 * list of offered wiki configs from ConfigHandler, each tagged with the app name as its title. The
 * constructor repairs the stored state before any getter runs. If an id is stored, it re-saves the
 * matching config from the current list; otherwise it picks one by device language. Getters such
 * as getSavedConfig and getWikiData then depend on a positive stored id. checkLanguagesAvailable
 * re-picks the default when the saved config is no longer offered, and clears cached random
 * content.
 */
package com.cydanix.singlewikia.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.cydanix.api.util.Preconditions;
import com.cydanix.api.util.UrlUtil;
import com.cydanix.commons.model.WikiData;
import com.cydanix.library.task.RemoveRandomCaches;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.module.ConfigHandler;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class WikiPreferences {
    private static final String WIKI_CONFIG = "wiki_config";

    private static final String KEY_ID = "key_id";
    private static final String KEY_DOMAIN = "key_domain";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_DB_NAME = "key_db_name";
    private static final String KEY_MAIN_PAGE_TITLE = "key_main_page_title";
    private static final String HTTP_SCHEME = "http";

    private SharedPreferences preferences;
    private ConfigHandler config;
    private String title;

    public WikiPreferences(Context context) {
        preferences = context.getSharedPreferences(WIKI_CONFIG, Context.MODE_PRIVATE);
        title = context.getString(R.string.app_name);
        config = ConfigHandler.get(context);

        // There are two repair paths. One is a set of keys with some missing but a known id; the
        // other is a complete set whose domain lacks a scheme. Both look the id up again so the
        // current list supplies every field, and with no id at all a default is chosen.
        if (!isConfigSetAndContainAllFields()) {
            if (preferences.contains(KEY_ID)) {
                updateConfig(preferences.getInt(KEY_ID, 0));
            } else {
                setDefaultConfig();
            }
        } else if (!preferences.getString(KEY_DOMAIN, "").contains(HTTP_SCHEME)) {
            updateConfig(preferences.getInt(KEY_ID, 0));
        }
    }

    private void setDefaultConfig() {
        List<WikiConfig> wikiConfigs = getWikiConfigs();
        String language = Locale.getDefault().getLanguage();
        for (WikiConfig wikiConfig : wikiConfigs) {
            if (language.equals(wikiConfig.getLangCode())) {
                saveConfig(wikiConfig);
                return;
            }
        }

        // Falls back to the first config when no language code matches. For example, a device
        // language "xx" with configs for "en" then "de" saves the "en" one. An empty config list
        // would throw here.
        saveConfig(wikiConfigs.get(0));
    }

    private boolean isConfigSetAndContainAllFields() {
        return preferences.contains(KEY_ID) &&
                preferences.contains(KEY_DOMAIN) &&
                preferences.contains(KEY_LANGUAGE) &&
                preferences.contains(KEY_DB_NAME) &&
                preferences.contains(KEY_MAIN_PAGE_TITLE);
    }

    public WikiConfig getSavedConfig() {
        // The default 0 is returned when the key is absent, so checkState fails fast if nothing
        // was ever saved.
        int id = preferences.getInt(KEY_ID, 0);
        Preconditions.checkState(id > 0);

        // Because "" is the default, a missing key yields an empty string, and checkNotNull only
        // trips on a stored null.
        String domain = Preconditions.checkNotNull(preferences.getString(KEY_DOMAIN, ""));
        String lang = Preconditions.checkNotNull(preferences.getString(KEY_LANGUAGE, ""));
        String dbName = Preconditions.checkNotNull(preferences.getString(KEY_DB_NAME, ""));
        String mainPageTitle = Preconditions.checkNotNull(preferences.getString(KEY_MAIN_PAGE_TITLE, ""));

        return new WikiConfig(id, domain, lang, dbName, mainPageTitle, title);
    }

    public WikiData getWikiData() {
        // Reads only the id, domain and language. The title comes from the app name, not from
        // storage.
        int id = preferences.getInt(KEY_ID, 0);
        Preconditions.checkState(id > 0);

        String domain = Preconditions.checkNotNull(preferences.getString(KEY_DOMAIN, ""));
        String languageCode = Preconditions.checkNotNull(preferences.getString(KEY_LANGUAGE, ""));

        return new WikiData(id, domain, title, languageCode);
    }

    public void saveConfig(WikiConfig config) {
        // All five fields are validated before anything is written, so a partially filled config
        // is never stored. apply updates the in-memory values at once, so later getters see them
        // before the disk write finishes.
        Preconditions.checkState(config.getId() > 0);
        Preconditions.checkNotEmpty(config.getDomain());
        Preconditions.checkNotEmpty(config.getLangCode());
        Preconditions.checkNotEmpty(config.getDbName());
        Preconditions.checkNotEmpty(config.getMainPageTitle());

        preferences.edit()
                .putInt(KEY_ID, config.getId())
                .putString(KEY_DOMAIN, config.getDomain())
                .putString(KEY_LANGUAGE, config.getLangCode())
                .putString(KEY_DB_NAME, config.getDbName())
                .putString(KEY_MAIN_PAGE_TITLE, config.getMainPageTitle())
                .apply();
    }

    public List<WikiConfig> getWikiConfigs() {
        return config.getLanguages(title);
    }

    @Nullable
    public WikiData getWikiDataForDomain(String domain) {
        // Comparison ignores the scheme, so the same host given with http or with https matches
        // the same config. Returns null when no config has that domain.
        String domainWithoutScheme = UrlUtil.removeScheme(domain);

        for (WikiConfig wikiConfig : getWikiConfigs()) {
            String configDomainWithoutScheme = UrlUtil.removeScheme(wikiConfig.getDomain());
            if (configDomainWithoutScheme.equals(domainWithoutScheme)) {
                return wikiConfig.getWikiData();
            }
        }

        return null;
    }

    public Set<String> getLanguages() {
        // A LinkedHashSet keeps the order of the config list while collapsing configs that share a
        // language code.
        Set<String> languages = new LinkedHashSet<>();
        for (WikiConfig wikiConfig : getWikiConfigs()) {
            languages.add(wikiConfig.getLangCode());
        }
        return languages;
    }

    private void updateConfig(int currentId) {
        List<WikiConfig> wikiConfigs = getWikiConfigs();

        for (WikiConfig wikiConfig : wikiConfigs) {
            if (currentId == wikiConfig.getId()) {
                saveConfig(wikiConfig);
                return;
            }
        }
        // Reached when the stored id is not in the current list; the language-based default then
        // replaces it.
        setDefaultConfig();
    }

    public boolean checkLanguagesAvailable(Context context) {
        WikiConfig savedConfig = getSavedConfig();
        // Uses WikiConfig.equals, which also compares the title, to detect a saved config that
        // changed or left the list. On a mismatch it saves the default and runs RemoveRandomCaches
        // in the background before returning false.
        if (!getWikiConfigs().contains(savedConfig)) {
            setDefaultConfig();
            RemoveRandomCaches.removeCacheInBackground(context);
            return false;
        }
        return true;
    }
}
