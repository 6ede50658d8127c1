/*
 * Immutable pair of the values given to the constructor, with no validation.
 */
package com.cydanix.api.model;

/**
 * One entry of an article's table of contents: the heading's anchor id and its title.
 */
public class Section {

    private final String id;
    private final String title;

    public Section(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
