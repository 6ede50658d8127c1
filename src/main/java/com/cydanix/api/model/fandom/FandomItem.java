/*
 * Describes one promoted item by url, image, title and the languages it is offered in.
 */
package com.cydanix.api.model.fandom;

import java.util.List;

public class FandomItem {

    private String url;
    private String image;
    private String title;
    private List<String> languages;

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getLanguages() {
        return languages;
    }

    /**
     * A null or empty language list means every language is supported; for example, [en, de] with
     * fr returns false.
     */
    public boolean isLanguageSupported(String language) {
        return languages == null || languages.isEmpty() || languages.contains(language);
    }
}
