/*
 * Holds one related page: id, title and image URL. The image getter turns an empty URL into null,
 * so callers have only one absence case to handle.
 */
package com.cydanix.api.model;

import com.cydanix.api.util.StringUtils;

import java.io.Serializable;

/**
 * Models related page item.
 *
 */
public class RelatedPage implements Serializable {

    private final int id;
    private final String title;
    private final String imgUrl;

    public RelatedPage(int id, String title, String imgUrl) {
        this.id = id;
        this.title = title;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        // Any value StringUtils.isEmpty accepts, for example "", is returned as null.
        return StringUtils.isEmpty(imgUrl) ? null : imgUrl;
    }
}
