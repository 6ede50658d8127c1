/*
 * Stores each site's category snapshot as a Gson JSON string in one private SharedPreferences
 * file, under a key built from a fixed prefix plus the site id. Loading returns the empty snapshot
 * when no key exists for that site.
 */
package com.cydanix.discussions.helper.categories;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydanix.api.GsonSingleton;
import com.cydanix.discussions.java.categories.CachedCategories;
import com.cydanix.discussions.java.categories.CategoryStorage;

import org.jetbrains.annotations.Nullable;

public class SharedPreferencesCategoryStorage implements CategoryStorage {
    private static final String SHARED_PREFS_NAME = "CategoryManager";
    /**
     * Prefix for per-site keys; for example, site "42" is stored under "categories42".
     */
    private static final String KEY_CATEGORIES = "categories";

    private final Context context;

    public SharedPreferencesCategoryStorage(Context context) {
        this.context = context;
    }

    @Override
    public void saveCategories(String siteId, CachedCategories cachedCategories) {
        String json = GsonSingleton.get().toJson(cachedCategories);
        // apply() writes to disk in the background, so the call returns before the write has
        // finished.
        getSharedPreferences().edit().putString(getCategoriesKey(siteId), json).apply();
    }

    @Nullable
    @Override
    public CachedCategories loadCategories(String siteId) {
        SharedPreferences preferences = getSharedPreferences();
        String key = getCategoriesKey(siteId);
        // The contains check separates a site that was never saved from one that was saved.
        if (preferences.contains(key)) {
            String json = preferences.getString(key, null);
            return GsonSingleton.get().fromJson(json, CachedCategories.class);
        }

        // This shared instance has an update time of 0, so CategoryManagerForSiteId treats it as
        // stale and fetches from the server.
        return CachedCategories.EMPTY_CATEGORIES;
    }

    @Override
    public void clear() {
        // This wipes the snapshots of every site in this preferences file, not just one site.
        getSharedPreferences().edit().clear().apply();
    }

    private String getCategoriesKey(String siteId) {
        return KEY_CATEGORIES + siteId;
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }
}
