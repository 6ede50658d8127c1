/*
 * A Gson type adapter factory that returns Category's own adapter for Category or any subtype of
 * it, and returns null for every other type so Gson falls through to its other factories.
 */
package com.ryanharter.auto.value.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.cydanix.api.model.discussion.Category;

public class AutoValueGsonTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (Category.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) Category.typeAdapter(gson);
        }
        return null;
    }
}
