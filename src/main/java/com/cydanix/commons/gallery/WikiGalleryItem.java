/*
 * Holds an image's URI and display name, both fixed at construction, plus a selection flag that is
 * the only state that changes afterwards.
 */
package com.cydanix.commons.gallery;

import java.io.Serializable;

/**
 * One device image in the gallery grid; Serializable so the list survives recreation.
 */
public class WikiGalleryItem implements Serializable {

    private final String imageUri;
    private final String displayName;
    /**
     * Starts false, so new items are unselected.
     */
    private boolean selected;

    public WikiGalleryItem(String imageUri, String displayName) {
        this.imageUri = imageUri;
        this.displayName = displayName;
    }

    public String getImageUri() {
        return imageUri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
