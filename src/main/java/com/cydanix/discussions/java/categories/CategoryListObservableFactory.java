/*
 * Declares one call that yields, as an Rx Observable, the list of categories for a given site id.
 */
package com.cydanix.discussions.java.categories;

import com.cydanix.api.model.discussion.Category;

import java.util.List;

import rx.Observable;

/**
 * Source of a site's discussion categories.
 */
public interface CategoryListObservableFactory {
    Observable<List<Category>> getCategoriesObservable(String siteId);
}
