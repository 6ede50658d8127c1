/*
 * Immutable pairing of a category list with the time it was fetched, in milliseconds.
 * CategoryManagerForSiteId compares that time to order snapshots and to decide when to refetch.
 */
package com.cydanix.discussions.java.categories;

import java.util.Collections;
import java.util.List;

public class CachedCategories {
    /**
     * An empty list and a time of 0 make this the starting value. Any fetched snapshot counts as
     * newer than it.
     */
    public static final CachedCategories EMPTY_CATEGORIES = new CachedCategories(Collections.<CategoryItem>emptyList(), 0);

    private final List<CategoryItem> categories;
    private final long lastUpdateTime;

    public CachedCategories(List<CategoryItem> categories, long lastUpdateTime) {
        this.categories = categories;
        this.lastUpdateTime = lastUpdateTime;
    }

    public List<CategoryItem> getCategories() {
        return categories;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }
}
