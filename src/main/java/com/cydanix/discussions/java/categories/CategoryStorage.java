/*
 * Persistence contract for per-site category snapshots, used by CategoryManagerForSiteId to load,
 * save and wipe them.
 */
package com.cydanix.discussions.java.categories;

import org.jetbrains.annotations.Nullable;

public interface CategoryStorage {
    void saveCategories(String siteId, CachedCategories cachedCategories);

    /**
     * Callers must handle a possible null return.
     */
    @Nullable
    CachedCategories loadCategories(String siteId);

    void clear();
}
