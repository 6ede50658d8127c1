/*
 * Turns load requests into pages of post contributions and remembers the latest page as paging
 * state. requestPostLoad pushes into loadSubject, which feeds two pipelines wired in the
 * constructor. One fetches the next page through PostsObservableProvider and publishes it on
 * postSubject; the other reports genuine load-more requests on trackingLoadMoreSubject. Because
 * postSubject is a PublishSubject, a page loaded before anyone subscribes is lost.
 */
package com.cydanix.library.ui.profile;

import com.cydanix.api.RxUtil;
import com.cydanix.api.response.discussion.PostContributionListResponse;
import com.cydanix.api.util.StringUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class UserPostsProvider {

    private final PublishSubject<LoadedPostContributions> postSubject = PublishSubject.create();
    private final PublishSubject<Object> loadSubject = PublishSubject.create();
    private final PublishSubject<Object> trackingLoadMoreSubject = PublishSubject.create();

    final PostsObservableProvider observableProvider;
    /**
     * Latest non-null page, or null before the first load and after clearState; null makes the
     * next load fetch the first page.
     */
    LoadedPostContributions savedState;

    public UserPostsProvider(PostsObservableProvider observableProvider,
                             LoadedPostContributions savedState,
                             final Scheduler networkScheduler) {
        this.observableProvider = observableProvider;
        this.savedState = savedState;

        loadSubject.filter(new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                // Only requests made while a next page exists are tracked, so a first load with
                // savedState null is not. At most one per second passes.
                return UserPostsProvider.this.savedState != null
                        && !StringUtils.isEmpty(UserPostsProvider.this.savedState.getNextToken());
            }
        }).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(trackingLoadMoreSubject);

        // Requests within 500 ms of the last accepted one are dropped. Each remaining request
        // reads savedState when it runs, so it asks for the page after the latest stored one.
        loadSubject.throttleFirst(500, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Object, Observable<PostContributionListResponse>>() {
                    @Override
                    public Observable<PostContributionListResponse> call(Object in) {
                        return UserPostsProvider.this
                                .observableProvider.provideObservable(UserPostsProvider.this.savedState)
                                .subscribeOn(networkScheduler);
                    }
                })
                .compose(RxUtil.<PostContributionListResponse>acceptCodes(200, 404))
                .compose(RxUtil.<PostContributionListResponse>errorToNull())
                .map(LoadedPostContributions.fromPostListResponse())
                .map(new Func1<LoadedPostContributions, LoadedPostContributions>() {
                    @Override
                    public LoadedPostContributions call(LoadedPostContributions
                                                                contributions) {
                        if (contributions != null) {
                            // Replaces rather than appends, so savedState only ever holds the most
                            // recent page.
                            UserPostsProvider.this.savedState = contributions;
                        }
                        return contributions;
                    }
                })
                .subscribe(postSubject);
    }

    public void requestPostLoad() {
        loadSubject.onNext(new Object());
    }

    public LoadedPostContributions getSavedState() {
        return savedState;
    }

    public void clearState() {
        savedState = null;
    }

    public Observable<LoadedPostContributions> getPostObservable() {
        return postSubject;
    }

    public Observable<Object> getTrackingLoadMoreSubject() {
        return trackingLoadMoreSubject;
    }
}
