/*
 * Keeps one site's category list as a stream of CachedCategories snapshots, with
 * categoryItemsSubject holding the current snapshot. On construction it loads the stored snapshot
 * once. If that snapshot is older than the update interval, it fetches the list from the server,
 * keeps the previous selections and saves the result. Both results pass through a filter against
 * the current snapshot before becoming current. User selection changes and thread-created events
 * also produce new snapshots, which are saved as well. Every public observable is derived from
 * categoryItemsSubject, so subscribers first receive the latest snapshot's view and then each
 * later change.
 */
package com.cydanix.discussions.java.categories;

import com.cydanix.api.model.discussion.Category;
import com.cydanix.api.rx.FilterWithObservableOperator;
import com.cydanix.api.rx.IgnoreErrorOperator;
import com.cydanix.api.rx.IgnoreOnComplete;
import com.cydanix.api.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

class CategoryManagerForSiteId {
    /**
     * Package-visible holder of the current snapshot. It starts as the empty snapshot with time 0,
     * so every real load or fetch counts as later.
     */
    final BehaviorSubject<CachedCategories> categoryItemsSubject =
            BehaviorSubject.create(CachedCategories.EMPTY_CATEGORIES);
    /**
     * Starts false and only changes through the size mapping below.
     */
    private final BehaviorSubject<Boolean> categoriesVisibilitySubject = BehaviorSubject.create(false);
    private final PublishSubject<CategoryItem> selectionChangedSubject = PublishSubject.create();
    /**
     * Every snapshot pushed here is saved for this site on ioScheduler, both server results and
     * selection edits.
     */
    private final PublishSubject<CachedCategories> storeCachedCategoriesSubject = PublishSubject.create();
    private final PublishSubject<String> threadCreatedWithCategoryIdSubject = PublishSubject.create();

    public CategoryManagerForSiteId(@NotNull final String siteId,
                                    @NotNull final CategoryStorage categoryStorage,
                                    final long updateIntervalMillis,
                                    @NotNull final CategoryListObservableFactory factory,
                                    @NotNull final Scheduler ioScheduler,
                                    @NotNull final Scheduler mainThreadScheduler) {
        Preconditions.checkNotNull(categoryStorage);
        Preconditions.checkNotNull(factory);
        Preconditions.checkState(updateIntervalMillis >= 0);
        Preconditions.checkNotNull(ioScheduler);
        Preconditions.checkNotNull(mainThreadScheduler);

        // cache() subscribes upstream once and replays the result. The two subscribers below
        // therefore share a single storage read instead of each triggering one.
        final Observable<CachedCategories> cachedCategoriesObservable = Observable
                .just(siteId)
                .lift(new IgnoreOnComplete<String>())
                .map(new Func1<String, CachedCategories>() {
                    @Override
                    public CachedCategories call(String siteId) {
                        return categoryStorage.loadCategories(siteId);
                    }
                }).subscribeOn(ioScheduler)
                .cache();

        final Func2<CachedCategories, CachedCategories, Boolean> laterCachedCategories =
                new Func2<CachedCategories, CachedCategories, Boolean>() {
                    @Override
                    public Boolean call(CachedCategories first, CachedCategories second) {
                        return first.getLastUpdateTime() >= second.getLastUpdateTime();
                    }
                };
        // Merges the stored snapshot and the server result before they reach the current-snapshot
        // subject. The operator is given categoryItemsSubject and the predicate above, which
        // passes a snapshot whose update time is at least the other one's.
        final PublishSubject<CachedCategories> cachedCategoriesSubject = PublishSubject.create();
        cachedCategoriesSubject
                .lift(new FilterWithObservableOperator<>(categoryItemsSubject, laterCachedCategories))
                .observeOn(mainThreadScheduler)
                .subscribe(categoryItemsSubject);
        // Runs after the pipeline above is attached. A PublishSubject does not replay, so
        // subscribing in the reverse order could lose the stored snapshot when schedulers are
        // immediate.
        cachedCategoriesObservable.subscribe(cachedCategoriesSubject);

        final Observable<CachedCategories> staleCachedCategories = cachedCategoriesObservable
                .filter(new Func1<CachedCategories, Boolean>() {
                    @Override
                    public Boolean call(CachedCategories cachedCategories) {
                        long lastUpdateTime = cachedCategories.getLastUpdateTime();
                        // Passes snapshots that are stale. With an interval of 24 h and an update
                        // time of 0, any load is stale.
                        return System.currentTimeMillis() - lastUpdateTime > updateIntervalMillis;
                    }
                });

        // switchMap drops an in-flight fetch if another stale snapshot arrives, so only the newest
        // fetch is delivered.
        final Observable<CachedCategories> refreshCachedCategories = staleCachedCategories
                .switchMap(new Func1<CachedCategories, Observable<CachedCategories>>() {
                    @Override
                    public Observable<CachedCategories> call(final CachedCategories oldCachedCategories) {
                        // retry(3) resubscribes up to three times on error, which allows four
                        // attempts in total.
                        return factory.getCategoriesObservable(siteId)
                                .retry(3)
                                .map(new Func1<List<Category>, CachedCategories>() {
                                    @Override
                                    public CachedCategories call(List<Category> categories) {
                                        // New list in server order that keeps each id's previous
                                        // selection. For example, old {a selected} and server [a,
                                        // b] give [a selected, b unselected]. Ids the server no
                                        // longer returns are dropped.
                                        List<CategoryItem> newCategories = new ArrayList<>();
                                        for (Category category : categories) {
                                            boolean selected = false;
                                            for (CategoryItem categoryItem : oldCachedCategories.getCategories()) {
                                                if (category.getId().equals(categoryItem.getId())) {
                                                    selected = categoryItem.isSelected();
                                                    break;
                                                }
                                            }

                                            newCategories.add(new CategoryItem(category.getId(), category.getName(), selected));
                                        }

                                        // A fresh timestamp makes this snapshot later than the
                                        // stored one, so it passes the filter and resets staleness
                                        // once saved.
                                        return new CachedCategories(newCategories, System.currentTimeMillis());
                                    }
                                }).subscribeOn(ioScheduler);
                    }

                }).lift(new IgnoreErrorOperator<CachedCategories>())
                .share();

        refreshCachedCategories.subscribe(cachedCategoriesSubject);
        refreshCachedCategories.subscribe(storeCachedCategoriesSubject);
        storeCachedCategoriesSubject.observeOn(ioScheduler).subscribe(new Action1<CachedCategories>() {
            @Override
            public void call(CachedCategories cachedCategories) {
                categoryStorage.saveCategories(siteId, cachedCategories);
            }
        });

        categoryItemsSubject
                .map(new Func1<CachedCategories, Boolean>() {
                    @Override
                    public Boolean call(CachedCategories cachedCategories) {
                        // We want to show category list only if there is more than single category item
                        return cachedCategories.getCategories().size() > 1;
                    }
                })
                .distinctUntilChanged()
                .subscribe(categoriesVisibilitySubject);

        // Replaces the item with the same id and keeps the current update time, so a selection
        // edit does not postpone the next refresh. If no item has that id, the list comes back
        // unchanged.
        final Observable<CachedCategories> selectionChanged = selectionChangedSubject.map(new Func1<CategoryItem, CachedCategories>() {
            @Override
            public CachedCategories call(CategoryItem changedCategory) {
                CachedCategories currentCategories = categoryItemsSubject.getValue();
                List<CategoryItem> nextCategories = new ArrayList<>();
                for (CategoryItem categoryItem : currentCategories.getCategories()) {
                    if (categoryItem.getId().equals(changedCategory.getId())) {
                        nextCategories.add(changedCategory);
                    } else {
                        nextCategories.add(categoryItem);
                    }
                }

                return new CachedCategories(nextCategories, currentCategories.getLastUpdateTime());
            }
        }).share();

        // Selection snapshots go straight into the current subject, skipping the timestamp filter,
        // and are also saved. share() makes both subscribers use the same mapped snapshot.
        selectionChanged.subscribe(categoryItemsSubject);
        selectionChanged.subscribe(storeCachedCategoriesSubject);
        // Creating a thread in a category outside the selection clears every selection. With {a}
        // selected, a thread in b deselects a, while a thread in a leaves it alone.
        threadCreatedWithCategoryIdSubject.subscribe(new Action1<String>() {
            @Override
            public void call(String categoryId) {
                if (!isCategorySelected(categoryId)) {
                    clearSelectedCategories();
                }
            }
        });
    }

    final boolean isCategorySelected(String categoryId) {
        // Skips the startWith empty set in selectedCategoryIdsObservable and reads the current
        // selection replayed by categoryItemsSubject.
        for (String selectedId : selectedCategoryIdsObservable().skip(1).toBlocking().first()) {
            if (selectedId.equals(categoryId)) {
                return true;
            }
        }

        return false;
    }

    final void clearSelectedCategories() {
        // Reads the current snapshot directly; an empty list simply leaves nothing to clear.
        for (CategoryItem categoryItem : categoryItemsSubject.getValue().getCategories()) {
            if (categoryItem.isSelected()) {
                // Each deselection goes through the normal selection pipeline. Clearing two
                // selected items therefore emits, and saves, two successive snapshots.
                selectionChangedSubject.onNext(categoryItem.withSelection(false));
            }
        }
    }

    public Observable<List<CategoryItem>> categoryListObservable() {
        // The subject replays its value, so a new subscriber gets the current list at once.
        return categoryItemsSubject.map(new Func1<CachedCategories, List<CategoryItem>>() {
            @Override
            public List<CategoryItem> call(CachedCategories cachedCategories) {
                return cachedCategories.getCategories();
            }
        }).filter(new Func1<List<CategoryItem>, Boolean>() {
            @Override
            public Boolean call(List<CategoryItem> categoryItems) {
                // discard initial categories sent by categoryItemsSubject
                return !categoryItems.isEmpty();
            }
        });
    }

    public Observable<Boolean> categoriesVisibilityObservable() {
        return categoriesVisibilitySubject;
    }

    public boolean shouldDisplayCategories() {
        // Reads the latest value synchronously and falls back to false if there is none.
        Boolean visible = categoriesVisibilitySubject.getValue();
        return visible != null ? visible : false;
    }

    public Observable<Integer> selectedCategoriesCountObservable() {
        // distinctUntilChanged hides updates that do not change the count. Selecting a, then b,
        // then deselecting a emits 1, 2, 1, but a refresh that keeps the same selection emits
        // nothing.
        return categoryItemsSubject
                .map(new Func1<CachedCategories, Integer>() {
                    @Override
                    public Integer call(CachedCategories cachedCategories) {
                        int counter = 0;
                        for (CategoryItem item : cachedCategories.getCategories()) {
                            counter = item.isSelected() ? counter + 1 : counter;
                        }

                        return counter;
                    }
                }).distinctUntilChanged();
    }

    public Observable<Set<String>> selectedCategoryIdsObservable() {
        return categoryItemsSubject
                .map(new Func1<CachedCategories, Set<String>>() {
                    @Override
                    public Set<String> call(CachedCategories cachedCategories) {
                        if (cachedCategories.getCategories().isEmpty()) {
                            // An empty snapshot maps to the shared immutable empty set, not a new
                            // HashSet.
                            return Collections.emptySet();
                        } else {
                            Set<String> categoryIds = new HashSet<>();
                            for (CategoryItem categoryItem : cachedCategories.getCategories()) {
                                if (categoryItem.isSelected()) {
                                    categoryIds.add(categoryItem.getId());
                                }
                            }

                            return categoryIds;
                        }
                    }
                }).startWith(Collections.<String>emptySet());
    }

    public Observer<CategoryItem> selectionChangedObserver() {
        // Items passed to onNext here feed the selection pipeline built in the constructor.
        return selectionChangedSubject;
    }

    public Observer<String> threadCreatedObserver() {
        // Each category id passed to onNext triggers the selection-clearing check set up in the
        // constructor.
        return threadCreatedWithCategoryIdSubject;
    }
}
