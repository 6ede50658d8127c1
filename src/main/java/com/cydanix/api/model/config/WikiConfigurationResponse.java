/*
 * Models the configuration reply: a list of language entries, a list of modules that each carry a
 * payload, and a block of remote variables for ad placement. The nested classes have no
 * constructors or setters, so their fields are populated by Gson reflection. Annotations are used
 * where a JSON key differs from the field name. Callers reach module data through getPayload and
 * its forums list. The getters return the lists as parsed, so a null list comes back as null.
 */
package com.cydanix.api.model.config;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.response.BaseResponse;

import java.util.List;
import java.util.Locale;

public class WikiConfigurationResponse extends BaseResponse {

    /**
     * May be null when the reply has no such list; toString guards for that, but the getter does
     * not.
     */
    private final List<WikiConfigurationLanguages> languages;
    private final List<ConfigModules> modules;
    private final Variables variables;

    public WikiConfigurationResponse(List<WikiConfigurationLanguages> languages, List<ConfigModules> modules, Variables variables) {
        this.languages = languages;
        this.modules = modules;
        this.variables = variables;
    }

    public List<WikiConfigurationLanguages> getLanguages() {
        return languages;
    }

    public List<ConfigModules> getModules() {
        return modules;
    }

    public Variables getVariables() {
        return variables;
    }

    /**
     * A module entry with a free-form type string and a list of language strings; nothing here
     * filters modules by language.
     */
    public static class ConfigModules {
        private String type;
        private List<String> languages;
        private Payload payload;

        public List<String> getLanguages() {
            return languages;
        }

        public String getType() {
            return type;
        }

        public Payload getPayload() {
            return payload;
        }
    }

    public static class Payload {
        @SerializedName("icon")
        private String iconUrl;
        private String title;
        private String url;
        /**
         * A primitive boolean, so it stays false when the JSON has no such key.
         */
        private boolean hasIconMask;
        private List<ForumPayload> forums;

        public String getIconUrl() {
            return iconUrl;
        }

        public boolean hasIconMask() {
            return hasIconMask;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public List<ForumPayload> getForums() {
            return forums;
        }
    }

    public static class ForumPayload {
        private String language;
        private String forumId;
        private String domain;
        private String siteId;

        public String getLanguage() {
            return language;
        }

        public String getForumId() {
            return forumId;
        }

        public String getDomain() {
            return domain;
        }

        public String getSiteId() {
            return siteId;
        }
    }

    public static class Variables {
        @SerializedName("REMOTE_CONFIG_ADS_DISABLED")
        private Integer adDisabled;

        @SerializedName("REMOTE_CONFIG_POSTLIST_AD_START_INDEX")
        private int threadsAdStartPosition;

        @SerializedName("REMOTE_CONFIG_POSTLIST_AD_INTERVAL")
        private int threadsAdFrequency;

        public boolean isAdEnabled() {
            // Ads are on unless the flag is present and non-zero; e.g. 1 gives false, while 0 or
            // an absent key gives true.
            return adDisabled == null || adDisabled == 0;
        }

        public int getThreadsAdStartPosition() {
            return threadsAdStartPosition;
        }

        public int getThreadsAdFrequency() {
            return threadsAdFrequency;
        }
    }

    @Override
    public String toString() {
        // Null lists count as zero, so toString works on a partial reply.
        int modulesCount = (modules == null) ? 0 : modules.size();
        int languagesCount = (languages == null) ? 0 : languages.size();
        return String.format(Locale.getDefault(), "Config has %d modules and %s languages", modulesCount, languagesCount);
    }
}
