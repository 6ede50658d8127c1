/*
 * Process-wide entry point that routes every category query and event to a per-site
 * CategoryManagerForSiteId. It creates that manager on the first call for a site id and reuses it
 * afterwards, so all callers for a site share one set of subjects and one storage load. The static
 * instance must be set through initialize before getInstance is used. clearInstance wipes storage
 * and drops the instance.
 */
package com.cydanix.discussions.java.categories;

import com.cydanix.api.util.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class CategoryManager {
    /**
     * Snapshots older than this interval trigger a server fetch when a site's manager is created.
     */
    private static final long DEFAULT_UPDATE_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(24);

    /**
     * Null until initialize runs, and null again after clearInstance.
     */
    private static CategoryManager instance;

    private final Scheduler ioScheduler;
    private final Scheduler mainThreadScheduler;

    private final CategoryStorage categoryStorage;
    private final long updateIntervalMillis;
    private final CategoryListObservableFactory categoryListObservableFactory;
    /**
     * Keyed by site id. Entries are never removed, so each manager lives as long as this
     * CategoryManager does.
     */
    private final Map<String, CategoryManagerForSiteId> categoryManagers = new HashMap<>();

    public static void initialize(@NotNull CategoryStorage categoryStorage,
                                  @NotNull Scheduler ioScheduler,
                                  @NotNull Scheduler mainThreadScheduler) {
        // Calling initialize again replaces the instance. Per-site managers already created stay
        // with the old instance, and new calls get fresh ones.
        instance = new CategoryManager(categoryStorage, DEFAULT_UPDATE_INTERVAL_MILLIS,
                new DefaultCategoryListObservableFactory(), ioScheduler, mainThreadScheduler);
    }

    public static CategoryManager getInstance() {
        // Fails with the given message if initialize has not run or clearInstance has since reset
        // the instance.
        return Preconditions.checkNotNull(instance, "Please initialize CategoryManager first!");
    }

    protected static CategoryManager getInstance(@NotNull CategoryStorage categoryStorage,
                                                 long updateIntervalMillis,
                                                 @NotNull CategoryListObservableFactory factory) {
        // Builds a separate instance without touching the static one. Immediate schedulers run the
        // storage load, the fetch and the saves synchronously on the calling thread.
        return new CategoryManager(categoryStorage, updateIntervalMillis, factory, Schedulers.immediate(), Schedulers.immediate());
    }

    private CategoryManager(@NotNull CategoryStorage categoryStorage,
                            long updateIntervalMillis,
                            @NotNull CategoryListObservableFactory factory,
                            @NotNull Scheduler ioScheduler,
                            @NotNull Scheduler mainThreadScheduler) {
        this.categoryStorage = Preconditions.checkNotNull(categoryStorage);
        this.categoryListObservableFactory = Preconditions.checkNotNull(factory);
        // The interval must not be negative. With an interval of 0, any snapshot whose time is
        // earlier than now counts as stale.
        Preconditions.checkState(updateIntervalMillis >= 0);
        this.updateIntervalMillis = updateIntervalMillis;
        this.ioScheduler = Preconditions.checkNotNull(ioScheduler);
        this.mainThreadScheduler = Preconditions.checkNotNull(mainThreadScheduler);
    }

    private CategoryManagerForSiteId getCategoryManagerForSiteId(@NotNull String siteId) {
        // An empty site id is rejected before it can become a map key.
        Preconditions.checkNotEmpty(siteId);
        // A manager's constructor starts its storage load, so this runs once per site id, on the
        // first call.
        if (!categoryManagers.containsKey(siteId)) {
            CategoryManagerForSiteId categoryManagerForSiteId = new CategoryManagerForSiteId(
                    siteId,
                    categoryStorage,
                    updateIntervalMillis,
                    categoryListObservableFactory,
                    ioScheduler,
                    mainThreadScheduler);
            categoryManagers.put(siteId, categoryManagerForSiteId);
        }
        return categoryManagers.get(siteId);
    }

    /**
     * @param siteId
     * @return Observable with categories loaded from storage/server for a given siteId
     */
    public Observable<List<CategoryItem>> categoryListObservable(@NotNull String siteId) {
        return getCategoryManagerForSiteId(siteId).categoryListObservable();
    }

    /**
     * @param siteId
     * @return Observable with visibility of category list for a given siteId
     */
    public Observable<Boolean> categoriesVisibilityObservable(@NotNull String siteId) {
        return getCategoryManagerForSiteId(siteId).categoriesVisibilityObservable();
    }

    /**
     * @param siteId
     * @return Synchronous method with visibility of category list for a given siteId. Use with care.
     */
    public boolean shouldDisplayCategories(@NotNull String siteId) {
        return getCategoryManagerForSiteId(siteId).shouldDisplayCategories();
    }

    /**
     * @param siteId
     * @return Observable with the number of selected categories for a given siteId
     */
    public Observable<Integer> selectedCategoriesCountObservable(@NotNull String siteId) {
        return getCategoryManagerForSiteId(siteId).selectedCategoriesCountObservable();
    }

    /**
     * @param siteId
     * @return Observable with selected category ids for a given siteId
     */
    public Observable<Set<String>> selectedCategoryIdsObservable(@NotNull String siteId) {
        return getCategoryManagerForSiteId(siteId).selectedCategoryIdsObservable();
    }

    /**
     * @param siteId
     * @return Observer to notify about category selection changes for a given siteId
     */
    public Observer<CategoryItem> selectionChangedObserver(@NotNull String siteId) {
        return getCategoryManagerForSiteId(siteId).selectionChangedObserver();
    }

    /**
     * @param siteId
     * @return Observer to notify about thread creation for a given siteId. Thread category identifies.
     */
    public Observer<String> threadCreatedObserver(@NotNull String siteId) {
        return getCategoryManagerForSiteId(siteId).threadCreatedObserver();
    }

    public static void clearInstance() {
        // Wipes stored categories for every site, then drops the singleton. A later getInstance
        // fails until initialize is called again.
        if (instance != null && instance.categoryStorage != null) {
            instance.categoryStorage.clear();
        }

        instance = null;
    }

}
