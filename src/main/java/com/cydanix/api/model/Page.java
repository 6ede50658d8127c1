/*
 * Parsed answer for a curated page; it inherits the status code of BaseResponse.
 */
package com.cydanix.api.model;

import com.cydanix.api.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A curated content page: its HTML and the pages related to it.
 */
public class Page extends BaseResponse {

    private String html;
    /**
     * The initializer runs when Gson creates the object through the no-argument constructor, so an
     * answer without the key gives an empty list; an explicit JSON null still sets the field to
     * null.
     */
    private List<RelatedPage> relatedPages = new ArrayList<>();

    public String getHtml() {
        return html;
    }

    public List<RelatedPage> getRelatedPages() {
        return relatedPages;
    }
}
