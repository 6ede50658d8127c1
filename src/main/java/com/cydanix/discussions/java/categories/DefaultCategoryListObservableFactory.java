/*
 * Default category source that performs a CategoryListRequest for the given site and returns its
 * result as an observable.
 */
package com.cydanix.discussions.java.categories;

import com.cydanix.api.model.discussion.Category;
import com.cydanix.api.request.discussion.CategoryListRequest;

import java.util.List;

import rx.Observable;

public class DefaultCategoryListObservableFactory implements CategoryListObservableFactory {
    @Override
    public Observable<List<Category>> getCategoriesObservable(String siteId) {
        CategoryListRequest request = new CategoryListRequest(siteId);
        // A new request object is built on each call. switchMap in CategoryManagerForSiteId
        // subscribes to it once per stale snapshot, and retry resubscribes on error.
        return request.callAndTransformObservable();
    }
}
