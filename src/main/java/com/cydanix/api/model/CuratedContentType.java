/*
 * Lists the curated content kinds, each tied to the lowercase label used in responses. getType
 * turns a label into a constant and falls back to SECTION for anything it does not know.
 */
package com.cydanix.api.model;

public enum CuratedContentType {

    CATEGORY("category"),
    SECTION("section"),
    BLOG("blog"),
    ARTICLE("article"),
    VIDEO("video"),
    WEB("web"),
    ABOUT("about");

    private final String label;

    CuratedContentType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }

    public static CuratedContentType getType(String type) {
        for (CuratedContentType contentType : CuratedContentType.values()) {
            // Matching is exact and case-sensitive, so "Category" does not match; the argument
            // must be non-null.
            if (type.equals(contentType.label)) {
                return contentType;
            }
        }
        // Unknown labels, including the empty string, are treated as sections.
        return SECTION;
    }
}
