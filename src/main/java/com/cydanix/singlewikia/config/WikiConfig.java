/*
 * Extends a wiki's language configuration with a display title. It builds the WikiData value from
 * the id, domain, title and language code, and it includes the title in equality and hashing, so
 * two configs that differ only in title are not equal.
 */
package com.cydanix.singlewikia.config;

import com.cydanix.api.model.config.WikiConfigurationLanguages;
import com.cydanix.commons.model.WikiData;

public class WikiConfig extends WikiConfigurationLanguages {

    private final String title;

    public WikiConfig(int id,
                      String domain,
                      String langCode,
                      String dbName,
                      String mainPageTitle,
                      String title) {
        super(id, domain, langCode, dbName, mainPageTitle);
        this.title = title;
    }

    public WikiConfig(WikiConfigurationLanguages languages, String title) {
        super(languages);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public WikiData getWikiData() {
        return new WikiData(getId(), getDomain(), getTitle(), getLangCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WikiConfig)) return false;
        if (!super.equals(o)) return false;

        WikiConfig that = (WikiConfig) o;

        // Two null titles compare equal, and a null title never equals a non-null one.
        return title != null ? title.equals(that.title) : that.title == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the title hash into the superclass hash with the usual multiplier 31, so configs
        // that are equal under equals above also hash alike.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

}
