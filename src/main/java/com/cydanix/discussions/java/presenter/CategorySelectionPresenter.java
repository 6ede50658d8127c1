/*
 * Turns category pill clicks for one site into a single-choice selection, reports it as select and
 * deselect events, and republishes the current choice when Done is tapped. Views push clicks, Done
 * taps and a views-added signal through the Observer getters, and listen on the Observable
 * getters. A click goes through distinctUntilChanged into selectedCategoryStore, and just before
 * it is stored the previous choice goes out as a deselect, so views see (A,false) before (B,true).
 * An optional initial category is found in the first non-empty category list and replayed as a
 * click once views report being added. Approvals use a PublishSubject, so subscribe before Done
 * can fire.
 */
package com.cydanix.discussions.java.presenter;

import com.cydanix.api.model.discussion.Category;
import com.cydanix.api.rx.IgnoreOnComplete;
import com.cydanix.api.rx.RxFunctions;
import com.cydanix.api.util.Preconditions;
import com.cydanix.discussions.java.categories.CategoryItem;
import com.cydanix.discussions.java.categories.CategoryManager;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class CategorySelectionPresenter {

    private final PublishSubject<Void> doneButtonClickSubject;
    /**
     * A BehaviorSubject that also keeps the last pill fed to it; both user clicks and the
     * initial-category chain below push into it.
     */
    private final BehaviorSubject<Category> categoryPillClicked;
    private final PublishSubject<Category> categorySelectionApprovedSubject;
    /**
     * A BehaviorSubject, so a view that subscribes late still receives the most recent select or
     * deselect event, though not earlier ones.
     */
    private final BehaviorSubject<SelectionEvent> categorySelectionEventSubject;
    private final Observable<List<CategoryItem>> categoriesObservable;
    private final PublishSubject<Object> viewsAddedSubject;
    /**
     * The current selection. getValue() returns null until the first pill is stored, and both the
     * Done mapping and the deselect lookup depend on that.
     */
    final BehaviorSubject<Category> selectedCategoryStore;

    public CategorySelectionPresenter(@NotNull final CategoryManager categoryManager,
                                      @NotNull String siteId,
                                      @Nullable final String initialCategory) {
        Preconditions.checkNotNull(categoryManager);

        doneButtonClickSubject = PublishSubject.create();
        categoryPillClicked = BehaviorSubject.create();
        categorySelectionApprovedSubject = PublishSubject.create();
        categorySelectionEventSubject = BehaviorSubject.create();
        categoriesObservable = categoryManager.categoryListObservable(siteId);
        selectedCategoryStore = BehaviorSubject.create();
        viewsAddedSubject = PublishSubject.create();

        // Done emits whatever is selected at that moment, or null if nothing has been chosen yet.
        doneButtonClickSubject.map(new Func1<Object, Category>() {
            @Override
            public Category call(Object aVoid) {
                return selectedCategoryStore.getValue();
            }
        }).subscribe(categorySelectionApprovedSubject);

        // Carries the category that was selected before the latest click. The null from the very
        // first click is filtered out, so no deselect is sent for it.
        final PublishSubject<Category> deselectedCategorySubject = PublishSubject.create();

        deselectedCategorySubject.filter(RxFunctions.isNotNull())
                .map(new Func1<Category, SelectionEvent>() {
                    @Override
                    public SelectionEvent call(Category itemClicked) {
                        return new SelectionEvent(itemClicked.getId(), false);
                    }
                })
                .subscribe(categorySelectionEventSubject);

        // Repeated clicks on the same category are dropped. doOnNext runs before the new value
        // reaches selectedCategoryStore, so getValue() still returns the old choice. Clicking A
        // then B gives (A,true), then (A,false), then (B,true).
        categoryPillClicked.distinctUntilChanged()
                .doOnNext(new Action1<Category>() {
                    @Override
                    public void call(Category clicked) {
                        deselectedCategorySubject.onNext(selectedCategoryStore.getValue());
                    }
                })
                .subscribe(selectedCategoryStore);

        selectedCategoryStore.map(new Func1<Category, SelectionEvent>() {
            @Override
            public SelectionEvent call(Category category) {
                return new SelectionEvent(category.getId(), true);
            }
        }).subscribe(categorySelectionEventSubject);

        // The matched category is replayed as a pill click, but sample holds it until
        // viewsAddedObserver receives an event. If views were added before the list arrived, it
        // waits for the next such event. The chain completes after its single item, and an
        // onCompleted passed on by subscribe would terminate categoryPillClicked along with all
        // later clicks.
        categoriesObservable
                .takeFirst(new Func1<List<CategoryItem>, Boolean>() {
                    @Override
                    public Boolean call(List<CategoryItem> categoryItems) {
                        // Null or empty lists are skipped. Only the first non-empty list is
                        // searched, because takeFirst completes after it.
                        return categoryItems != null && !categoryItems.isEmpty();
                    }
                })
                .flatMap(new Func1<List<CategoryItem>, Observable<CategoryItem>>() {
                    @Override
                    public Observable<CategoryItem> call(List<CategoryItem> categoryItems) {
                        return Observable.from(categoryItems);
                    }
                })
                .takeFirst(new Func1<CategoryItem, Boolean>() {
                    @Override
                    public Boolean call(CategoryItem item) {
                        // A null initialCategory, or an id that is not in that list, matches
                        // nothing, so no initial selection is made.
                        return item.getId().equals(initialCategory);
                    }
                })
                .map(new Func1<CategoryItem, Category>() {
                    @Override
                    public Category call(CategoryItem item) {
                        return Category.create(item.getId(), item.getName());
                    }
                })
                .lift(new IgnoreOnComplete<Category>())
                .sample(viewsAddedSubject)
                .subscribe(categoryPillClicked);
    }

    /**
     * Views push Done taps here, and each tap republishes the current selection on
     * categorySelectionApprovedObservable.
     */
    public Observer<Void> doneButtonClickObserver() {
        return doneButtonClickSubject;
    }

    public Observer<Category> categoryPillClickedObserver() {
        return categoryPillClicked;
    }

    public Observable<Category> categorySelectionApprovedObservable() {
        return categorySelectionApprovedSubject;
    }

    public Observable<List<CategoryItem>> categoriesObservable() {
        return categoriesObservable;
    }

    public Observable<SelectionEvent> categorySelectionEventObservable() {
        return categorySelectionEventSubject;
    }

    /**
     * Any object works as the signal. Each event releases the pending initial category if it has
     * arrived since the previous event.
     */
    public Observer<Object> viewsAddedObserver() {
        return viewsAddedSubject;
    }

    /**
     * Value object for selecting or deselecting one category id. equals and hashCode cover both
     * fields, so (A,true) and (A,false) are unequal.
     */
    public static class SelectionEvent {
        private final String categoryId;
        private final boolean isSelected;

        public SelectionEvent(@NotNull String categoryId, boolean isSelected) {
            this.categoryId = Preconditions.checkNotEmpty(categoryId);
            this.isSelected = isSelected;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final SelectionEvent that = (SelectionEvent) o;
            return isSelected == that.isSelected &&
                    Objects.equals(categoryId, that.categoryId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(categoryId, isSelected);
        }
    }
}
