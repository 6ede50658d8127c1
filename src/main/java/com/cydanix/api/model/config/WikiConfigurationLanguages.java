/*
 * Holds one language entry of a wiki configuration as an immutable value, filled by Gson from the
 * JSON keys named in the annotations. For example, domain is read from "url" and mainPageTitle
 * from "main_page". The copy constructor duplicates the five fields of another entry and shares
 * the same String instances. equals and hashCode use the same five fields and treat two nulls as
 * equal, so entries parsed from identical JSON match in sets and as map keys.
 */
package com.cydanix.api.model.config;

import com.google.gson.annotations.SerializedName;

public class WikiConfigurationLanguages {

    @SerializedName("wikia_id")
    private final int id;

    @SerializedName("url")
    private final String domain;

    @SerializedName("language_code")
    private final String languageCode;

    @SerializedName("db_name")
    private final String dbName;

    @SerializedName("main_page")
    private final String mainPageTitle;



    public WikiConfigurationLanguages(int id, String domain, String languageCode, String dbName, String mainPageTitle) {
        this.id = id;
        this.domain = domain;
        this.languageCode = languageCode;
        this.dbName = dbName;
        this.mainPageTitle = mainPageTitle;
    }

    /**
     * Copies field by field; a null argument throws NullPointerException on the first field read.
     */
    public WikiConfigurationLanguages(WikiConfigurationLanguages wikiConfigLanguages) {
        this.id = wikiConfigLanguages.id;
        this.domain = wikiConfigLanguages.domain;
        this.languageCode = wikiConfigLanguages.languageCode;
        this.dbName = wikiConfigLanguages.dbName;
        this.mainPageTitle = wikiConfigLanguages.mainPageTitle;
    }

    public int getId() {
        return id;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * Returns the value parsed from "language_code".
     */
    public String getLangCode() {
        return languageCode;
    }

    public String getDbName() {
        return dbName;
    }

    public String getMainPageTitle() {
        return mainPageTitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WikiConfigurationLanguages)) {
            return false;
        }

        WikiConfigurationLanguages that = (WikiConfigurationLanguages) other;

        if (this.id != that.id) {
            return false;
        }
        // Each String field follows the same null-safe rule: two nulls are equal, and a null on
        // one side against a value on the other is unequal.
        if (this.domain != null ? !this.domain.equals(that.domain) : that.domain != null) {
            return false;
        }
        if (this.languageCode != null ? !this.languageCode.equals(that.languageCode) : that.languageCode != null) {
            return false;
        }
        if (this.dbName != null ? !this.dbName.equals(that.dbName) : that.dbName != null) {
            return false;
        }
        return this.mainPageTitle != null ? this.mainPageTitle.equals(that.mainPageTitle) : that.mainPageTitle == null;
    }

    @Override
    public int hashCode() {
        // Starts from id and folds in each String with the multiplier 31, with null adding 0; e.g.
        // id 7 with all Strings null gives 7 × 31⁴ = 6464647.
        int result = id;
        result = 31 * result + (domain != null ? domain.hashCode() : 0);
        result = 31 * result + (languageCode != null ? languageCode.hashCode() : 0);
        result = 31 * result + (dbName != null ? dbName.hashCode() : 0);
        result = 31 * result + (mainPageTitle != null ? mainPageTitle.hashCode() : 0);
        return result;
    }
}
