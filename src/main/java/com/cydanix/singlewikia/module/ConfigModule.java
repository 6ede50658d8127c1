/*
 * Base for modules built from the configuration. Each subclass supplies its type, and the base
 * keeps the supported languages plus the icon URL and mask flag taken from a payload. Equality and
 * hashing cover type, icon URL, mask flag and language list.
 */
package com.cydanix.singlewikia.module;

import com.cydanix.api.model.config.WikiConfigurationResponse.Payload;
import com.cydanix.api.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ConfigModule extends ApplicationModule {

    private final String type;

    private List<String> languages;
    private String iconUrl;
    private boolean hasIconMask;

    protected ConfigModule() {
        languages = new ArrayList<>();
        // getType runs here, before subclass fields are initialized, so overrides must return a
        // constant, as the ones shown do.
        type = getType().toString();
    }

    abstract public ModuleType getType();

    public void addSupportedLanguage(String language) {
        if (!languages.contains(language)) {
            // Languages are stored lowercased, so "EN" is kept as "en" and a later check for "En"
            // matches.
            languages.add(language.toLowerCase());
        }
    }

    public boolean isLanguageSupported(String language) {
        // if there are no languages then module supports all languages
        return languages.isEmpty() || languages.contains(language.toLowerCase());
    }

    @Override
    public boolean hasUrlIcon() {
        // A null or empty URL both count as having no URL icon.
        return !StringUtils.isEmpty(iconUrl);
    }

    @Override
    public String getUrlIcon() {
        return iconUrl;
    }

    @Override
    public boolean hasUrlIconMask() {
        return hasIconMask;
    }

    public void setPayload(Payload payload) {
        // Both icon fields are overwritten on each call, including with a null URL.
        iconUrl = payload.getIconUrl();
        hasIconMask = payload.hasIconMask();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConfigModule)) return false;

        ConfigModule that = (ConfigModule) o;

        // Languages are compared as ordered lists, so modules listing the same languages in a
        // different order are unequal.
        return hasIconMask == that.hasIconMask &&
                (type != null ? type.equals(that.type) : that.type == null) &&
                (iconUrl != null ? iconUrl.equals(that.iconUrl) : that.iconUrl == null) &&
                (languages != null ? languages.equals(that.languages) : that.languages == null);
    }

    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (hasIconMask ? 1 : 0);
        result = 31 * result + (languages != null ? languages.hashCode() : 0);
        return result;
    }

}
