/*
 * Abstract category value with an id and a name, built in code through create or parsed through
 * the adapter that typeAdapter returns.
 */
package com.cydanix.api.model.discussion;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.cydanix.api.util.Preconditions;

import java.io.Serializable;

import javax.annotation.Nonnull;

public abstract class Category implements Serializable {
    public abstract String getId();

    public abstract String getName();

    /**
     * Checks id before name with Preconditions.checkNotEmpty, so when both are bad the id check
     * runs first.
     */
    public static Category create(@Nonnull String id, @Nonnull String name) {
        Preconditions.checkNotEmpty(id);
        Preconditions.checkNotEmpty(name);
        return new AutoValue_Category(id, name);
    }

    public static TypeAdapter<Category> typeAdapter(Gson gson) {
        return new AutoValue_Category.GsonTypeAdapter(gson);
    }
}
